/*
 * Robolectric tests that drive a feed post's menu and its dialogs against a backend started for
 * each test, then check the outcome by querying the server and inspecting the feed list. Each test
 * starts the activity signed in or out and waits for the feed with awaitFeed. It reaches a dialog
 * either by tapping a menu-sheet entry through its Compose semantics or by calling a presenter
 * action directly, finds the dialog by its fragment tag and confirms it. The looper runs paused,
 * so every wait goes through await, which advances the main looper and polls a condition. The
 * static helpers find rows by reading the data of the list adapter's items, matched by post title
 * and row type.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.function.BooleanSupplier;

import app.feed.PostsFragmentView;
import app.feed.state.PostActionViewState;
import app.feed.state.PostAuthorViewState;
import app.post.Post;
import backend.Backend;
import is.mdk.app.domain.user.BlockRemoveType;
import ru.surfstudio.android.easyadapter.EasyAdapter;
import ru.surfstudio.android.easyadapter.item.BaseItem;
import ru.surfstudio.android.easyadapter.item.BindableItem;

/**
 * The dialogs of a feed post's menu: deleting an own post, a moderator removing a post, the
 * board chooser a board owner confirms before pinning a post, the hide dialog with its two mute
 * confirmations, and the report (claim) dialog. Each is confirmed in its dialog and checked on the server; a post deleted
 * lower in the feed leaves the list in its place.
 * The menu itself opens from a post block's menu button; its collection entry faves the post, then offers and takes back the fave; on the Popular page
 * its confirmations act on that page. A block's rate button likes the post, or opens the login sheet when signed out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class PostMenuDialogsTest {

    /**
     * Set before each test in startServer and handed to Screens to start activities and point the
     * app at the server.
     */
    private Application application;
    /**
     * The port that Backend.start returned, which Screens.useServer gives to the app.
     */
    private int port;

    /**
     * Runs before every test, so each test gets its own backend run; useServer must come after
     * start because it needs the returned port.
     */
    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        Screens.useServer(application, port);
    }

    /**
     * Paired with startServer, so the next test's start does not find a backend still running.
     */
    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void ownPostMenuDeletesThePost() throws Exception {
        Activity main = Screens.startSignedIn(application);
        PostsFragmentView feed = awaitFeed(main);
        tapMenuEntry(main, feed, "Concert tonight", "Menu remove post");

        // The delete confirmation is found in the activity's fragment manager by its tag, unlike
        // the menu sheet, which lives in the feed page's manager.
        DialogFragment confirm = awaitDialog(main, "app.deletepost.DeletePostDialogFragment");
        confirm(confirm);
        // The server check comes first; the second await then waits for the feed view to catch up
        // with it.
        assertTrue("the server no longer serves the post", await(() -> !Screens.get("feed?type=1").contains("Concert tonight")));
        assertTrue("the feed drops the post", await(() -> Screens.withText(feed.requireView(), "Concert tonight") == null));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")   // Robolectric's default window: the feed is longer than its list
    public void ownPostDeletedLowerInTheFeedGivesItsPlaceToTheNextPost() throws Exception {
        Activity main = Screens.startSignedIn(application);
        PostsFragmentView feed = awaitFeed(main);
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        // Drags until the author row's menu button is fully in the window, then records its window
        // position before anything is deleted.
        View menu = dragToRow(list, "Concert tonight", PostAuthorViewState.class, R.id.menu_button);
        int[] before = new int[2], after = new int[2];
        menu.getLocationInWindow(before);
        Screens.touch(menu);
        tapSheetEntry(feed.getParentFragmentManager(), "Menu remove post");
        // Taps the positive button through Screens.touch, like the menu button above, instead of
        // the performClick that confirm uses.
        Screens.touch(((AlertDialog) awaitDialog(main, "app.deletepost.DeletePostDialogFragment").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("the server no longer serves the post", await(() -> !Screens.get("feed?type=1").contains("Concert tonight")));
        // Each poll refills after with the next post's menu-button position; the test passes only
        // when the deleted title is gone and that button sits at the same window y as the deleted
        // one's did, e.g. both at 612.
        assertTrue("the list keeps its place: the next post's author row takes the deleted one's", await(() -> {
            View next = shownRow(list, "Album of the month", PostAuthorViewState.class, R.id.menu_button);
            if (next != null) next.getLocationInWindow(after);
            return Screens.withText(list, "Concert tonight") == null && next != null && after[1] == before[1];
        }));
    }

    @Test
    public void boardOwnerPinsPostThroughBoardChooser() throws Exception {
        Activity main = Screens.startSignedIn(application);
        // alice owns the cats board: the board moderator sheet's pin entry runs this presenter
        // action, which asks for the board.
        PostsFragmentView feed = awaitFeed(main);
        // Calls the presenter directly, so the board moderator sheet itself is not part of this
        // test.
        feed.getPresenter().pinPost(postTitled(feed, "My cat found the sunny spot"));

        DialogFragment chooser = awaitDialog(main, "ui.tagchooser.TagChooserDialog");
        confirm(chooser);
        // The board's feed query answers with a non-empty pinned array once the pin is saved.
        assertTrue("the post is pinned in its board", await(() -> Screens.get("feed?type=1&tagId=105").contains("\"pinned\":[{")));
    }

    @Test
    public void popularPagesBlacklistConfirmationBlacklistsTheAuthor() throws Exception {
        Activity main = Screens.startSignedIn(application);
        PostsFragmentView home = awaitFeed(main);
        View tab = Screens.withText(main.getWindow().getDecorView(), "Popular");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // A one-element array lets the polling lambda hand back the fragment it finds.
        PostsFragmentView[] popular = new PostsFragmentView[1];
        assertTrue("the popular page shows posts", await(() -> {
            for (Fragment f : home.getParentFragmentManager().getFragments())
                if (f != home && f instanceof PostsFragmentView && f.isMenuVisible()) popular[0] = (PostsFragmentView) f;
            return popular[0] != null && ((RecyclerView) popular[0].requireView().findViewById(R.id.recycler)).getChildCount() > 0;
        }));
        tapMenuEntry(main, popular[0], "Fees are down this week", "Menu add to blacklist");
        confirm(awaitDialog(main, "app.inject2.AddUserToBlacklistConfirmDialogFragment"));
        assertTrue("bob is on alice's blacklist", await(() -> Screens.get(main, "users/blacklist").contains("\"bob\"")));
    }

    @Test
    public void moderatorRemovesPostFromDeleteContentDialog() throws Exception {
        // The moderator account signs in through the session interactor from the app's component
        // graph instead of through startSignedIn.
        app.core.AppComponent graph = app.core.AppComponentHolder.INSTANCE.getAppComponent();
        graph.getSessionInteractor().socialLogin(is.mdk.app.domain.user.SocialNetwork.GOOGLE, "seed-dave", false).blockingFirst();
        graph.getEventBus().markProgress(progress.ProgressKey.MAIN);
        // Launches the app, waits up to 10,000 ms for the next activity and starts it.
        Activity main = Screens.start(Screens.awaitNext(Screens.launch(application).get(), 10_000)).get();

        // The feed's presenter opens the dialog for a post and a moderation type, as its post
        // moderation sheet does.
        PostsFragmentView feed = awaitFeed(main);
        Post post = postTitled(feed, "My cat found the sunny spot");
        // This moderation type also blocks the author, which the last assertion checks.
        feed.getPresenter().showPostModeration(post, BlockRemoveType.REMOVE_BLOCK_DAY);

        DialogFragment confirm = awaitDialog(main, "app.moderation.ModerationDeleteContentDialog");
        confirm(confirm);
        assertTrue("the server no longer serves the post", await(() -> !Screens.get("feed?type=1").contains("My cat found the sunny spot")));
        // Checked once without await, after the post's removal has already been seen on the
        // server.
        assertTrue("the author is blocked", Screens.get("users/101").contains("\"isBlocked\":true"));
    }

    /** The feed post menu's hide entry opens the hide dialog over bob's post. */
    private DialogFragment openHideDialog(Activity main) throws Exception {
        PostsFragmentView feed = awaitFeed(main);
        // The presenter's openPostDetails is the call that brings up the dialog with this tag; the
        // feed is awaited again on each call because the method runs twice in one test.
        feed.getPresenter().openPostDetails(postTitled(feed, "Fees are down this week"));
        return awaitDialog(main, "app.hide.dialog.HideDialogView");
    }

    @Test
    public void hideDialogHidesThePost() throws Exception {
        Activity main = Screens.startSignedIn(application);
        tapMenuEntry(main, awaitFeed(main), "Fees are down this week", "Menu hide");
        DialogFragment hide = awaitDialog(main, "app.hide.dialog.HideDialogView");
        // The dialog's first row hides the post and closes the dialog without a further
        // confirmation.
        hide.getDialog().findViewById(R.id.first_text).performClick();
        assertTrue("the dialog closes", await(() -> !hide.isAdded()));
        assertTrue("the server hides the post from alice's feed", await(() -> !Screens.get(main, "feed?type=1").contains("Fees are down this week")));
    }

    @Test
    public void hideDialogMutesTheAuthorAndTheBoard() throws Exception {
        Activity main = Screens.startSignedIn(application);
        DialogFragment hide = openHideDialog(main);
        // The third row leads to the author-mute confirmation, found by its own tag.
        hide.getDialog().findViewById(R.id.third_text).performClick();
        confirm(awaitDialog(main, "app.mute.MuteUserConfirmDialogFragment"));
        assertTrue("the author is muted on the server", await(() -> Screens.get(main, "users/mute").contains("\"bob\"")));

        // The first dialog closed after its choice, so it is opened again for the board mute,
        // whose row and confirmation tag differ.
        hide = openHideDialog(main);
        hide.getDialog().findViewById(R.id.list_title_text).performClick();
        confirm(awaitDialog(main, "app.injection.activity.MuteUserConfirmDialogFragment"));
        assertTrue("the board is muted on the server", await(() -> Screens.get(main, "users/mutedTags").contains("\"Crypto\"")));
    }

    @Test
    public void boardOwnerRemovesPostFromBoardWithCause() throws Exception {
        Activity main = Screens.startSignedIn(application);
        // alice owns the cats board: the board moderator sheet's "remove from board" entry runs this
        // presenter action, which offers the board's deletion causes.
        PostsFragmentView feed = awaitFeed(main);
        // Precondition: the post is in the board before it is removed.
        assertTrue(Screens.get("feed?type=1&tagId=105").contains("My cat found the sunny spot"));
        feed.getPresenter().openPostReport(postTitled(feed, "My cat found the sunny spot"));

        DialogFragment sheet = awaitDialog(main, "app.postdelete.DeletePostFromBoardView");
        RecyclerView causes = sheet.requireView().findViewById(R.id.list);
        // The board's four causes and the app's own extra one.
        assertTrue("the causes are listed", await(() -> causes.getAdapter().getItemCount() == 5 && causes.getChildCount() > 0));
        // Clicking a cause row sends the removal straight away; no confirmation follows.
        causes.getChildAt(0).performClick();
        assertTrue("the post left the board", await(() -> !Screens.get("feed?type=1&tagId=105").contains("My cat found the sunny spot")));
        assertTrue("the sheet closes", await(() -> !sheet.isAdded()));
    }

    @Test
    public void reportEntrySendsClaimToBoardsModerators() throws Exception {
        Activity main = Screens.startSignedIn(application);
        tapMenuEntry(main, awaitFeed(main), "Cat tax", "Menu report post");

        DialogFragment claim = awaitDialog(main, "app.claim.ClaimDialogView");
        // The title and the four reasons name themselves; the spam row sends the claim.
        for (String row : new String[]{"Claim", "Inappropriate content", "Bad behavior", "Breaks the board rules"})
            assertNotNull(row, Screens.withText(claim.requireView(), row));
        // Only the Spam row is clicked; the other rows are only checked to be present.
        Screens.withText(claim.requireView(), "Spam").performClick();
        assertTrue("the dialog closes once the claim is sent", await(() -> !claim.isAdded()));
        // alice owns Cats, so the claim on dave's post there is hers to review.
        assertTrue(app.core.AppComponentHolder.INSTANCE.getAppComponent().getRouter().fetchOwnedTagsCountTotal().blockingGet() == 1);
    }

    @Test
    public void menuButtonsCollectionEntryFavesThePost() throws Exception {
        Activity main = Screens.startSignedIn(application);
        PostsFragmentView feed = awaitFeed(main);
        // The first post block's author row: its menu button opens the post menu sheet.
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        View row = null;
        // Scans only the attached children, which are the rows currently laid out, and stops at
        // the first author row.
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            if (itemAt(list, list.getChildAdapterPosition(list.getChildAt(i))) instanceof PostAuthorViewState) row = list.getChildAt(i);
        }
        Post post = ((PostAuthorViewState) itemAt(list, list.getChildAdapterPosition(row))).getPost();
        // Precondition: the server does not list the signed-in user among the post's favers yet.
        assertFalse(Screens.get("posts/" + post.getId() + "/faved").contains("\"alice\""));
        row.findViewById(R.id.menu_button).performClick();

        // The sheet is shown in the feed page's own fragment manager.
        DialogFragment[] menu = new DialogFragment[1];
        // The sheet must be found by its tag in the page's manager and its dialog must be showing
        // before it is searched.
        assertTrue("the menu sheet opens", await(() -> (menu[0] = (DialogFragment) feed.getParentFragmentManager()
                .findFragmentByTag("SimpleBottomSheetDialog")) != null && menu[0].getDialog() != null && menu[0].getDialog().isShowing()));
        // The Compose root is looked up in the sheet dialog's decor view, and the entry is found
        // in the unmerged semantics tree by the collection string resource.
        SemanticsNode add = ProfileMenuTest.find(((ViewRootForTest) ProfileMenuTest.composeRoot(menu[0].getDialog().getWindow().getDecorView()))
                .getSemanticsOwner().getUnmergedRootSemanticsNode(), application.getString(R.string.menu_add_to_collection));
        assertNotNull("the menu offers the collection entry", add);
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) ProfileMenuTest.property(add, "OnClick")).getAction()).invoke();
        assertTrue("the server lists alice among the post's favers", await(() -> Screens.get("posts/" + post.getId() + "/faved").contains("\"alice\"")));
        assertTrue("the menu closes", await(() -> !menu[0].isAdded()));
        Thread.sleep(1_000);   // the menu button takes one tap a second
        // The same menu now shows the remove-from-collection entry for the faved post, reached
        // through the shared helper.
        tapMenuEntry(main, feed, post.getTitle(), application.getString(R.string.menu_remove_from_collection));
        assertTrue("that entry takes alice off the post's favers", await(() -> !Screens.get("posts/" + post.getId() + "/faved").contains("\"alice\"")));
    }

    @Test
    public void likeButtonOfAPostBlockLikesThePost() throws Exception {
        Activity main = Screens.startSignedIn(application);
        // Returns the liked post's id so the server check can read that post.
        long id = likeFirstUnliked(awaitFeed(main));
        assertTrue("the server holds alice's like", await(() -> Screens.get(main, "posts/" + id).contains("\"rate\":1")));
    }

    @Test
    public void signedOutLikeOpensTheLoginSheet() throws Exception {
        Activity main = Screens.startSignedOut(application);
        likeFirstUnliked(awaitFeed(main));
        // Signed out, the rate button leads to an AuthDialogView in the activity's manager instead
        // of a like.
        assertTrue("the login sheet opens", await(() -> ((FragmentActivity) main).getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof app.auth.AuthDialogView)));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the left rate button of the action block of the first post the user has not liked; returns its id. */
    private static long likeFirstUnliked(PostsFragmentView feed) {
        // Looks only at the attached rows, and takes the first action row whose post's rate is not
        // liked.
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        View block = null;
        Post post = null;
        for (int i = 0; block == null && i < list.getChildCount(); i++) {
            Object data = itemAt(list, list.getChildAdapterPosition(list.getChildAt(i)));
            if (data instanceof PostActionViewState && !((PostActionViewState) data).getPost().getRate().isLiked()) {
                block = list.getChildAt(i);
                post = ((PostActionViewState) data).getPost();
            }
        }
        // block stays null when no attached action row qualifies, so the call needs such a row on
        // screen.
        block.findViewById(R.id.first_icon_button).performClick();
        return post.getId();
    }

    /** Finger drags up [list] until the post's row of [type] shows its view [id] whole; that view. */
    static View dragToRow(RecyclerView list, String title, Class<?> type, int id) throws Exception {
        // at receives the list's window position; each drag starts 20 px above the list's bottom
        // and ends 60 px higher, e.g. with top 100 and height 400 it drags from 480 to 420.
        View shown = null;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // shownRow is checked before each drag, so a row already in view needs no drag; after 30
        // drags without success the method returns null.
        for (int i = 0; i < 30 && (shown = shownRow(list, title, type, id)) == null; i++) {
            Screens.drag(list, 160, at[1] + list.getHeight() - 20, 160, at[1] + list.getHeight() - 80);
            // Waits for the fling to settle so the next check sees final positions.
            await(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        return shown;
    }

    /** The view [id] of the post's row of [type] when the whole view is in the window, or null. */
    static View shownRow(RecyclerView list, String title, Class<?> type, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows that are being removed have no adapter position, so they are treated as having
            // no data.
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            Object data = position < 0 ? null : itemAt(list, position);
            Post post = data instanceof PostAuthorViewState ? ((PostAuthorViewState) data).getPost()
                    : data instanceof PostActionViewState ? ((PostActionViewState) data).getPost() : null;
            View view = list.getChildAt(i).findViewById(id);
            // type.isInstance is tested first, so post is never read when the row is neither an
            // author nor an action row.
            if (type.isInstance(data) && post.getTitle().equals(title) && Screens.fullyShown(view)) return view;
        }
        return null;
    }

    /**
     * Reads the data of the list adapter's item at a position; items that are not bindable give
     * null, which the callers' instanceof checks skip.
     */
    static Object itemAt(RecyclerView list, int position) {
        BaseItem item = ((EasyAdapter) list.getAdapter()).getItems().get(position);
        return item instanceof BindableItem ? ((BindableItem<?>) item).getData() : null;
    }

    /**
     * Scans the whole adapter rather than the attached rows, so it finds posts scrolled out of
     * view; an absent title fails the test.
     */
    static Post postTitled(PostsFragmentView feed, String title) {
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object data = itemAt(list, i);
            if (data instanceof PostAuthorViewState && ((PostAuthorViewState) data).getPost().getTitle().equals(title)) {
                return ((PostAuthorViewState) data).getPost();
            }
        }
        throw new AssertionError("the feed shows " + title);
    }

    /** Taps the menu button of the post's author block in the feed, then the menu sheet's entry showing [entry]. */
    static void tapMenuEntry(Activity main, PostsFragmentView feed, String title, String entry) throws Exception {
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        int[] position = {-1};
        // Each poll scans again until the title's author row is found, then scrolls to it again
        // until a view holder exists for that position.
        assertTrue("the feed scrolls to " + title, await(() -> {   // the page may still be loading, its images moving the rows
            for (int i = 0; i < list.getAdapter().getItemCount() && position[0] < 0; i++) {
                Object data = itemAt(list, i);
                if (data instanceof PostAuthorViewState && ((PostAuthorViewState) data).getPost().getTitle().equals(title)) position[0] = i;
            }
            if (position[0] >= 0) list.scrollToPosition(position[0]);
            return position[0] >= 0 && list.findViewHolderForAdapterPosition(position[0]) != null;
        }));
        // The holder is fetched again here; the await above guarantees it exists.
        list.findViewHolderForAdapterPosition(position[0]).itemView.findViewById(R.id.menu_button).performClick();
        // The author block shows its sheet in the feed fragment's own fragment manager.
        tapSheetEntry(feed.getParentFragmentManager(), entry);
    }

    /** Taps the entry showing [entry] in the post menu sheet shown in [fm]. */
    static void tapSheetEntry(FragmentManager fm, String entry) throws Exception {
        DialogFragment[] shown = new DialogFragment[1];
        // The sheet is found by its tag and must have its view, which holds the Compose content.
        assertTrue("the post's menu is shown", await(() -> (shown[0] = (DialogFragment) fm
                .findFragmentByTag("SimpleBottomSheetDialog")) != null && shown[0].getView() != null));
        DialogFragment sheet = shown[0];
        // Searches the unmerged semantics tree, so an entry's text node is found by itself.
        androidx.compose.ui.semantics.SemanticsNode node = ProfileMenuTest.find(((androidx.compose.ui.platform.ViewRootForTest)
                ProfileMenuTest.composeRoot(sheet.requireView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), entry);
        assertTrue("the post's menu offers " + entry, node != null);
        ((kotlin.jvm.functions.Function0<?>) ((androidx.compose.ui.semantics.AccessibilityAction<?>) ProfileMenuTest.property(node, "OnClick")).getAction()).invoke();
        // Lets the work posted by the click run before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    static PostsFragmentView awaitFeed(Activity main) throws Exception {
        PostsFragmentView[] found = new PostsFragmentView[1];
        // Searches nested managers for a resumed feed whose adapter holds at least 15 items and
        // whose list has laid-out rows.
        assertTrue("the feed shows posts", await(() -> {
            found[0] = find(((FragmentActivity) main).getSupportFragmentManager(), PostsFragmentView.class);
            if (found[0] == null || found[0].getView() == null) return false;
            RecyclerView list = found[0].requireView().findViewById(R.id.recycler);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= 15 && list.getChildCount() > 0;
        }));
        return found[0];
    }

    /**
     * Looks the tag up only in the activity's support manager, and waits until the dialog is
     * actually showing.
     */
    static DialogFragment awaitDialog(Activity main, String tag) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue("the dialog " + tag + " is shown", await(() -> {
            Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
            dialog[0] = f instanceof DialogFragment ? (DialogFragment) f : null;
            return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing();
        }));
        return dialog[0];
    }

    /**
     * Works only for dialogs built as AlertDialog; the cast fails for any other kind.
     */
    private static void confirm(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button's posted work before the caller's next wait.
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Polls for up to 10,000 ms of wall-clock time and returns false on timeout, which the callers
     * turn into failed assertions.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // With the looper paused, this advances the main looper's clock by 100 ms and runs the
            // tasks that fall due, such as delays and animations.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            // A real sleep that gives the server and background threads time to move on between
            // polls.
            Thread.sleep(50);
        }
        return false;
    }
}
