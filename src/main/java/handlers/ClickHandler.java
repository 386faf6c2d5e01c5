/*
 * On click, takes the cast presenter held as the target and calls b(true) on what its
 * castContext's a() returns.
 */
package handlers;

import android.view.View;

import app.cast.CastMiniControllerPresenter;

/**
 * Kind 4: the mini controller's cast button ends the cast session; the session callbacks then
 * hide the controller.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CastMiniControllerPresenter presenter = (CastMiniControllerPresenter) target;
        // A null target turns the click into a no-op.
        if (presenter != null) {
            presenter.castContext.a().b(true);
        }
    }
}
