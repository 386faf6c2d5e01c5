/*
 * Builds the cast configuration the framework asks for. Two notification actions are added, the
 * compat action indices are checked against them, and the notification target is set to
 * IntermediaryNotificationActivity. The resulting notification options go into a ReceiverOptions
 * for the media intent receiver. That ReceiverOptions is passed, with fixed flags, into the
 * returned ExecutorHolder. No additional session providers are supplied.
 */
package gr.dranedor.app.mobile.cast;

import errors.ErrorReporter;

import android.content.Context;

import com.google.android.gms.internal.cast.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import castcontrol.ControllerOptions;

import castoptions.ExecutorHolder;

import castsupport.NotificationOptions;
import castsupport.NotificationOptionsBuilder;
import castsupport.ReceiverOptions;

public class CastOptionsProvider {
    public ExecutorHolder getCastOptions(Context context) {
        ArrayList<String> actions = new ArrayList<>();
        actions.add("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK");
        actions.add("com.google.android.gms.cast.framework.action.STOP_CASTING");
        // Each index points into actions, so both 0 and 1 must stay below actions.size().
        int[] compatActionIndices = new int[]{0, 1};
        NotificationOptionsBuilder builder = new NotificationOptionsBuilder();
        int size = actions.size();
        // Two compat indices are copied below, so at least two actions are required; with the two
        // actions added above, size is 2 and the check passes.
        if (2 > size) {
            throw new IllegalArgumentException(ErrorReporter.format("Invalid number of compat actions: 2 > ", ".", size));
        } else {
            for (int i : compatActionIndices) {
                if (i < 0 || i >= size) {
                    throw new IllegalArgumentException("Index " + i + " in compatActionIndices out of range: [0, " + (size - 1) + "]");
                }
            }
            // The builder gets its own copies, so later edits to the local list or array do not
            // reach it.
            builder.actions = new ArrayList<>(actions);
            builder.compatActionIndices = Arrays.copyOf(compatActionIndices, 2);
            // Tapping the notification opens IntermediaryNotificationActivity, which forwards to
            // MainActivity.
            builder.targetActivityClassName = IntermediaryNotificationActivity.class.getName();
        }
        NotificationOptions notificationOptions = builder.build();
        new NotificationOptionsBuilder().build();

        ReceiverOptions mediaOptions = new ReceiverOptions(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            null,
            null,
            notificationOptions,
            false,
            true
        );
        // DEFAULT_OPTION must be non-null before this runs; a null value stops construction with a
        // NullPointerException.
        if (ExecutorHolder.DEFAULT_OPTION == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        // Arguments are positional, and mediaOptions built above goes in sixth place;
        // 0.05000000074505806 is the float 0.05f widened to double.
        return new ExecutorHolder(
            "5B223A4D",
            new ArrayList<>(),
            true,
            new ControllerOptions(),
            true,
            mediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            new ArrayList<>(),
            true,
            false,
            ExecutorHolder.DEFAULT_CLIENT_OPTIONS,
            ExecutorHolder.DEFAULT_LAUNCH_OPTIONS
        );
    }

    /**
     * Returns null rather than an empty list, so callers must handle null.
     */
    public List<e> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
