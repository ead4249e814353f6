package is.mdk.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import java.util.concurrent.TimeUnit;

import app.community.CommunityRoute;
import app.core.AppComponentHolder;
import backend.Backend;

/**
 * The board's info page (app.community.CommunityFragment, opened by its CommunityRoute as the board's pager builds
 * it) loads the board's rules and moderators from the server (UserProfileApi `tags/{id}/rules`,
 * `tags/{id}/moderators`) and lists them under their titles.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityTest {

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
    public void boardInfoShowsRulesAndModerators() throws Exception {
        Activity main = Screens.startSignedIn(app);
        long cats = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("cats").blockingGet().getId();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CommunityRoute(cats).createFragment()).commitNow();

        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !(shown.contains("Be kind.") && shown.contains("dave"))) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            Thread.sleep(50);
        }
        System.out.println(shown);
        // Seed: the Cats board's rules, its moderator dave and its owner alice.
        assertTrue("the rules title is shown", shown.contains("\"Rules\""));
        assertTrue("the rules are shown", shown.contains("Be kind. Cats only."));
        assertTrue("the moderators title is shown", shown.contains("\"Moderators\""));
        assertTrue("the moderator is listed", shown.contains("\"dave\""));
    }
}
