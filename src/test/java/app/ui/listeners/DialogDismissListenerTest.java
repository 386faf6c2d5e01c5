package app.ui.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogDismissListenerTest {

    private AlertDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        dialog.show();
        return dialog;
    }

    @Test
    public void modeZeroKeepsTheDialogAndOtherModesDismissIt() {
        AlertDialog kept = showDialog();
        new DialogDismissListener(0).onClick(kept, DialogInterface.BUTTON_POSITIVE);
        assertTrue(kept.isShowing());

        AlertDialog dismissed = showDialog();
        new DialogDismissListener(-3).onClick(dismissed, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dismissed.isShowing());
    }
}
