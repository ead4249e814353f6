/*
 * Tests the board page against a per-test local server, reaching it from a feed post's board name,
 * from a board route by id or url, and from a link opened through the splash screen while signed
 * out. Screens are read as text descriptions and polled for up to fifteen seconds while the paused
 * looper is idled by hand. Subscription, mute and reload results are confirmed either on the
 * server or by content that only a fresh load from the server can bring. Some tests change the
 * server through direct API calls signed in as a second seeded user, so the page can only show the
 * change after a reload.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import app.nav.FeedTabRoute;
import app.nav2.MainTab;
import is.mdk.app.base.app.analytics.source.EntrySource;
import is.mdk.app.base_ui.dialog.bottom.BottomMenuDialogFragment;
import is.mdk.app.base_ui.dialog.bottom.BottomMenuItem;
import backend.Backend;
import is.mdk.app.f_splash.SplashActivityView;

/**
 * The board page: a post's board name in the feed opens it (FeedTabRoute to BoardActivityView,
 * which shows the BoardFragment of app/board/wiring); it loads the board from the server, shows
 * its header, and its join button changes the user's subscription on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BoardPageTest {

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

    /**
     * Polls the activity's description until it contains the text or fifteen seconds pass, and
     * returns the last description either way, so each caller must assert on the result itself.
     */
    private static String await(Activity activity, String text) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end && !shown.contains(text)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(activity);
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void boardNameInFeedOpensBoardPageWhoseJoinButtonUnsubscribes() throws Exception {
        Activity main = Screens.startSignedIn(app);
        await(main, "My cat found the sunny spot");
        // The first post is alice's in Cats; its header's board name opens the board.
        main.getWindow().getDecorView().findViewById(R.id.follower_text).performClick();
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull("the board name opens a screen", next);
        Activity board = Screens.start(next).get();
        // The class is compared by its simple name, so the test does not need to reference the
        // board activity type.
        assertEquals("BoardActivityView", board.getClass().getSimpleName());

        String shown = await(board, "All things feline.");
        System.out.println(shown);
        assertTrue("the header shows the board's title", shown.contains("\"Cats\""));
        assertTrue("the header shows the board's description", shown.contains("\"All things feline.\""));
        assertTrue("alice is a member of Cats", shown.contains("\"Board subscribed\""));

        // The join button's id is resolved by name at runtime through getIdentifier.
        View join = board.findViewById(board.getResources().getIdentifier("board_message_button", "id", board.getPackageName()));
        join.performClick();
        shown = await(board, "\"Board subscribe\"");
        assertTrue("the button turns to join", shown.contains("\"Board subscribe\""));
        // The board is fetched again from the server, so this checks the subscription change was
        // sent, not only that the button changed.
        assertFalse("the server no longer counts alice in Cats", AppComponentHolder.INSTANCE.getAppComponent()
                .getSettingsStore().fetchBoardByUrl("cats").blockingGet().isSubscribed());
    }

    @Test
    public void unknownBoardShowsTheError() throws Exception {
        Screens.startSignedIn(app);
        // Opens the board page by an id the seeded server has no board for, with no url, so
        // loading must fail.
        Intent intent = new FeedTabRoute(MainTab.FEED, 9_999L, EntrySource.POST, null, 0, false).createIntent(app);
        Activity board = Screens.start(intent).get();
        String error = app.getString(R.string.error_generic);
        String shown = await(board, error);
        assertTrue("the page tells the board could not be loaded", shown.contains("\"" + error + "\""));
        // In the description, a view id followed by a quoted text marks a view that shows text;
        // the header's followers field must show none.
        assertFalse("no board header is shown", shown.contains("#board_followers_text \""));
    }

    @Test
    public void toolbarBackArrowClosesThePage() throws Exception {
        Screens.startSignedIn(app);
        // The board is opened by its url "cats" with id 0, rather than by id.
        Activity board = Screens.start(new FeedTabRoute(MainTab.FEED, 0L, EntrySource.POST, "cats", 0, false).createIntent(app)).get();
        await(board, "All things feline.");
        View back = Screens.navigationButton(board.findViewById(R.id.board_toolbar));
        assertTrue("the toolbar shows its back arrow", Screens.fullyShown(back));
        Screens.touch(back);
        // The check runs right after the touch, with no looper idling in between.
        assertTrue("the back arrow closes the page", board.isFinishing());
    }

    /** Opens Cats' page, taps the header's menu button and picks [item] in the menu; returns the dialog it opens. */
    private static DialogFragment openMenuEntry(Application app, BottomMenuItem item) throws Exception {
        // Each call signs in again and opens a fresh Cats page, so every menu test starts from the
        // same state.
        Screens.startSignedIn(app);
        Intent intent = new FeedTabRoute(MainTab.FEED, 0L, EntrySource.POST, "cats", 0, false).createIntent(app);
        FragmentActivity board = (FragmentActivity) Screens.start(intent).get();
        await(board, "All things feline.");
        board.findViewById(R.id.board_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is found by the tag it is shown under; its click callback is invoked directly
        // with the item, skipping the menu's own rows.
        BottomMenuDialogFragment menu = (BottomMenuDialogFragment) board.getSupportFragmentManager()
                .findFragmentByTag("SimpleBottomSheetDialog");
        assertNotNull("the menu button opens the menu", menu);
        menu.getDoOnClick().invoke(item);
        ShadowLooper.idleMainLooper();
        // The first dialog fragment other than the menu is returned; null if the item opened none,
        // which makes the caller's getClass call throw.
        for (androidx.fragment.app.Fragment f : board.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f != menu) return (DialogFragment) f;
        return null;
    }

    @Test
    public void menuMuteAsksAndMutesTheBoard() throws Exception {
        DialogFragment dialog = openMenuEntry(app, BottomMenuItem.MUTE);
        assertEquals("MuteUserConfirmDialogFragment", dialog.getClass().getSimpleName());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait runs on the dialog's activity, the board page, for the text of the
        // board_not_found resource, which the test expects once the confirmed mute has been
        // answered.
        String done = app.getString(R.string.board_not_found);
        assertTrue("the server's answer to the mute shows", await(dialog.requireActivity(), done).contains("\"" + done + "\""));
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void boardLinkOpenedSignedOutShowsItsPosts() throws Exception {
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of the default handler; the
        // plugins are reset in finally so later tests get the default handler back, and an empty
        // list prints as "[]".
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            // A view intent aimed at the splash activity; the splash then starts the board page,
            // whose intent is awaited for up to ten seconds and started by hand.
            Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://site.example/b/cats")).setClassName(app, SplashActivityView.class.getName());
            Activity board = Screens.start(Screens.awaitNext(Screens.start(link).get(), 10_000)).get();
            assertTrue("the board shows its posts", await(board, "My cat found the sunny spot").contains("\"My cat found the sunny spot\""));
            assertEquals("nothing is left uncaught (no users/me answered 401)", "[]", uncaught.toString());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp") // tall enough to show the board's third post
    public void pullReloadsTheBoardAndStopsTheSpinner() throws Exception {
        Screens.startSignedIn(app);
        Activity board = Screens.start(new FeedTabRoute(MainTab.FEED, 0L, EntrySource.POST, "cats", 0, false).createIntent(app)).get();
        await(board, "All things feline.");
        // The post is created over the API after the page has loaded, so only the pull's reload
        // can bring it onto the page.
        Screens.call("POST", "posts", "{\"title\":\"Fresh in Cats\",\"categoryId\":105}", Screens.signIn(0, "seed-bob"));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = board.findViewById(R.id.board_srl);
        Screens.pull(refresh, 160, 100, 500);
        String shown = await(board, "Fresh in Cats");
        assertTrue("the post added meanwhile shows", shown.contains("\"Fresh in Cats\""));
        // The spinner is checked only after the new post is seen, so the reload has already
        // answered.
        assertFalse("the spinner stops", refresh.isRefreshing());
    }

    @Test
    public void headerScrollsAwayWithTheListAndComesBackAtItsTopWhereAPullReloads() throws Exception {
        Screens.startSignedIn(app);
        // Here the post is added before the page opens, so it is in the first load and the list is
        // long enough to scroll the header away.
        Screens.call("POST", "posts", "{\"title\":\"Fresh in Cats\",\"categoryId\":105}", Screens.signIn(0, "seed-bob"));
        Activity board = Screens.start(new FeedTabRoute(MainTab.FEED, 0L, EntrySource.POST, "cats", 0, false).createIntent(app)).get();
        await(board, "Cat tax");
        View window = board.getWindow().getDecorView(), header = board.findViewById(R.id.app_bar);
        // Each drag moves a finger up 100 px, and 300 ms of looper time lets the scroll settle; at
        // most twelve drags are tried before the assertion.
        for (int i = 0; i < 12 && !Screens.fullyShown(Screens.withText(window, "Fresh in Cats")); i++) {
            Screens.drag(window, 160, 430, 160, 330);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertTrue("drags up bring the third post fully into the window", Screens.fullyShown(Screens.withText(window, "Fresh in Cats")));
        assertFalse("the header has scrolled away", Screens.fullyShown(header));
        for (int i = 0; i < 12 && !Screens.fullyShown(header); i++) {
            // Drags of 200 px downward, starting in the list rather than at its top, scroll the
            // list back until the header is whole again.
            Screens.drag(window, 160, 150, 160, 350);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertTrue("drags down show the header", Screens.fullyShown(header));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = board.findViewById(R.id.board_srl);
        assertFalse("drags down the list's middle start no refresh", refresh.isRefreshing());
        // The subscription is changed only on the server, so the count text can change to "4" on
        // the page only through the pull's reload.
        Screens.call("PUT", "tags/105/subscribe", null, Screens.signIn(0, "seed-bob"));
        Screens.pull(refresh, 160, 100, 500);
        assertTrue("the pull reloads the board", await(board, "#board_count_text \"4\"").contains("#board_count_text \"4\""));
    }
}
