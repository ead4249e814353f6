package is.mdk.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.nav.ProfileRoute;
import backend.Backend;

/**
 * The profile screens opened from the profile: another user's profile host, and the screens
 * that the profile's header and menu open.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileScreensTest {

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

    /** Runs the looper until the activity shows the text, or time runs out; returns what it shows. */
    static String awaitShown(Activity activity, String text) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(activity);
            if (shown.contains(text)) break;
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void profileHostShowsOtherUser() throws Exception {
        Screens.startSignedIn(app);
        // bob (id 102); a notification's author opens the profile host as NotificationsPresenter builds it.
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        String shown = awaitShown(profile, "\"Chain watcher.\"");
        System.out.println(shown);
        assertTrue("the host shows bob's profile", shown.contains("#user_top_name \"bob\""));
        assertTrue("with his description", shown.contains("\"Chain watcher.\""));
    }
}
