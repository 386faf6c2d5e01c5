// Stand-in for androidx.mediarouter's MediaRouteButton: the cast button, the room of one action
// button, drawn with its remote indicator drawable (its style's until another is set).
package androidx.mediarouter.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import gr.dranedor.app.R;

public class MediaRouteButton extends View {
    private Drawable indicator;

    /**
     * Clicks do nothing in this stub; mediarouter's button opens the route chooser or controller
     * dialog.
     */
    public MediaRouteButton(Context context) {
        super(context);
        TypedArray style = context.obtainStyledAttributes(null, z1.a_2.a, R.attr.mediaRouteButtonStyle, 0);
        indicator = style.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
        style.recycle();
    }

    public void setRemoteIndicatorDrawable(Drawable drawable) {
        indicator = drawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed 48dp square in this stub, not sized from style minimums.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** The indicator at its own size, in the middle of the button. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (indicator != null) {
            int left = (getWidth() - indicator.getIntrinsicWidth()) / 2;
            int top = (getHeight() - indicator.getIntrinsicHeight()) / 2;
            indicator.setBounds(left, top, left + indicator.getIntrinsicWidth(), top + indicator.getIntrinsicHeight());
            indicator.draw(canvas);
        }
    }
}
