/*
 * Building it starts network task kind 1 with this object, after context and listener are set, so
 * both are in place for the task.
 */
package app.loaders;

import android.content.Context;

import app.tasks.NetworkTask;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * Loads the channels and categories from the backend, then lets listener show them.
 */
public final class TaskExecutor {
    public final Context context;
    public final MainActivity listener;

    public TaskExecutor(Context context, MainActivity listener) {
        this.context = context;
        this.listener = listener;
        new NetworkTask(this, 1).execute(null);
    }
}
