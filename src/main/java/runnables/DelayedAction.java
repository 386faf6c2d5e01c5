/*
 * One Runnable class for two posted steps, chosen by kind. target is cast to the type that kind
 * expects.
 */
package runnables;

import android.view.View;

import app.guide.ProgramFragment;
import app.guide.ProgramItem;
import app.ui.AppUtils;

import gr.dranedor.app.mobile.ui.player.LivePlayerView;

/**
 * A delayed step posted on a view. Kind 25: today's guide page scrolls to the programme on air
 * now. Kind 27: the player hides its brightness and volume overlays after a drag.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25: {
                ProgramFragment fragment = (ProgramFragment) target;
                long now = AppUtils.nowSeconds();
                for (int i = 0; i < fragment.programs.size(); i++) {
                    ProgramItem item = (ProgramItem) fragment.programs.get(i);
                    // The start counts as on air and the end does not. At now = 1000, a programme
                    // running 900..1000 is skipped and one running 1000..1100 is chosen.
                    if (item.program.startTime <= now && now < item.program.endTime) {
                        fragment.recyclerView.scrollToPosition(i);
                        return;
                    }
                }
                // When no programme covers now, the list stays where it is.
                return;
            }
            // Every kind other than 25 takes this branch, so target must then be a LivePlayerView.
            default: {
                LivePlayerView playerView = (LivePlayerView) target;
                playerView.volumeLayout.setVisibility(View.GONE);
                playerView.brightnessLayout.setVisibility(View.GONE);
            }
        }
    }
}
