package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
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

import app.core.AppComponentHolder;
import app.feed2.SearchQueryChangedEvent;
import app.search.SearchFragmentFactory;
import backend.Backend;

/**
 * The board search tab (app/search, the first page of the search screen): a query that the search
 * screen posts on the bus lists the matching boards from the server (SearchApi `tags`) in two
 * sections, the user's boards and the others; a row's join button subscribes to the board.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BoardSearchTest {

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

    /** The presenter subscribes to the bus on an io thread: the query is posted again until the list shows. */
    private static String await(Activity activity, String query, String... texts) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; System.currentTimeMillis() < end && !java.util.Arrays.stream(texts).allMatch(shown::contains); i++) {
            if (i % 10 == 0 && !shown.contains(texts[0])) search(query);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(activity);
            Thread.sleep(50);
        }
        return shown;
    }

    private Fragment tab;

    private Activity openTab() throws Exception {
        Activity main = Screens.startSignedIn(app);
        tab = new SearchFragmentFactory().createFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void search(String query) {
        AppComponentHolder.INSTANCE.getAppComponent().getRxBus().post(new SearchQueryChangedEvent(query));
    }

    @Test
    public void queryListsBoardsAndJoinSubscribes() throws Exception {
        Activity main = openTab();
        String shown = await(main, "cry", "\"Crypto\"", "\"No subscriptions yet\"", "\"Search trends count\"");
        // alice is in Cats and Music, not in Crypto: Crypto is listed among the other boards.
        assertTrue("the user's boards section", shown.contains("\"No subscriptions yet\""));
        assertTrue("the found board", shown.contains("\"Crypto\""));
        assertTrue("the others section lists it", shown.indexOf("\"Search trends count\"") < shown.indexOf("\"Crypto\""));

        View join = tab.requireView().findViewById(R.id.action_button);
        join.performClick();
        long end = System.currentTimeMillis() + 5_000;
        boolean joined = false;
        while (System.currentTimeMillis() < end && !joined) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            joined = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("crypto").blockingGet().isSubscribed();
        }
        assertTrue("the server counts alice in Crypto", joined);
    }

    @Test
    public void shortQueryListsNothing() throws Exception {
        Activity main = openTab();
        String shown = await(main, "cr", "\"Crypto\"");
        assertFalse("a query under three letters is not sent", shown.contains("\"Crypto\""));
    }
}
