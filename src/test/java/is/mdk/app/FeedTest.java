/*
 * Robolectric tests of the main screen's feed tab against a local backend started before each test
 * and stopped after it. Each test starts the main screen signed in, waits until the feed list
 * holds rows, then checks what the list shows or what a touch does. Shares are checked by reading
 * the intent Robolectric records instead of launching, and the server's counts are read back with
 * Screens.get. The backend's request log, Backend.requests, proves when no feed page was fetched
 * again.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import app.feed.state.PostActionViewState;
import app.post.Post;
import backend.Backend;
import is.mdk.app.cf_posts.feed.view.FeedActionView;
import is.mdk.app.domain.user.SocialNetwork;
import paged.feed.PagedFeedFragmentView;
import progress.ProgressKey;
import ru.surfstudio.android.easyadapter.EasyAdapter;
import ru.surfstudio.android.easyadapter.item.BindableItem;

/**
 * The main screen opens on its feed tab: the paged feed with the home and popular pages, each a
 * feed list whose presenter loads the posts from the server (PostApi `feed`) and shows them as
 * post blocks with their titles. A post block's share button opens the share sheet with the post's link; the shared
 * row keeps its place and shows the new count.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {

    private Application app;
    private int port;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        Screens.useServer(app, port);
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void feedTabShowsPostsFromServer() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // Lets the main screen attach its fragments before the feed fragment is looked up by tag.
        ShadowLooper.idleMainLooper();

        Fragment feed = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PagedFeedFragmentView");
        assertTrue("the main screen opens on the feed tab", feed instanceof PagedFeedFragmentView);

        String shown = "";
        // Its own 15-second poll, keeping the last screen description so it can be printed below
        // whether or not the title showed.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            if (shown.contains("My cat found the sunny spot")) break;
            Thread.sleep(50);
        }
        System.out.println(shown);
        // The description lists a view's id after "#" followed by its quoted text.
        assertTrue("the feed shows the hottest post's title", shown.contains("#text_bottom \"My cat found the sunny spot\""));
        assertTrue("the post block shows its author", shown.contains("#status_text \"alice\""));
        assertTrue("the post block shows its board", shown.contains("cats"));

        // Every post of the server's feed is in the list: each post is an author, a title and an
        // action block.
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        // Each post takes three rows, so five posts need at least 15 items.
        assertTrue("the list holds the five posts of the feed", PostMenuDialogsTest.await(() -> list.getAdapter().getItemCount() >= 5 * 3));

        // bob posts meanwhile; a finger's pull down from the list's top reloads the feed with bob's post.
        int before = list.getAdapter().getItemCount();
        Screens.call("POST", "posts", "{\"title\":\"Fresh from bob\"}", Screens.signIn(0, "seed-bob"));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // A 400 px downward pull at x 160, starting 10 px below the list's top.
        Screens.pull(feed.requireView().findViewById(R.id.feed_refresh_layout_id), 160, at[1] + 10, at[1] + 410);
        assertTrue("the feed reloads", PostMenuDialogsTest.await(() -> list.getAdapter().getItemCount() > before));
        assertTrue("bob's post shows", PostMenuDialogsTest.await(() -> {
            // Scrolls 300 px on each try so rows further down get bound and can be searched.
            list.scrollBy(0, 300);
            return Screens.withText(list, "Fresh from bob") != null;
        }));
    }

    @Test
    @Config(qualifiers = "w320dp-h1600dp") // tall enough to lay out the rows below the sized avatars
    public void shareButtonOpensShareSheetWithPostLinkAndCountsTheShare() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        Fragment feed = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PagedFeedFragmentView");
        FeedActionView[] actions = new FeedActionView[1];
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the feed shows a post's action block", PostMenuDialogsTest.await(() -> {
            list[0] = feed.getView() == null ? null : feed.requireView().findViewById(R.id.recycler);
            // Scans the bound rows; if several are action blocks, the last one found is kept.
            for (int i = 0; list[0] != null && i < list[0].getChildCount(); i++) {
                if (list[0].getChildAt(i) instanceof FeedActionView) actions[0] = (FeedActionView) list[0].getChildAt(i);
            }
            return actions[0] != null;
        }));
        // The adapter item at that row's position carries the post whose link the share must
        // contain.
        Object item = ((EasyAdapter) list[0].getAdapter()).getItems().get(list[0].getChildAdapterPosition(actions[0]));
        Post post = ((PostActionViewState) ((BindableItem<?>) item).getData()).getPost();

        // The action block's share button.
        View share = actions[0].findViewById(R.id.secondary_button);
        while (!share.hasOnClickListeners()) share = ((ViewGroup) share).getChildAt(0);
        share.performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric records the started activity instead of launching it; the chooser wraps the
        // real send intent.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("sharing opens the system's share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with /i/ followed by the post's short code.
        assertTrue("the post's link is shared", send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/i/" + post.getShortCode()));
        assertTrue("the server counts the share", PostMenuDialogsTest.await(() -> Screens.get("posts/" + post.getId()).contains("\"shares\":1")));
    }

    @Test
    public void sharedRowStaysInPlaceWithItsNewCount() throws Exception {
        Activity main = Screens.startSignedIn(app);
        RecyclerView list = PostMenuDialogsTest.awaitFeed(main).requireView().findViewById(R.id.recycler);
        View share = PostMenuDialogsTest.dragToRow(list, "Album of the month", PostActionViewState.class, R.id.secondary_button);
        int[] before = new int[2], after = new int[2];
        share.getLocationInWindow(before);
        View row = share;
        while (row.getParent() != list) row = (View) row.getParent();
        // The post comes from the adapter item at the row's position, giving the id to read the
        // share count from the server.
        Post post = ((PostActionViewState) PostMenuDialogsTest.itemAt(list, list.getChildAdapterPosition(row))).getPost();
        // Snapshot of the request log, so the last check sees only requests made after the share.
        int sent = Backend.requests.size();
        // The touch goes to the share block's inner image button.
        Screens.touch(share.findViewById(R.id.image_button));
        assertNotNull("the share sheet opens", Screens.awaitNext(main, 5_000));
        assertTrue("the server counts the share", PostMenuDialogsTest.await(() -> Screens.get("posts/" + post.getId()).contains("\"shares\":1")));
        assertTrue("the shared row stays in place and shows the share", PostMenuDialogsTest.await(() -> {
            View shown = PostMenuDialogsTest.shownRow(list, "Album of the month", PostActionViewState.class, R.id.secondary_button);
            if (shown != null) shown.getLocationInWindow(after);
            // The row is found again and must sit at the same window y as before and show a count
            // of "1".
            return shown != null && after[1] == before[1] && "1".contentEquals(((android.widget.TextView) shown.findViewById(R.id.label_text)).getText());
        }));
        assertTrue("no feed page is requested", Backend.requests.subList(sent, Backend.requests.size()).stream().noneMatch(r -> r.startsWith("GET /feed?")));
    }

    /** A link post's card, touched, shares the link's address. */
    @Test
    public void linkCardTouchedSharesItsAddress() throws Exception {
        Screens.call("POST", "posts", "{\"title\":\"Cat link\",\"tagId\":105,\"mediaItems\":[{\"type\":4,"
                + "\"sourceUrl\":\"https://example.com/cats\",\"text\":\"Cats site\"}]}", Screens.signIn(0, "seed-alice"));
        Activity main = Screens.startSignedIn(app);
        RecyclerView list = PostMenuDialogsTest.awaitFeed(main).requireView().findViewById(R.id.recycler);
        View[] card = new View[1], row = new View[1];
        assertTrue("the feed shows the link's card", PostMenuDialogsTest.await(() -> {
            // Takes the first bound row holding a card, scrolling 300 px down each time none is
            // found.
            for (int i = 0; card[0] == null && i < list.getChildCount(); i++) card[0] = (row[0] = list.getChildAt(i)).findViewById(R.id.card);
            if (card[0] == null) list.scrollBy(0, 300);
            return card[0] != null;
        }));
        // The card's row scrolls up to the list's top, so the whole card is in the window.
        list.scrollBy(0, row[0].getTop());
        ShadowLooper.idleMainLooper();
        Screens.touch(card[0]);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // a single tap, once no second one follows
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("the touch opens the share sheet", chooser);
        // The shared text is exactly the link's own address, not the post's link.
        assertEquals("https://example.com/cats", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
