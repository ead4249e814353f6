/*
 * Starts the forced-update screen from a route that carries a message, under Robolectric, with a
 * backend replacement on a free port for the test's duration. It checks that the title shows that
 * message and that pressing skip leaves the activity running.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.nav.AppUpdateActivityRoute;
import backend.Backend;

/** The forced-update screen, opened by its route, shows the route's message; "skip update" leaves it as it is. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppUpdateTest {

    @Before
    public void startServer() throws Exception {
        Screens.useServer(RuntimeEnvironment.getApplication(), Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void showsRouteMessageAndSkipKeepsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Screens.start(new AppUpdateActivityRoute("Version 2 is out").createIntent(app)).get();
        // The looper is paused, so the work posted while the screen started runs only here, before
        // the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Version 2 is out", ((TextView) screen.findViewById(R.id.app_update_title)).getText().toString());
        screen.findViewById(R.id.app_update_skip).performClick();
        ShadowLooper.idleMainLooper();
        // isFinishing stays false only if skip did not close the activity.
        assertFalse(screen.isFinishing());
    }
}
