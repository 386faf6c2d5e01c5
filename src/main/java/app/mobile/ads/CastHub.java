/*
 * Holds the current item list behind a generation check and pushes each accepted change to a
 * ControllerState and to registered activity listeners. Background diff work runs on a two-thread
 * pool kept in ExecutorHolder and shared by every instance, and results come back through sink.
 * latchList accepts a result only if its generation still matches. It then swaps in the new list,
 * dispatches the diff to state, and runs notifyListeners, which refreshes each listener's previous
 * and next channel buttons.
 */
package app.mobile.ads;

import android.view.View;

import actions.ClickAction;
import app.guide2.ActivityHolder;
import config.ConfigSource;
import executors.TaskExecutor;
import gr.dranedor.app.mobile.cast.DraneDorMiniController;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import handlers.ActionHandler;
import data.AppData;
import model.MediaItem;
import sinks.ListenerSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CastHub {
    public static final ListenerSink defaultSink = new ListenerSink();
    public final CopyOnWriteArrayList listeners;
    public final ControllerState state;
    public final TaskExecutor taskExecutor;
    public final ListenerSink sink;
    /**
     * A latchList call whose generation differs from this value is ignored.
     */
    public int generation;
    public List items;
    public List readOnlyItems;

    public CastHub(ControllerContext controllerContext, ConfigSource configSource) {
        ActionHandler handler = new ActionHandler(controllerContext, 13);
        // Creating the pool under the lock means concurrent constructors produce only one.
        synchronized (ExecutorHolder.lock) {
            if (ExecutorHolder.executor == null) {
                ExecutorHolder.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = ExecutorHolder.executor;
        TaskExecutor taskExecutor = new TaskExecutor(executor, 10, configSource);
        this.listeners = new CopyOnWriteArrayList();
        // Starts empty, so notifying before any latch copies an empty list.
        this.readOnlyItems = Collections.emptyList();
        this.state = handler;
        this.taskExecutor = taskExecutor;
        this.sink = defaultSink;
    }

    /**
     * Applies a finished diff on the main thread, unless a newer setItems has started since.
     */
    public final void latchList(List newList, DiffResult result, int generation) {
        if (this.generation != generation) {
            return;
        }
        this.items = newList;
        this.readOnlyItems = Collections.unmodifiableList(newList);
        // State is updated after both list fields point to the new list, and listeners are updated
        // after state.
        result.dispatchUpdatesTo(this.state);
        notifyListeners(null);
    }

    public final void notifyListeners(Runnable runnable) {
        for (ActivityHolder listener : (CopyOnWriteArrayList<ActivityHolder>) this.listeners) {
            List items = this.readOnlyItems;
            // The snapshot is copied again for each listener; with no listeners,
            // AppData.visibleChannels is left unchanged.
            AppData.visibleChannels = new ArrayList<>(items);
            DraneDorMiniController controller = ((MainActivity) listener.activity).miniController;
            String channelId = controller.currentId;
            // Without a current channel, the buttons are left untouched.
            if (channelId != null) {
                View previousButton = controller.previousButton;
                MediaItem previous = AppData.previousChannel(channelId);
                boolean hasNext = false;
                boolean hasPrevious;
                if (previous != null) {
                    hasPrevious = true;
                } else {
                    hasPrevious = false;
                }
                // A disabled button keeps any earlier click listener; only an enabled button gets
                // a fresh ClickAction for its neighbouring channel.
                previousButton.setEnabled(hasPrevious);
                if (hasPrevious) {
                    previousButton.setOnClickListener(new ClickAction(controller, 1, previous));
                }
                View nextButton = controller.nextButton;
                MediaItem next = AppData.nextChannel(controller.currentId);
                if (next != null) {
                    hasNext = true;
                }
                nextButton.setEnabled(hasNext);
                if (hasNext) {
                    nextButton.setOnClickListener(new ClickAction(controller, 1, next));
                }
            }
        }
        // Runs only after every listener has been refreshed.
        if (runnable != null) {
            runnable.run();
        }
    }
}
