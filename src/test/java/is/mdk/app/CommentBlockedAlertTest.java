/*
 * Shows the DorviVanAlertDialogFactory route through a DialogNavigatorImpl built on the main
 * screen's persistent scope, then finds the dialog fragment by the route's screen name. It checks
 * the AlertDialog's title and positive button text against the dorvi_van strings, clicks the
 * button and expects the dialog to be closed. The main screen comes from a signed-in start against
 * a Backend run for the test.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import activity.ActivityProvider;
import app.dorvivan.DorviVanAlertDialogFactory;
import backend.Backend;
import dialognavigation.DialogNavigatorImpl;
import screen.BaseScreenActivity;

/**
 * The "commenting blocked" alert, started by its route (DorviVanAlertDialogFactory) through the screen's dialog
 * navigator: it shows its title and its one button, which closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentBlockedAlertTest {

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
    public void alertShowsTitleAndClosesOnItsButton() throws Exception {
        BaseScreenActivity main = (BaseScreenActivity) Screens.startSignedIn(app);
        DorviVanAlertDialogFactory route = new DorviVanAlertDialogFactory();
        // The navigator gets its activity through an ActivityProvider on the same persistent scope
        // it is given.
        new DialogNavigatorImpl(new ActivityProvider(main.getPersistentScope()), main.getPersistentScope()).show(route);
        // With the looper paused, the show transaction runs only when the looper is idled, so the
        // fragment lookup below needs this step.
        ShadowLooper.idleMainLooper();

        DialogFragment alert = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(route.getScreenName());
        assertNotNull(alert);
        AlertDialog dialog = (AlertDialog) alert.requireDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.dorvi_van_title), title.getText().toString());

        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.dorvi_van_button), ok.getText().toString());
        ok.performClick();
        // Idling again lets the dismissal run before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
