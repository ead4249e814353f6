/*
 * Checks that Screens.startSignedIn, against a backend started for each test, lands on
 * MainActivityView and that the screen's layout holds the bottom navigation bar.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.base_ui.widget.BottomNavigationBarView;
import is.mdk.app.domain.user.SocialNetwork;
import is.mdk.app.f_main.MainActivityView;
import progress.ProgressKey;

/** A signed-in user who finished onboarding starts on the main screen, which opens with its tab bar. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The backend started here is stopped again in stopServer after each test.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void splashOpensMainWithTabBar() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // The classes are compared exactly, so a subclass of MainActivityView would fail this
        // check.
        assertEquals(MainActivityView.class, main.getClass());
        BottomNavigationBarView bar = main.findViewById(R.id.bottom_navigation_bar);
        // findViewById returns null when the id is not in the layout, which fails this assertion.
        assertNotNull("the main screen shows its tab bar", bar);
    }
}
