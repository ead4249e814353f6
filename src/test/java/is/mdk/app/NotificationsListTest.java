/*
 * Exercises the notification tab's "My notifications" list against the local backend. The cases
 * are the seeded unread notifications listed under New, the row for a like on an image-only
 * comment, the no-connection state when the backend is stopped before the tab opens, and the retry
 * footer when a later page fails. Tests that need more notifications create them through
 * Screens.call as other seed users before tapping the tab, so the first load already holds them.
 * The await helper polls the screen description and returns whatever was shown last, so the
 * assertions after it still run after a timeout and report that description.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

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

import app.pagination.PaginationAdapter;
import backend.Backend;

/**
 * "My notifications" (notifications2.NotificationsFragment), the first page of the notification
 * tab's pager: the user's notifications from NotificationApi `notifications`, split into new and
 * earlier ones; the seeded ones are unread, so they are listed under "New". With no server the list
 * shows the no-connection state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationsListTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started anew for each test; the last test stops it early on purpose, and stopping it
        // again in stopServer must then be harmless.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void myNotificationsListedAsNew() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.third_image_button).performClick();

        String shown = await(main, "\"New\"");
        assertTrue("the new notifications are listed", shown.contains("\"New\"") && shown.contains("Classic."));
        // An "Earlier" section would mean some notification was already read, and none of the
        // seeded ones is.
        assertFalse("no notification was read yet", shown.contains("\"Earlier\""));

        System.out.println(shown);
    }

    /** bob likes alice's comment that is only an image: the row of that like shows its count. */
    @Test
    public void likeOfAnImageCommentShowsItsCount() throws Exception {
        Activity main = Screens.startSignedIn(app);
        String alice = Screens.token(app);
        // The post is created as alice through the API, so only the comment and bob's like below
        // it add to her notifications.
        String post = com.google.gson.JsonParser.parseString(Screens.call("POST", "posts", "{\"title\":\"Nap\",\"publicationType\":1}", alice)).getAsJsonObject().get("id").getAsString();
        String comment = com.google.gson.JsonParser.parseString(Screens.call("POST", "posts/" + post + "/comments",
                "{\"text\":\"\",\"mediaItem\":{\"type\":1,\"sourceUrl\":\"https://example.com/nap.png\"}}", alice)).getAsJsonObject().get("id").getAsString();
        // bob liking alice's comment is the event that gives alice the notification the tab must
        // show.
        Screens.call("PUT", "comments/" + comment + "/like", null, Screens.signIn(0, "seed-bob"));
        main.findViewById(R.id.third_image_button).performClick();

        String shown = await(main, "comment like");
        // The quoted label matches the whole row text, so a count of 1 for the single like is
        // required, not just the words.
        assertTrue(shown, shown.contains("\"1 comment like\""));
    }

    @Test
    public void unreachableServerShowsNoConnectionState() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        // Stopping after the main screen is up means sign-in succeeded but the tab's first load
        // fails.
        Backend.stop();
        main.findViewById(R.id.third_image_button).performClick();

        String shown = await(main, "\"No internet connection\"");
        assertTrue("the list shows the no-connection state with its retry button",
                shown.contains("\"No internet connection\"") && shown.contains("\"Retry\""));
        // No section header is shown, so no notifications were listed before the failure.
        assertFalse(shown.contains("\"New\""));
    }

    /** Past the first page of notifications, a page that fails to load shows the list's retry footer. */
    @Test
    public void laterPageThatFailsOffersItsRetry() throws Exception {
        Activity main = Screens.startSignedIn(app);
        String alice = Screens.token(app);
        String bob = Screens.signIn(0, "seed-bob");
        String carol = Screens.signIn(3, "seed-carol");
        String dave = Screens.signIn(3, "seed-dave");
        // 7 posts each liked by 3 users gives alice 21 like events, so the list has more than one
        // page to load.
        for (int i = 0; i < 7; i++) {
            String post = com.google.gson.JsonParser.parseString(Screens.call("POST", "posts", "{\"title\":\"Nap " + i + "\",\"publicationType\":1}", alice))
                    .getAsJsonObject().get("id").getAsString();
            Screens.call("PUT", "posts/" + post + "/like", null, bob);
            Screens.call("PUT", "posts/" + post + "/like", null, carol);
            Screens.call("PUT", "posts/" + post + "/like", null, dave);
        }
        main.findViewById(R.id.third_image_button).performClick();
        await(main, "\"New\"");
        // The backend is stopped only once the first page is on screen, so only the request for
        // the next page fails.
        Backend.stop();
        RecyclerView list = pagedList(main.getWindow().getDecorView());
        // Scrolling to the last item makes the list ask for its next page, and that request is the
        // one that fails.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);

        String shown = await(main, "#progress_message");
        // The footer is recognised by its progress_message id in the screen description.
        assertTrue(shown, shown.contains("#progress_message"));
    }

    /**
     * Depth-first search of the view tree for a RecyclerView that is shown and backed by a
     * PaginationAdapter; isShown skips lists in hidden parts of the tree, and null means none was
     * found.
     */
    private static RecyclerView pagedList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PaginationAdapter && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = pagedList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls every 50 ms for up to ten seconds, idling 100 ms of looper time each round so delayed
     * main-thread work runs, and stops as soon as the description contains text.
     */
    private static String await(Activity main, String text) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !shown.contains(text)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            Thread.sleep(50);
        }
        return shown;
    }
}
