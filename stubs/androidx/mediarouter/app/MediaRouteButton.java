// Stand-in for androidx.mediarouter's MediaRouteButton: the cast button, drawn with its remote
// indicator drawable.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class MediaRouteButton extends View {
    private Drawable indicator;

    public MediaRouteButton(Context context) {
        super(context);
    }

    public void setRemoteIndicatorDrawable(Drawable drawable) {
        indicator = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            indicator.draw(canvas);
        }
    }
}
