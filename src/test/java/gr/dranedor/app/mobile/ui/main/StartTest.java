package gr.dranedor.app.mobile.ui.main;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import gr.dranedor.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void firstRunShowsTermsThenOkListsTheChannels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog terms = latestDialog();
        System.out.println(texts(terms.getWindow().getDecorView()));
        terms.findViewById(android.R.id.button1).performClick();
        waitFor(() -> activity.epgAdapter != null && activity.recyclerView.getChildCount() == 3);
        System.out.println(texts(activity.getWindow().getDecorView()));
        waitFor(() -> MainActivity.adsEnabled || activity.consentForm != null);
        System.out.println("ads " + MainActivity.adsEnabled + " " + activity.consentForm + " " + texts(latestDialog().getWindow().getDecorView()));
    }
}
