package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import app.feed.model.FeedQuery;
import app.feed2.RefreshFeedEvent;
import app.nav.PostFeedRoute;
import app.post.Post;
import app.post3.PostFeedPresenter;
import app.postevents.PostPositionChangedEvent;
import backend.Backend;
import io.reactivex.observers.TestObserver;
import is.mdk.app.base.app.analytics.source.FeedSource;
import onboarding2.TaskStatus;
import paging.ObservableTagList;

/**
 * The horizontal post pager (PostsHorizontalActivityView): nothing in the code builds its
 * PostFeedRoute, so the tests start the route over the home feed the main screen has loaded.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class PostPagerTest {

    private Application app;
    private PostFeedPresenter posts;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    private Activity openPager(int page) throws Exception {
        Activity main = Screens.startSignedIn(app);
        ProfileScreensTest.awaitShown(main, "My cat found the sunny spot");
        posts = AppComponentHolder.INSTANCE.getAppComponent().getSyncScheduler();
        FeedQuery home = new FeedQuery(FeedQuery.FeedSource.HOME_HOT, null, "", -1, Collections.emptyList());
        return Screens.start(new PostFeedRoute(home, page, new ArrayList<>(), FeedSource.HOT, false, 0).createIntent(app)).get();
    }

    @Test
    public void swipesThroughTheFeedsPostsAndHandsThePositionBack() throws Exception {
        Activity pager = openPager(1);
        ObservableTagList<Post> feed = posts.getFeedCaches().get(FeedQuery.FeedSource.HOME_HOT);
        String shown = ProfileScreensTest.awaitShown(pager, feed.get(1).getTitle());
        ViewPager view = pager.findViewById(R.id.pager);
        assertEquals("the pager opens on the route's page", 1, view.getCurrentItem());
        assertTrue(shown, shown.contains(feed.get(1).getTitle()));
        assertFalse("a page two swipes away is not built yet", shown.contains(feed.get(3).getTitle()));

        view.setCurrentItem(3, false);
        shown = ProfileScreensTest.awaitShown(pager, feed.get(3).getTitle());
        assertTrue("the swiped-to page shows its post from the server", shown.contains(feed.get(3).getTitle()));

        TestObserver<PostPositionChangedEvent> positions = posts.getPostPositionChanges().test();
        pager.finish(); // what back does on a screen above the feed
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("leaving hands the feed the page reached", 3, positions.values().get(0).getPosition());
        assertTrue("the screen closes after its delay", pager.isFinishing());
    }

    @Test
    public void swipeTutorialShowsOnTheSecondVisitUntilItsButtonIsTapped() throws Exception {
        Activity first = openPager(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("the first visit starts the tutorial", TaskStatus.IN_PROGRESS, posts.getSwipeTutorialState());
        View tutorial = first.findViewById(R.id.space_button);
        assertEquals("the first visit shows no tutorial", View.GONE, tutorial.getVisibility());

        Activity second = Screens.start(first.getIntent()).get();
        AppComponentHolder.INSTANCE.getAppComponent().getRxBus().post(new RefreshFeedEvent());
        tutorial = second.findViewById(R.id.space_button);
        long end = System.currentTimeMillis() + 5_000;
        while (tutorial.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("on a later visit a refresh shows the tutorial after its timer", View.VISIBLE, tutorial.getVisibility());

        tutorial.findViewById(R.id.image_action_button).performClick();
        assertEquals("its button completes the tutorial", TaskStatus.COMPLETED, posts.getSwipeTutorialState());
    }
}
