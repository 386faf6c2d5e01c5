// Stand-in for appcompat's AlertDialog: a dialog with a title, a message or a custom view or an
// item list (controller), and positive/negative buttons; a button click reports to its listener
// and dismisses. Builder's a = its parameters (AlertController.AlertParams, g.d_2).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import compat.DialogController;

public class AlertDialog extends Dialog {
    public final DialogController controller = new DialogController();
    private CharSequence title;
    private CharSequence message;
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    private final Button[] buttons = new Button[3];
    private TextView titleView;
    private TextView messageView;

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }

    /** which: -1 positive, -2 negative, -3 neutral (DialogInterface.BUTTON_*). */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // Outside -1 to -3 this index throws ArrayIndexOutOfBoundsException in this stub, where
        // appcompat's AlertController throws IllegalArgumentException for a button that does not
        // exist.
        buttonTexts[-which - 1] = text;
        buttonListeners[-which - 1] = listener;
    }

    public Button getButton(int which) {
        // An unknown which throws ArrayIndexOutOfBoundsException in this stub; appcompat returns
        // null for it.
        return buttons[-which - 1];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is drawn in the content, not by the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);

        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(titleView);
        setTitle(title);

        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setPadding(0, pad / 2, 0, 0);
        root.addView(messageView);
        setMessage(message);

        View content = controller.view;
        if (content == null && controller.viewLayoutResId != 0) {
            content = LayoutInflater.from(context).inflate(controller.viewLayoutResId, root, false);
        }
        if (content == null) {
            content = controller.listView;
        }
        if (content != null) {
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(android.view.Gravity.END);
        // Neutral, negative, positive from start to end.
        int[] order = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        int[] ids = {android.R.id.button3, android.R.id.button2, android.R.id.button1};
        for (int i = 0; i < order.length; i++) {
            int which = order[i];
            if (buttonTexts[-which - 1] == null) {
                continue;
            }
            Button button = new MaterialButton(context);
            button.setId(ids[i]);
            button.setText(buttonTexts[-which - 1]);
            button.setOnClickListener(v -> {
                DialogInterface.OnClickListener listener = buttonListeners[-which - 1];
                if (listener != null) {
                    listener.onClick(this, which);
                }
                dismiss();
            });
            buttons[-which - 1] = button;
            bar.addView(button);
        }
        root.addView(bar);
        setContentView(root);
    }

    public static class Builder {
        public final g.d_2 a;
        public final int themeResId;

        public Builder(Context context, int themeResId) {
            a = new g.d_2(context);
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            a.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.k = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a.a, themeResId);
            a.apply(dialog);
            return dialog;
        }
    }
}
