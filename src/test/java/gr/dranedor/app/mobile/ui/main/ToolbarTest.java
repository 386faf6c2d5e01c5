/*
 * Lays out and draws MainActivity's toolbar on a 360x640 dp phone with native graphics, without
 * starting the backend. It checks that the cast route button gets one action button's width and
 * draws an opaque centre, and that every action and every visible toolbar child has room. It also
 * checks that the overflow popup lists the remaining items in order.
 */
package gr.dranedor.app.mobile.ui.main;

import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import gr.dranedor.app.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start on a phone, drawn: the toolbar's menu needs no backend, and this sandbox (another
 * graphics mode) leaves the backend's port to the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolbarTest {

    @Test
    public void theToolbarGivesTitleCastSearchAndOverflowTheirRoomAndTheOverflowOpensOnTheRest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The cast button takes one action button's room and shows its indicator.
        View castButton = activity.castPresenter.mediaRouteButton;
        // 48dp is converted to pixels with the display density and rounded; at density 2 that is
        // 96 px.
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density), castButton.getWidth());
        Bitmap drawn = Bitmap.createBitmap(castButton.getWidth(), castButton.getHeight(), Bitmap.Config.ARGB_8888);
        castButton.draw(new Canvas(drawn));
        // A fully opaque centre pixel shows that the indicator is drawn there rather than left as
        // an empty slot.
        assertEquals(0xFF, Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
        ViewGroup actions = (ViewGroup) castButton.getParent();
        assertEquals(3, actions.getChildCount());
        for (int i = 0; i < actions.getChildCount(); i++) {
            assertTrue(actions.getChildAt(i).getWidth() > 0);
        }
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Hidden children may have zero width, but any visible one must have been given room.
            assertTrue(toolbar.getChildAt(i).getVisibility() != View.VISIBLE || toolbar.getChildAt(i).getWidth() > 0);
        }
        assertTrue(texts(toolbar).containsAll(Arrays.asList(activity.getString(R.string.app_name), activity.getString(R.string.action_search))));

        assertTrue(toolbar.showOverflowMenu());
        // The popup is polled for, since it may appear only after showOverflowMenu returns.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Theme, about and privacy must be the popup's only texts, in that order, so no other item
        // may spill into the overflow.
        assertEquals(Arrays.asList(activity.getString(R.string.action_theme), activity.getString(R.string.action_about),
                activity.getString(R.string.action_privacy)), texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()));
    }
}
