package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import rocket.RocketDialogFragment;

/**
 * The rocket dialog, shown as the post screen shows it: its configurator (ScreenRouter's MapScreen)
 * builds its component over the host activity and injects its presenter, which binds the rocket
 * price and the author's and moderators' rewards; its buttons run what the opener set.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RocketDialogTest {

    private Application application;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        Screens.useServer(application, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void showsPriceAndRewards() throws Exception {
        Activity main = Screens.startSignedIn(application);
        RocketDialogFragment dialog = new RocketDialogFragment();
        int[] clicks = new int[1];
        dialog.setOnSecondaryClick(() -> { clicks[0]++; return kotlin.Unit.INSTANCE; });
        dialog.show(((FragmentActivity) main).getSupportFragmentManager(), RocketDialogFragment.class.getName());
        ShadowLooper.idleMainLooper();

        TextView price = dialog.requireView().findViewById(R.id.action_button);
        TextView rewards = dialog.requireView().findViewById(R.id.title);
        assertTrue("the price is shown", price.getText().toString().contains("50"));
        assertTrue("the rewards are shown", rewards.getText().toString().contains("25 to the author, ! 12.5 to the moderators"));
        price.performClick();
        assertEquals("the price button runs the opener's action", 1, clicks[0]);
    }
}
