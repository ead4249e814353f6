package is.mdk.app;

import static org.junit.Assert.assertFalse;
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

import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.domain.user.UserBrief;
import prideto.PrideToRoute;

/** Faved posts (PrideToActivityView): nothing in the code opens it, so the test starts its route. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavedPostsTest {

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
    public void showsThePostsTheUserFaved() throws Exception {
        Screens.startSignedIn(app);
        // alice (the seed's first user, 101) follows bob only; bob has faved alice's sunny-spot post
        UserBrief bob = AppComponentHolder.INSTANCE.getAppComponent().getRouter().observeUserFollowing(101, 0).blockingLast().get(0);
        Activity faved = Screens.start(new PrideToRoute(bob.getId(), false).createIntent(app)).get();
        String shown = ProfileScreensTest.awaitShown(faved, "My cat found the sunny spot");
        assertTrue(shown, shown.contains("My cat found the sunny spot"));
        assertFalse("only faved posts are listed", shown.contains("Fees are down this week"));
    }
}
