package is.mdk.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;
import paged.feed.PagedFeedFragmentView;
import progress.ProgressKey;

/**
 * The main screen opens on its feed tab: the paged feed with the home and popular pages, each a
 * feed list whose presenter loads the posts from the server (PostApi `feed`) and shows them as
 * post blocks with their titles.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {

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
    public void feedTabShowsPostsFromServer() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();

        Fragment feed = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PagedFeedFragmentView");
        assertTrue("the main screen opens on the feed tab", feed instanceof PagedFeedFragmentView);

        String shown = "";
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            if (shown.contains("My cat found the sunny spot")) break;
            Thread.sleep(50);
        }
        System.out.println(shown);
        assertTrue("the feed shows the hottest post's title", shown.contains("#text_bottom \"My cat found the sunny spot\""));
        assertTrue("the post block shows its author", shown.contains("#status_text \"alice\""));
        assertTrue("the post block shows its board", shown.contains("cats"));

        // Every post of the server's feed is in the list: each post is an author, a title and an
        // action block.
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        assertTrue("the list holds the five posts of the feed", list.getAdapter().getItemCount() >= 5 * 3);
    }
}
