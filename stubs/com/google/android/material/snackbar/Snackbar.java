// Stand-in for Material's Snackbar: the action's label is snackbar_action. The bar is laid at the
// bottom of the view's nearest frame and taken away after a while.
package com.google.android.material.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.dranedor.app.R;

public final class Snackbar {
    private static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public static final long DURATION_MS = 2750;

    public final FrameLayout parent;
    public final LinearLayout view;
    public final TextView textView;
    public final Button actionView;
    public View anchor;

    private Snackbar(FrameLayout parent, CharSequence text) {
        this.parent = parent;
        Context context = parent.getContext();
        TypedArray styles = context.obtainStyledAttributes(STYLE_ATTRS);
        int buttonStyle = styles.getResourceId(0, 0);
        int textStyle = styles.getResourceId(1, 0);
        styles.recycle();
        view = new LinearLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad / 2, pad / 2);
        textView = new TextView(context, null, 0, textStyle);
        textView.setId(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(context, null, android.R.attr.borderlessButtonStyle, buttonStyle);
        actionView.setId(android.R.id.button1);
        actionView.setVisibility(View.GONE);
        view.addView(actionView);
    }

    /** The bar goes into the nearest frame at or above view. */
    public static Snackbar make(View view, CharSequence text) {
        View candidate = view;
        // Stops at the first FrameLayout going up. Material's Snackbar prefers a CoordinatorLayout
        // or the window's content frame, and takes some other frame only as a fallback.
        while (!(candidate instanceof FrameLayout)) {
            ViewParent next = candidate.getParent();
            if (!(next instanceof View)) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            candidate = (View) next;
        }
        return new Snackbar((FrameLayout) candidate, text);
    }

    public Snackbar setAnchorView(View anchorView) {
        anchor = anchorView;
        return this;
    }

    /** The action closes the bar after the listener ran. */
    public Snackbar setAction(View.OnClickListener listener) {
        // The label is always snackbar_action, whereas Material's setAction takes the label as an
        // argument.
        actionView.setText(R.string.snackbar_action);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Above the anchor when it sits inside the frame, at the frame's bottom otherwise.
        if (anchor != null && anchor != parent && anchor.getParent() == parent) {
            params.bottomMargin = parent.getHeight() - anchor.getTop();
        }
        parent.addView(view, params);
        // A fixed 2750 ms timer with no duration argument and no manager queue, so several bars
        // can be on screen at once. Material shows only one at a time.
        view.postDelayed(this::dismiss, DURATION_MS);
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
