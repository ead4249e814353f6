/*
 * Opens a user's faved posts screen from his profile menu against a local backend and counts the
 * server requests for that user's posts with filter=1. open signs in, takes the first user alice
 * follows, taps his profile's collections entry, waits for the profile's own faved-post loads,
 * records their count and starts the intent the profile launched. Tests compare later counts with
 * that baseline: one load on opening, another after a pull on the list. The back arrow in the
 * toolbar must then finish the screen.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import backend.Backend;
import is.mdk.app.domain.user.UserBrief;

/** Faved posts (PrideToActivityView), opened by the profile menu's collections entry. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavedPostsTest {

    private Application app;
    private UserBrief bob;
    /**
     * Faved-post loads the profile made before the faved screen started; the opening check
     * subtracts them.
     */
    private long profileLoads;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /** Signed in as alice, opens bob's faved posts from his profile's menu. */
    private Activity open() throws Exception {
        Screens.startSignedIn(app);
        // alice (the seed's first user, 101) follows bob only; bob has faved alice's sunny-spot post
        bob = AppComponentHolder.INSTANCE.getAppComponent().getRouter().observeUserFollowing(101, 0).blockingLast().get(0);
        Activity profile = ProfileMenuTest.tapMenuEntry(app, bob.getId(), "bob", "Menu collections");
        // The intent the menu entry starts, given up to 5_000 ms, is started later so the
        // profile's loads are counted first.
        Intent next = Screens.awaitNext(profile, 5_000);
        assertTrue("bob's profile loads his faved posts too", PostMenuDialogsTest.await(() -> feedLoads() > 0));
        profileLoads = feedLoads();
        return Screens.start(next).get();
    }

    /** How many times the server was asked for bob's faved posts (filter 1; his profile loads his own posts). */
    private long feedLoads() {
        // Matches request lines on bob's posts path and the filter=1 parameter.
        return Backend.requests.stream().filter(r -> r.startsWith("GET /users/" + bob.getId() + "/posts?") && r.contains("filter=1")).count();
    }

    @Test
    public void showsThePostsTheUserFaved() throws Exception {
        Activity faved = open();
        String shown = ProfileScreensTest.awaitShown(faved, "My cat found the sunny spot");
        assertTrue(shown, shown.contains("My cat found the sunny spot"));
        assertFalse("only faved posts are listed", shown.contains("Fees are down this week"));
        Thread.sleep(1_000); // the screen left alone a moment
        // Exactly one new load since the profile's, so opening the screen asks for the faved posts
        // once.
        assertEquals("the opening load asks for the faved posts once", 1, feedLoads() - profileLoads);
    }

    @Test
    public void aPullOnTheListReloadsItAndTheBackArrowClosesTheScreen() throws Exception {
        Activity faved = open();
        ProfileScreensTest.awaitShown(faved, "My cat found the sunny spot");
        View row = Screens.withText(faved.getWindow().getDecorView(), "My cat found the sunny spot");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long loads = feedLoads();
        // The content view's first child is taken as the screen's refresh layout.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((ViewGroup) faved.findViewById(android.R.id.content)).getChildAt(0);
        assertFalse("no spinner before the pull", refresh.isRefreshing());
        // The pull runs at x 160 from the row's window y to 300 px below it.
        Screens.pull(refresh, 160, at[1], at[1] + 300);
        long end = System.currentTimeMillis() + 5_000;
        // Polls for up to five seconds, idling the looper, until a new faved-post request shows
        // up.
        while (System.currentTimeMillis() < end && feedLoads() == loads) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the pull on the list loads the faved posts again", feedLoads() > loads);

        Toolbar toolbar = faved.findViewById(R.id.toolbar);
        assertEquals("Faved", String.valueOf(toolbar.getTitle()));
        View back = Screens.navigationButton(toolbar);
        assertTrue("the back arrow is whole in the window", Screens.fullyShown(back));
        Screens.touch(back);
        assertTrue("the back arrow closes the screen", faved.isFinishing());
    }
}
