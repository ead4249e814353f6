/*
 * Robolectric tests for the user's boards screen, run against a backend that is started fresh
 * before each test on a free port and stopped after it. Because the looper is paused, posted
 * main-thread work runs only when a test idles the looper; each wait therefore idles it and also
 * sleeps, so the server threads can answer. openFromProfile reaches the screen the way a user does
 * and starts the intent it captures. awaitShown polls the screen's text description, and row looks
 * up a list row by its title.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.boards.FollowedTagsRoute;
import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.domain.tag.Tag;
import is.mdk.app.domain.user.SocialNetwork;
import is.mdk.f_community.community.BoardActivityView;

/** The user's boards, opened from the boards count in the own profile's header: followed and managed tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserBoardsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Backend.start(0) seeds a new store and returns the free port it bound; useServer points
        // the app at that port.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void showsFollowedAndOwnedBoards() throws Exception {
        Activity boards = openFromProfile();
        String shown = awaitShown(boards, "\"Music\"");
        // Only Music is awaited, so Cats is checked in the same description and must already be on
        // screen by then.
        assertTrue("alice follows Cats and Music", shown.contains("\"Cats\""));
        assertNotNull("the bar shows the title", Screens.withText(boards.getWindow().getDecorView(), app.getString(R.string.followed_tags_self_title)));
        assertTrue("the own profile has both tabs", shown.contains("\"" + app.getString(R.string.managed_boards_tab) + "\""));

        ((ViewPager2) boards.findViewById(R.id.pager)).setCurrentItem(1, false);
        // The pager is switched to its second page without smooth scrolling just above, so the
        // managed tab's admin header is the text awaited.
        shown = awaitShown(boards, "\"" + app.getString(R.string.admin_header) + "\"");
        assertFalse("alice moderates no board", shown.contains("\"" + app.getString(R.string.moderator_header) + "\""));
    }

    @Test
    public void leavingAFollowedBoardReachesTheServer() throws Exception {
        Activity boards = openFromProfile();
        awaitShown(boards, "\"Music\"");
        // Nothing is tapped after this button, so the leave request must follow from this click
        // alone.
        row(boards, "Music").findViewById(R.id.user_top_menu_button).performClick();

        // The viewed user's id comes from the "EXTRA_FIRST" extra and defaults to 0 when it is
        // absent.
        long me = boards.getIntent().getLongExtra("EXTRA_FIRST", 0);
        boolean left = false;
        // This runs up to 100 rounds, each of 100 ms of looper time and 50 ms of real sleep, so it
        // waits about 5 s in real time.
        for (int i = 0; i < 100 && !left; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            // Each round assumes the board was left, and any tag titled Music in the first page
            // (offset 0, limit 20) clears that again.
            left = true;
            for (Tag tag : AppComponentHolder.INSTANCE.getAppComponent().getRouter().fetchUserTags(me, 0, 20).blockingGet())
                left &= !"Music".equals(tag.getTitle());
        }
        assertTrue("alice no longer follows Music on the server", left);
    }

    @Test
    public void anotherUsersBoardsHaveOneTabAndOpenTheBoard() throws Exception {
        // The session is opened directly through the session interactor, blocking until its first
        // emission, instead of through the sign-in screens.
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-alice", false).blockingFirst();
        // bob (user 102) follows and owns Crypto; the profile's caller builds the route with his id.
        Activity boards = Screens.start(new FollowedTagsRoute(102L, false).createIntent(app)).get();
        awaitShown(boards, "\"Crypto\"");
        assertEquals(app.getString(R.string.followed_tags_other_title), boards.getTitle().toString());
        assertEquals("no tab strip for another user", View.GONE, boards.findViewById(R.id.tabs).getVisibility());

        // On this screen the row's divider view carries the click that opens the board.
        row(boards, "Crypto").findViewById(R.id.user_top_divider).performClick();
        Intent next = Screens.awaitNext(boards, 5_000);
        assertNotNull("the row opens the board", next);
        assertEquals(BoardActivityView.class.getName(), next.getComponent().getClassName());
    }

    private Activity openFromProfile() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // One idle lets the main screen's posted work run before its buttons are tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fourth_image_button).performClick();
        // The profile's description text shows that the profile has loaded before the count is
        // tapped.
        awaitShown(main, "\"Cat person.\"");
        main.findViewById(R.id.info_followed_tags_count_layout).performClick();
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull("the boards count opens the user's boards", next);
        return Screens.start(next).get();
    }

    /**
     * Only rows the list has laid out are children, so a title that is not bound to a visible row
     * throws AssertionError; contentEquals compares text content, so styled text still matches.
     */
    private static View row(Activity activity, String title) {
        ViewGroup list = activity.findViewById(R.id.recycler_refresh_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.user_top_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(title + " has no row");
    }

    private static String awaitShown(Activity activity, String text) throws InterruptedException {
        String shown = "";
        // The first description is taken only after the first idle, and the loop stops as soon as
        // the text appears.
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = Screens.describe(activity);
        }
        // On timeout the failure message carries the whole last description.
        assertTrue(text + " is shown in " + shown, shown.contains(text));
        return shown;
    }
}
