/*
 * Shows the proposal bottom sheet twice over a signed-in main activity, first with its flag true
 * and then false, and checks that the primary button runs the close action and dismisses the
 * sheet, while the secondary button dismisses it without running that action. Fragment
 * transactions and clicks only take effect once the paused main looper is idled, so every show and
 * click is followed by idling it.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.proposal.ProposeBottomSheet;
import backend.Backend;

/**
 * The propose-yourself sheet (nothing in the code opens it; started by its newInstance): it shows the proposal's
 * or the default texts by its flag, runs its close action on confirm and closes; cancel only closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProposeSheetTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Backend.start returns the port it serves on, and useServer points the app at it, so each
        // test talks to a backend started here and stopped in the @After method.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void confirmRunsTheActionAndCancelOnlyCloses() throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.startSignedIn(app);
        // A one-element array lets the lambdas record the callback, since Java lambdas can only
        // capture effectively final locals.
        boolean[] confirmed = {false};

        ProposeBottomSheet propose = ProposeBottomSheet.Factory.newInstance(true);
        // The close action is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        propose.setOnCloseAction(() -> { confirmed[0] = true; return kotlin.Unit.INSTANCE; });
        propose.show(main.getSupportFragmentManager(), "propose");
        // show only queues the fragment transaction; without idling, requireView would throw
        // because the sheet has no view yet.
        ShadowLooper.idleMainLooper();
        android.view.View sheet = propose.requireView();
        assertTrue(((android.widget.TextView) sheet.findViewById(R.id.label)).getText().toString().equals("Become a candidate"));
        sheet.findViewById(R.id.primary_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed[0]);
        // After the click has been processed the sheet must no longer be attached to the fragment
        // manager.
        assertFalse(propose.isAdded());

        ProposeBottomSheet withdraw = ProposeBottomSheet.Factory.newInstance(false);
        // Reset so that the assertion after cancel can only see what the second sheet did.
        confirmed[0] = false;
        withdraw.setOnCloseAction(() -> { confirmed[0] = true; return kotlin.Unit.INSTANCE; });
        withdraw.show(main.getSupportFragmentManager(), "withdraw");
        ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.TextView) withdraw.requireView().findViewById(R.id.primary_button)).getText().toString().equals("Withdraw"));
        withdraw.requireView().findViewById(R.id.secondary_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(confirmed[0]);
        assertFalse(withdraw.isAdded());
    }
}
