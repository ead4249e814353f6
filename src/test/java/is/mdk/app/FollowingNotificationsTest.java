/*
 * Robolectric tests of the notification tab's page of followed users' posts, and of the activity
 * that shows the same list on its own, each against a backend started per test. The tab test first
 * uses anyNew, which asks the server, to confirm a followed post is new. It then opens the tab,
 * finds the Following page's fragment and the pager holding it, waits for the post and selects the
 * page, polling the server until nothing is new. The activity tests start that activity from a
 * plain intent and wait for the posts. One of them first follows two more users over the API and
 * lays the list out tall enough that every page is loaded.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.following.notifications.FollowingNotificationActivity;
import app.following.notifications.FollowingNotificationFragmentView;
import backend.Backend;
import ru.surfstudio.android.easyadapter.pagination.EasyPaginationAdapter;
import ru.surfstudio.android.easyadapter.pagination.PaginationState;

/**
 * The notification tab's "Following" page lists the posts of followed users and, once the page is selected, marks
 * them seen on the server (NotificationApi `notifications/subscriptions/seen`).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FollowingNotificationsTest {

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

    /** Whether the server still holds a followed post as new for the signed-in user (asked past the app's cache). */
    private boolean anyNew() {
        // Matches the raw JSON text, so a single post with isNew true makes this true.
        return Screens.get(app, "notifications/subscriptions").contains("\"isNew\":true");
    }

    @Test
    public void selectingFollowingPageMarksPostsSeen() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        // Checked before the tab opens, so the later seen state can only come from what happens
        // after it.
        assertTrue("bob's post of today is new for alice", anyNew());
        main.findViewById(R.id.third_image_button).performClick();
        ShadowLooper.idleMainLooper();
        // The tab's fragment is found by its tag, and the Following page is among its child
        // fragments.
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("NotificationsFragmentView");
        Fragment following = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof FollowingNotificationFragmentView) following = f;
        // Walks up from the page's view through its parents to the ViewPager that holds it.
        android.view.ViewParent pager = following.getView().getParent();
        while (!(pager instanceof ViewPager)) pager = pager.getParent();
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s of wall time for the post to appear, so the page has loaded before it
        // is selected; the loop may also end without it.
        while (System.currentTimeMillis() < end && !Screens.describe(main).contains("following post")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ((ViewPager) pager).setCurrentItem(1);
        end = System.currentTimeMillis() + 10_000;
        boolean stillNew = true;
        // stillNew keeps the last answer: the loop ends when the server reports nothing new, or
        // after 10 s with it still true, which fails the assert.
        while (System.currentTimeMillis() < end && (stillNew = anyNew())) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertFalse("the followed posts are marked seen", stillNew);
    }

    @Test
    public void followingNotificationActivityListsTheFollowedPosts() throws Exception {
        Screens.startSignedIn(app);
        // Nothing in the code opens the activity: it is started as the manifest declares it.
        Activity page = Screens.start(new Intent(app, FollowingNotificationActivity.class)).get();
        RegistrationTest.await(() -> Screens.describe(page).contains("following post"));
    }

    @Test
    public void followingNotificationActivityListsEveryFollowedUser() throws Exception {
        Screens.startSignedIn(app);
        for (String name : new String[]{"dave", "carol"}) {   // bob is followed already
            // Looks up each user's id by name on the server, then subscribes to that user's posts
            // with alice's token.
            String id = com.google.gson.JsonParser.parseString(Screens.get(app, "users/name/" + name)).getAsJsonObject().get("id").getAsString();
            Screens.call("PUT", "users/" + id + "/subscribe/posts", null, Screens.token(app));
        }
        Activity page = Screens.start(new Intent(app, FollowingNotificationActivity.class)).get();
        RegistrationTest.await(() -> Screens.describe(page).contains("following post"));
        RecyclerView list = page.findViewById(R.id.placeholder_recycler_list_id);
        long end = System.currentTimeMillis() + 10_000;
        do {   // every row and the load-more footer in view, until the footer's next page is answered
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            // Measures and lays the list out at 1080 by 20000 px each round, so every row and the
            // footer are attached. The loop stops once the adapter reports COMPLETE or 10 s have
            // passed.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        } while (((EasyPaginationAdapter) list.getAdapter()).getPaginationState() != PaginationState.COMPLETE && System.currentTimeMillis() < end);
        String shown = Screens.describe(page);
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences: "a following post b following post" gives 3 pieces, which is 2
        // posts. Three posts means one for each followed user.
        assertEquals(shown, 3, shown.split("following post", -1).length - 1);
        assertTrue(shown, shown.contains("dave") && shown.contains("carol") && shown.contains("bob"));
    }
}
