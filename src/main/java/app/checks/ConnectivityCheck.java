/*
 * Building the object starts network task kind 5 at once with this object, and listener is
 * assigned before the task starts.
 */
package app.checks;

import app.tasks.NetworkTask;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * Checks that the network answers (HTTP 204 from the connectivity URL) before the security
 * provider is brought up to date for listener.
 */
public final class ConnectivityCheck {
    public final MainActivity listener;

    public ConnectivityCheck(MainActivity listener) {
        this.listener = listener;
        new NetworkTask(this, 5).execute(null);
    }
}
