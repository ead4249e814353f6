/*
 * Robolectric tests that drive the follower and following lists against a local backend started
 * before each test and stopped after it. openFromProfile signs in, switches to the profile tab,
 * taps one of the header counts and starts the user-list activity that the tap asks for. row finds
 * a list row by its name text. awaitShown and awaitFollowing poll by idling the paused main looper
 * and sleeping, until the screen text or the server's following list matches. The follow tests tap
 * rows' action buttons and check the result in the following list read through the app's router,
 * not on the screen.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import app.nav.FeedTabRoute;
import app.nav2.MainTab;
import is.mdk.app.base.app.analytics.source.EntrySource;
import backend.Backend;
import is.mdk.app.domain.user.UserBrief;

/** Followers and following lists, opened from the counts in the own profile's header, and a board's members. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FollowTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Points the app at the backend started here, before any screen is opened.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        // Stops the backend after each test, so each test's startServer starts it anew.
        Backend.stop();
    }

    @Test
    public void followersListFollowsBack() throws Exception {
        Activity list = openFromProfile(R.id.info_followers_count_layout);
        // Waiting for carol's row means the rows are bound before a row is looked up, since row
        // returns null for a row that is not yet a child of the recycler.
        String shown = awaitShown(list, "\"carol\"");
        assertTrue("alice's followers are bob and carol", shown.contains("\"bob\""));

        // The tap sends a follow request; awaitFollowing checks the server's following list rather
        // than how the button looks.
        row(list, "carol").findViewById(R.id.action_button).performClick();
        assertTrue("alice now follows carol on the server", awaitFollowing(list, "carol", true));
    }

    @Test
    public void followListIsNotReloadedDuringALaterFollowRequest() throws Exception {
        Activity list = openFromProfile(R.id.info_followers_count_layout);
        awaitShown(list, "\"carol\"");
        // The list's EXTRA_FIRST extra holds the id of the user whose list it is, here alice's
        // own; it is 0 if missing, and it builds the followers path checked below.
        long me = list.getIntent().getLongExtra("EXTRA_FIRST", 0);

        // Two rows' buttons tapped one after the other, before either request is answered.
        row(list, "carol").findViewById(R.id.action_button).performClick();
        // bob is already followed, so this tap unfollows while carol's follow is still unanswered.
        row(list, "bob").findViewById(R.id.action_button).performClick();
        assertTrue("alice now follows carol on the server", awaitFollowing(list, "carol", true));
        assertTrue("alice no longer follows bob on the server", awaitFollowing(list, "bob", false));
        // Thirty rounds of looper idling and sleeping let any reload that the two changes trigger
        // finish before the request count is taken.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        // Requests sent before this point are left out, so only those that follow the third tap
        // are checked.
        int sent = Backend.requests.size();
        row(list, "carol").findViewById(R.id.action_button).performClick();
        assertTrue("alice no longer follows carol on the server", awaitFollowing(list, "carol", false));
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A GET on the owner's followers path after the third tap would mean the list reloaded
        // itself because of its own follow change.
        assertFalse("the list is not reloaded by the follow request's own change",
                Backend.requests.subList(sent, Backend.requests.size()).stream()
                        .anyMatch(r -> r.startsWith("GET /users/" + me + "/followers")));
    }

    @Test
    public void unfollowingOnOwnFollowingListRemovesTheUser() throws Exception {
        // The following count opens alice's own following list, where bob is shown.
        Activity list = openFromProfile(R.id.info_followed_count_layout);
        awaitShown(list, "\"bob\"");

        row(list, "bob").findViewById(R.id.action_button).performClick();
        assertTrue("alice no longer follows bob on the server", awaitFollowing(list, "bob", false));
        // Polls up to 50 rounds while bob's row is still a child of the recycler; the describe
        // check after the loop catches a row that never left.
        for (int i = 0; i < 50 && row(list, "bob") != null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertFalse("bob left the list", Screens.describe(list).contains("\"bob\""));
    }

    @Test
    public void boardMembersCountOpensTheBoardsFollowers() throws Exception {
        // Signs in first; the board page is then started from its route's intent instead of
        // through the feed.
        Screens.startSignedIn(app);
        // Cats' page, as a post's board name opens it (BoardPageTest taps it).
        Activity board = Screens.start(new FeedTabRoute(MainTab.FEED, 0L, EntrySource.POST, "cats", 0, false).createIntent(app)).get();
        awaitShown(board, "\"All things feline.\"");
        // The tapped members stats should start a next activity; the null check below catches a
        // tap that starts none within 5 s.
        board.findViewById(R.id.board_stats_container).performClick();
        Intent next = Screens.awaitNext(board, 5_000);
        assertNotNull("the members count opens a user list", next);
        Activity list = Screens.start(next).get();
        // Waiting on dave makes sure the members are loaded before the title and the other names
        // are checked.
        String shown = awaitShown(list, "\"dave\"");
        assertTrue("titled as the board's members", shown.contains("\"" + app.getString(R.string.tag_members) + "\""));
        assertTrue("Cats' members on the server are carol and dave", shown.contains("\"carol\""));
        assertFalse("bob is no member", shown.contains("\"bob\""));
    }

    /**
     * Signs in, opens the profile tab and waits for its "Cat person." text so the header counts
     * exist before countId is clicked, then starts the list that the click asks for.
     */
    private Activity openFromProfile(int countId) throws Exception {
        Activity main = Screens.startSignedIn(app);
        // Runs the main screen's queued work once before the tab button is tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fourth_image_button).performClick();
        awaitShown(main, "\"Cat person.\"");
        main.findViewById(countId).performClick();
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull("the count opens a user list", next);
        return Screens.start(next).get();
    }

    /**
     * Polls up to 100 rounds: each round reads the list owner's following list from the router,
     * blocks for its last emission and checks whether name is in it. It returns true as soon as
     * presence equals expected, and false after the last round.
     */
    private static boolean awaitFollowing(Activity list, String name, boolean expected) throws InterruptedException {
        long me = list.getIntent().getLongExtra("EXTRA_FIRST", 0);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            boolean found = false;
            for (UserBrief user : AppComponentHolder.INSTANCE.getAppComponent().getRouter()
                    .observeUserFollowing(me, 0).blockingLast()) found |= name.equals(user.getName());
            if (found == expected) return true;
        }
        return false;
    }

    /**
     * Looks only at the recycler's current children, so a row that is off screen or not yet bound
     * gives null; name must equal the whole name_text.
     */
    private static View row(Activity list, String name) {
        ViewGroup recycler = list.findViewById(R.id.swipe_recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.name_text);
            if (text != null && name.contentEquals(text.getText())) return recycler.getChildAt(i);
        }
        return null;
    }

    /**
     * Polls up to 100 rounds, describing the screen again each time. The assert fails the test
     * with the last description if text never shows; otherwise the description is returned for
     * further checks. Callers wrap the text in quotes so that it matches a whole quoted text, not
     * part of a longer one.
     */
    private static String awaitShown(Activity activity, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = Screens.describe(activity);
        }
        assertTrue(text + " is shown in " + shown, shown.contains(text));
        return shown;
    }
}
