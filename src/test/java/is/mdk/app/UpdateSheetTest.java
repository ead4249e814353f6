/*
 * Checks, on a signed-in main screen, that no update sheet is there at first. It then checks that
 * reporting an update through the account service adds a shown sheet under a fixed fragment tag,
 * and that the sheet is gone after five seconds of looper time.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import backend.Backend;

/** An update found while the main screen is open is offered in a sheet that closes itself after five seconds. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateSheetTest {

    /**
     * The tag the sheet is added under; looking it up tells whether the sheet is present.
     */
    private static final String TAG = "app.update.UpdateDialogFragment";
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void updateIsOfferedInSheetOnMainScreen() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        assertNull("no sheet before an update is found", fragments.findFragmentByTag(TAG));

        AppComponentHolder.INSTANCE.getAppComponent().getAccountService().reportUpdateReady();
        // Runs the posted work that reacts to the report and adds the sheet.
        ShadowLooper.idleMainLooper();

        DialogFragment sheet = (DialogFragment) fragments.findFragmentByTag(TAG);
        assertTrue("the main screen shows the update sheet", sheet != null && sheet.getDialog().isShowing());
        TextView button = sheet.requireView().findViewById(R.id.button);
        assertEquals(app.getString(R.string.update_button), button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();

        // Moves the paused looper's clock on by five seconds, which runs the sheet's timed close
        // without waiting in real time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull("the sheet closes after five seconds", fragments.findFragmentByTag(TAG));
    }
}
