/*
 * Runs MainActivity against the local backend like a first launch, accepting each dialog that
 * appears with its positive button until the list has an adapter. It then prints the toolbar
 * title, the chip texts and each row's texts to standard output. It asserts nothing beyond
 * waitFor's ten-second timeout.
 */
package gr.dranedor.app;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;

import android.app.Dialog;
import android.view.ViewGroup;

import gr.dranedor.app.mobile.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command (left out of the test run): starts the backend stand-in with the data
 * file of -Dbackend.data, starts MainActivity as Android would, answers the first-run dialogs as
 * a new user, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        // Each pass waits either for a dialog not yet answered or for the adapter, so any number
        // of first-run dialogs are handled in order.
        while (activity.recyclerView == null || activity.recyclerView.getAdapter() == null) {
            // Copied into an effectively final local so the lambda can compare against the last
            // answered dialog.
            Dialog previous = dialog;
            waitFor(() -> (latestDialog() != previous && latestDialog().isShowing())
                    || (activity.recyclerView != null && activity.recyclerView.getAdapter() != null));
            if (latestDialog() != previous && latestDialog().isShowing()) {
                dialog = latestDialog();
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()) + " -> OK");
                dialog.findViewById(android.R.id.button1).performClick();
            }
        }
        // An adapter alone does not mean rows are laid out, so this waits for the first child.
        waitFor(() -> activity.recyclerView.getChildCount() > 0);
        System.out.println("toolbar: " + activity.getTitle());
        System.out.println("chips: " + texts(activity.chipGroup));
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            System.out.println("row: " + texts((ViewGroup) activity.recyclerView.getChildAt(i)));
        }
    }
}
