/*
 * Robolectric tests that drive the app's real feed screens against a local backend, started before
 * each test and stopped after it. A test that needs its own content posts it through Screens.call
 * as seed-alice before the main screen opens, so the feed's first load already holds it. It then
 * starts the main screen signed in or out, touches or drags views, and checks both what the views
 * show and the server's copy of the post read back with Screens.get. The main looper is paused, so
 * every wait goes through await, which idles the looper between checks. The private helpers find
 * fragments, sheets, rows and text by walking fragment managers and view trees.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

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

import app.feed.PostsFragmentView;
import app.core.AppComponentHolder;
import app.nav.CreatePostScreen;
import app.nav.PostEditMode;
import backend.Backend;
import is.mdk.app.base.app.analytics.source.ScreenSource;
import is.mdk.app.domain.tag.Tag;

/**
 * The feed list's controls, reached from the main screen's feed tab: the explore control switches
 * the list to two columns, its sort button opens the feed type sheet and, for the top feed, the
 * period sheet. The post editor's rules link shows the chosen board's rules in the rules sheet. A carousel post opens
 * only on a touch; a double tap on it likes the post or takes the like back, and its row shows the server's rate.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedControlsTest {

    /**
     * Set before each test; used to start screens and to read the string resources the assertions
     * compare against.
     */
    private Application app;

    /**
     * Runs before every test and is paired with stopServer after it, so each test talks to a
     * server it started itself.
     */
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
    public void layoutButtonSwitchesFeedToTwoColumns() throws Exception {
        Activity main = Screens.startSignedIn(app);
        PostsFragmentView feed = shownFeed(main);
        // Fetched once and kept: the layout switch swaps only the list's layout manager, not the
        // list view.
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);

        Screens.touch(feed.requireView().findViewById(R.id.layout_button));
        // The swap happens when the looper runs, so the test polls rather than checking right
        // after the touch.
        await(() -> list.getLayoutManager() instanceof StaggeredGridLayoutManager);

        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        TextView[] title = new TextView[1];
        // Waits for a cell whose title is bound with non-empty text; the grid rebinds its rows
        // after the switch, so an earlier lookup could find an empty title.
        await(() -> (title[0] = list.findViewById(R.id.detail_title)) != null && title[0].length() > 0);
        // The title's grandparent is taken as the cell, so the touch lands at the cell's middle
        // rather than on the title text.
        Screens.touch((View) title[0].getParent().getParent());
        Intent next = Screens.awaitNext(main, 5_000);
        // The intent's EXTRA_FIRST is read as the post id, and the server's copy of that post must
        // contain the touched cell's title. This ties the opened screen to the touched cell, not
        // just to some post; a missing extra reads as 0 and queries posts/0.
        assertTrue("a touch at a cell's middle opens its post", next != null && next.getComponent().getClassName().endsWith("PostActivityView")
                && Screens.get("posts/" + next.getLongExtra("EXTRA_FIRST", 0)).contains(title[0].getText()));
    }

    @Test
    public void animatedCoverCellLeavesTheTwoColumnWindowAndComesBackThenOneColumnReturns() throws Exception {
        // Posted before the main screen starts, so the feed's first load includes this post with
        // its single media item.
        Screens.call("POST", "posts", "{\"title\":\"Cat gif link\",\"categoryId\":105,\"contentType\":16,\"mediaItems\":[{\"type\":4,"
                + "\"sourceUrl\":\"https://example.com/cat.gif\",\"width\":400,\"height\":300}]}", Screens.signIn(0, "seed-alice"));
        PostsFragmentView feed = shownFeed(Screens.startSignedIn(app));
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        Screens.touch(feed.requireView().findViewById(R.id.layout_button));
        await(() -> list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        int[] at = new int[2];
        // at holds the list's window x and y; every drag below is an offset from it.
        list.getLocationInWindow(at);
        // Short drags in the list's upper part (the layout's snackbar covers its lower edge): up, down, up again.
        for (float[] drag : new float[][] {{200, 100}, {100, 200}, {200, 100}}) {
            // Whether the cell is in the window before this drag direction starts; the inner loop
            // runs until that flips.
            boolean shown = Screens.withText(list, "Cat gif link") != null;
            // Up to 40 drags of 100 px each, stopping as soon as the cell's visibility changes
            // from what it was.
            for (int i = 0; i < 40 && (Screens.withText(list, "Cat gif link") != null) == shown; i++) {
                Screens.drag(list, at[0] + 80, at[1] + drag[0], at[0] + 80, at[1] + drag[1]);
                // Gives the scroll half a second of looper time to settle and bind or recycle rows
                // before visibility is checked again.
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            }
            // Fails if 40 drags in this direction never moved the cell in or out.
            assertTrue("the drags take the animated cell in or out of the window", (Screens.withText(list, "Cat gif link") != null) != shown);
        }
        Screens.touch(feed.requireView().findViewById(R.id.layout_button));
        // The second touch toggles back: the layout manager must no longer be the grid and the
        // list must hold rows again.
        await(() -> !(list.getLayoutManager() instanceof StaggeredGridLayoutManager) && list.getChildCount() > 0);
    }

    @Test
    public void topSortAsksForPeriodAndShowsIt() throws Exception {
        Activity main = Screens.startSignedIn(app);
        PostsFragmentView feed = shownFeed(main);

        Screens.touch(feed.requireView().findViewById(R.id.sorts_button));
        // The top choice opens a second sheet; clickInSheet waits for whichever sheet shows, so
        // the next call finds the period sheet.
        clickInSheet(main, app.getString(R.string.sort_top));
        clickInSheet(main, app.getString(R.string.period_week));

        TextView sortLabel = feed.requireView().findViewById(R.id.sorts_button_text);
        // The label shows the combined top-and-week string only once both choices are applied;
        // contentEquals compares it with the CharSequence the TextView holds.
        await(() -> app.getString(R.string.sort_top_week).contentEquals(sortLabel.getText()));
    }

    @Test
    public void postEditorsRulesLinkShowsTheBoardsRulesAndCloses() throws Exception {
        Screens.startSignedIn(app);
        // The board is fetched through the app's own settings store and blocks until it arrives,
        // so the editor opens with a real board.
        Tag cats = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("cats").blockingGet();
        // The image post editor as the board page's post-type sheet opens it for the board.
        FragmentActivity editor = (FragmentActivity) Screens.start(new CreatePostScreen(PostEditMode.NEW.getId(), null, cats,
                ScreenSource.TAG).createIntent(app)).get();
        // Lets the editor bind its views before its rules link is clicked.
        ShadowLooper.idleMainLooper();
        // Its rules link loads the board's rules (`tags/{id}/rules`) into the rules sheet.
        editor.findViewById(R.id.rulesTextView).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // Both the fragment tagged RulesDialogFragment and its dialog must exist; the dialog is
        // created after the fragment is added, so checking the fragment alone could pass too
        // early.
        await(() -> (sheet[0] = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("RulesDialogFragment")) != null
                && sheet[0].getDialog() != null);
        View root = sheet[0].getDialog().getWindow().getDecorView();
        assertTrue("the board's rules are shown", withText(root, "Be kind. Cats only.") != null);
        // The footer text is the source_url string formatted with the board's url name.
        assertTrue("the footer names the board", withText(root, app.getString(R.string.source_url, "cats")) != null);

        root.findViewById(R.id.close_button).performClick();
        ShadowLooper.idleMainLooper();
        // Either a cleared or a hidden dialog counts as dismissed.
        assertTrue("close dismisses the sheet", sheet[0].getDialog() == null || !sheet[0].getDialog().isShowing());
    }

    /** The feed page the main screen shows once its first posts are in. */
    private static PostsFragmentView shownFeed(Activity main) throws Exception {
        // The lambda fills the one-element array, and its last value, the one that passed the
        // check, is returned.
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        PostsFragmentView[] found = new PostsFragmentView[1];
        await(() -> {
            found[0] = find(fm, PostsFragmentView.class);
            if (found[0] == null || found[0].getView() == null) return false;
            // A resumed, shown feed fragment is not enough: its list must also have rows, so
            // callers can read or touch them at once.
            RecyclerView list = found[0].requireView().findViewById(R.id.recycler);
            return list.getChildCount() > 0;
        });
        return found[0];
    }

    /** Taps the option with this text in the bottom sheet that is showing. */
    private static void clickInSheet(Activity main, String text) throws Exception {
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        View[] option = new View[1];
        // The sheet may open a moment after the touch, so the whole search repeats until await's
        // deadline.
        await(() -> {
            DialogFragment sheet = find(fm, DialogFragment.class);
            if (sheet == null || sheet.getDialog() == null) return false;
            View root = sheet.getDialog().getWindow().getDecorView();
            RecyclerView rows = findList(root);
            // Each row is scrolled into view before its text is checked, since rows outside the
            // window are not bound; the loop stops at the first match.
            for (int i = 0; option[0] == null && rows != null && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                option[0] = withText(root, text);
            }
            // Covers sheets without a list, or text outside it such as a header, by searching the
            // whole dialog window.
            option[0] = option[0] != null ? option[0] : withText(root, text);
            return option[0] != null;
        });
        // Touches the clickable row that withText climbed to, not just its text.
        Screens.touch(option[0]);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && (f.getView() == null || f.getView().isShown()
                    || f instanceof DialogFragment)) {
                return (T) f;
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView in the view tree, or null if there is none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly rather than a substring. From the match it climbs to the
     * first clickable ancestor; if none is clickable it returns the topmost view it reaches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // The tappable view is the text or the row holding it.
            View row = view;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lets a condition throw, unlike a plain boolean supplier, so lookups on views that are not
     * there yet can fail freely.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls for up to 15 seconds of wall time. Each round runs 100 ms of looper time, checks the
     * condition, treats any exception as "not yet", then sleeps 50 ms of real time so the server's
     * threads can answer. After the deadline, one last check outside the try lets an exception or
     * a failed assertion surface.
     */
    private static void await(Check condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                if (condition.ok()) return;
            } catch (Exception ignored) {
                // not there yet
            }
            Thread.sleep(50);
        }
        assertTrue("condition met in time", condition.ok());
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void carouselOpensItsPostOnlyOnATouch() throws Exception {
        String id = carouselPost();
        // Signed out, so the double tap below should ask for login instead of sending a like.
        Activity main = Screens.startSignedOut(app);
        ViewPager2 pager = carousel(main);
        // A one-second wait must open nothing, so binding the carousel alone starts no screen.
        assertNull("the bound carousel opens nothing", Screens.awaitNext(main, 1_000));
        // A finger's swipe to the left turns the page.
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // A 300 px swipe from right to left at the same height.
        Screens.drag(pager, at[0] + 350, at[1] + 100, at[0] + 50, at[1] + 100);
        // Page index 1 is the second of the post's two photos.
        await(() -> pager.getCurrentItem() == 1);
        assertNull("a page turn opens nothing", Screens.awaitNext(main, 1_000));
        PostDetailTest.doubleTap(pager);
        // The login sheet is matched by its class name and dismissed so the following touch
        // reaches the carousel.
        PostMenuDialogsTest.awaitDialog(main, "app.auth.AuthDialogView").dismiss();
        // The server's copy still has no likes.
        assertTrue("signed out, a double tap sends no like", Screens.get("posts/" + id).contains("\"likes\":0"));
        Screens.touch(pager);
        Intent next = Screens.awaitNext(main, 5_000);
        assertTrue("a touch opens the post", next != null && next.getComponent().getClassName().endsWith("PostActivityView"));
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void doubleTapsOnACarouselLikeThePostAndTakeTheLikeBack() throws Exception {
        String id = carouselPost();
        ViewPager2 pager = carousel(Screens.startSignedIn(app));
        PostDetailTest.doubleTap(pager);
        // The server is checked first, then the row, since the row only reflects the result once
        // it returns.
        assertTrue("a double tap likes the post", PostMenuDialogsTest.await(() -> Screens.get("posts/" + id).contains("\"likes\":1")));
        assertTrue("the row shows the like and the count", PostMenuDialogsTest.await(() -> rateShown(pager, true, "1")));
        PostDetailTest.doubleTap(pager);
        assertTrue("a second double tap takes it back", PostMenuDialogsTest.await(() -> Screens.get("posts/" + id).contains("\"likes\":0")));
        assertTrue("the row shows it taken back", PostMenuDialogsTest.await(() -> rateShown(pager, false, "0")));
    }

    /** alice's post of two photos; its id. */
    private static String carouselPost() {
        // The photo is served by the test backend on its own port, so the app loads it locally.
        // The same item twice gives the carousel two pages. The id comes from the created post
        // that the server returns.
        String photo = "{\"type\":1,\"sourceUrl\":\"http://127.0.0.1:" + Backend.port() + "/cat.png\",\"width\":400,\"height\":300}";
        return com.google.gson.JsonParser.parseString(Screens.call("POST", "posts", "{\"title\":\"Cat album\",\"categoryId\":105,\"contentType\":2,"
                + "\"mediaItems\":[" + photo + "," + photo + "]}", Screens.signIn(0, "seed-alice"))).getAsJsonObject().get("id").getAsString();
    }

    private static ViewPager2 carousel(Activity main) throws Exception {
        await(() -> PostDetailTest.onScreen(main.getWindow().getDecorView(), R.id.pager) != null);
        // Looked up again after the wait, since the lambda keeps no reference.
        return (ViewPager2) PostDetailTest.onScreen(main.getWindow().getDecorView(), R.id.pager);
    }

    /** Whether the rate row under the carousel shows the like as [liked], no dislike, and the rating [count]. */
    private static boolean rateShown(View pager, boolean liked, String count) {
        // The pager's grandparent is taken as its row in the feed list and the great-grandparent
        // as the list. The rate row is the list child right after the carousel row, and the
        // dislike is expected to be off.
        ViewGroup list = (ViewGroup) pager.getParent().getParent().getParent();
        return rateShownIn(list.getChildAt(list.indexOfChild((View) pager.getParent().getParent()) + 1), liked, false, count);
    }

    @Test
    public void twoPostsRatedAtOnceEachShowTheirOwnRateAndNoFeedIsRequested() throws Exception {
        String alice = Screens.signIn(0, "seed-alice");
        String harbour = photoPost("Harbour at dusk", alice);
        photoPost("Window seat photo", alice);
        RecyclerView list = PostMenuDialogsTest.awaitFeed(Screens.startSignedIn(app)).requireView().findViewById(R.id.recycler);
        // Snapshot of the request log, so the final check looks only at requests made after the
        // first tap.
        int sent = Backend.requests.size();
        PostDetailTest.sendDoubleTap(rowAfter(list, "Harbour at dusk", 1).findViewById(R.id.image));
        // The first like reaches the server; the second double tap comes before the app's main thread runs again.
        while (!Screens.get("posts/" + harbour).contains("\"likes\":1")) Thread.sleep(20);
        // Real time passes here without the looper being idled.
        Thread.sleep(300);
        PostDetailTest.doubleTap(rowAfter(list, "Window seat photo", 1).findViewById(R.id.image));
        for (String title : new String[] {"Harbour at dusk", "Window seat photo"}) {
            // Row 2 after the title is the rate row; both posts must show their own like and a
            // count of 1.
            assertTrue(title + " shows its like and count", PostMenuDialogsTest.await(() -> rateShownIn(rowAfter(list, title, 2), true, false, "1")));
        }
        // No GET /feed request was made, so the rates came from the like responses rather than
        // from reloading the feed.
        assertTrue("no feed request follows", Backend.requests.subList(sent, Backend.requests.size()).stream().noneMatch(r -> r.startsWith("GET /feed?")));
    }

    @Test
    public void feedRowsLikeAndDislikeTouchedRateThePost() throws Exception {
        String id = photoPost("Harbour at dusk", Screens.signIn(0, "seed-alice"));
        RecyclerView list = PostMenuDialogsTest.awaitFeed(Screens.startSignedIn(app)).requireView().findViewById(R.id.recycler);
        // Row 2 after the title is the post's rate row.
        View rate = rowAfter(list, "Harbour at dusk", 2);
        // Scrolls the rate row to the list's top so the whole button is in the window when
        // touched.
        list.scrollBy(0, rate.getTop());
        Screens.touch(rate.findViewById(R.id.first_icon_button));
        assertTrue("a touch on like likes the post", PostMenuDialogsTest.await(() -> Screens.get("posts/" + id).contains("\"likes\":1")));
        assertTrue("the row shows the like", PostMenuDialogsTest.await(() -> rateShownIn(rowAfter(list, "Harbour at dusk", 2), true, false, "1")));
        // Fetched again because rebinding may have replaced the row's views since the first touch.
        View liked = rowAfter(list, "Harbour at dusk", 2);
        list.scrollBy(0, liked.getTop());
        Screens.touch(liked.findViewById(R.id.first_icon_button));
        // Touching the active like clears it: both likes and dislikes on the server drop back to
        // 0.
        assertTrue("a touch on the like given clears it", PostMenuDialogsTest.await(() -> Screens.get("posts/" + id).contains("\"likes\":0,\"dislikes\":0")));
        assertTrue("the row shows it cleared", PostMenuDialogsTest.await(() -> rateShownIn(rowAfter(list, "Harbour at dusk", 2), false, false, "0")));
        View rated = rowAfter(list, "Harbour at dusk", 2);
        list.scrollBy(0, rated.getTop());
        Screens.touch(rated.findViewById(R.id.second_icon_button));
        assertTrue("a touch on dislike then dislikes it", PostMenuDialogsTest.await(() -> Screens.get("posts/" + id).contains("\"likes\":0,\"dislikes\":1")));
        // The count is likes minus dislikes: 0 likes and 1 dislike show "-1".
        assertTrue("the row shows the dislike", PostMenuDialogsTest.await(() -> rateShownIn(rowAfter(list, "Harbour at dusk", 2), false, true, "-1")));
    }

    @Test
    public void signedOutLikeOnARowOpensTheLoginSheetAgainOnceItIsClosed() throws Exception {
        String id = photoPost("Harbour at dusk", Screens.signIn(0, "seed-alice"));
        Activity main = Screens.startSignedOut(app);
        PostMenuDialogsTest.awaitFeed(main);
        // The page that the pager settles on, whole in the window, once it shows the post: the feed awaited may be the
        // other page's, while this one still holds only its list's footer.
        RecyclerView[] shown = new RecyclerView[1];
        await(() -> {
            shown[0] = (RecyclerView) PostDetailTest.onScreen(main.getWindow().getDecorView(), R.id.recycler);
            android.graphics.Rect rect = new android.graphics.Rect();
            // The visible width must equal the full width, so this is the settled page and not a
            // neighbouring page partly in view.
            return shown[0] != null && shown[0].getGlobalVisibleRect(rect) && rect.width() == shown[0].getWidth()
                    && rowAfter(shown[0], "Harbour at dusk", 2) != null;
        });
        RecyclerView list = shown[0];
        View rate = rowAfter(list, "Harbour at dusk", 2);
        list.scrollBy(0, rate.getTop());
        // The adapter position is kept, since the row's view may be rebound while the sheet is
        // open; the second touch looks the row up by this position.
        int at = list.getChildAdapterPosition(rate);
        Screens.touch(rate.findViewById(R.id.first_icon_button));
        // Dismissing the first login sheet is needed before the row can be touched again.
        PostMenuDialogsTest.awaitDialog(main, "app.auth.AuthDialogView").dismiss();
        // The closed sheet leaves the row's like usable: a second touch opens it again.
        Screens.touch(list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.first_icon_button));
        PostMenuDialogsTest.awaitDialog(main, "app.auth.AuthDialogView");
        // Neither touch sent a like to the server.
        assertTrue("signed out, no like is sent", Screens.get("posts/" + id).contains("\"likes\":0"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // draws the dots
    public void carouselRowShowsItsFirstPhotoUnderItsTitleAndItsDots() throws Exception {
        carouselPost();
        // Needs native graphics so the dots are really drawn into pixels for darkDot.
        RecyclerView list = PostMenuDialogsTest.awaitFeed(Screens.startSignedIn(app)).requireView().findViewById(R.id.recycler);
        View row = rowAfter(list, "Cat album", 1);
        ViewPager2 pager = row.findViewById(R.id.pager);
        // The title row is the list child just before the carousel row.
        View photo = pager.findViewById(R.id.image), title = list.getChildAt(list.indexOfChild(row) - 1);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The visible height must equal the photo's height, so the photo is not clipped.
        assertTrue("the first photo shows whole in the window", photo.getGlobalVisibleRect(shown) && shown.height() == photo.getHeight());
        int[] titleAt = new int[2], at = new int[2];
        title.getLocationInWindow(titleAt);
        photo.getLocationInWindow(at);
        // The photo's top is exactly the title row's bottom, with no gap between them.
        assertEquals("it starts under the title row", titleAt[1] + title.getHeight(), at[1]);
        View dots = row.findViewById(R.id.pager_indicator);
        // Checks the dots have a small height, more than 0 and under 20 px.
        assertTrue("the dots are a few px high", dots.getHeight() > 0 && dots.getHeight() < 20);
        int first = darkDot(dots);
        // A 280 px swipe to the left turns to the second page.
        Screens.drag(pager, at[0] + 300, at[1] + 100, at[0] + 20, at[1] + 100);
        // The counter shows page_counter formatted with 2 and 2, the second page of two.
        assertTrue("a page turn moves the counter", PostMenuDialogsTest.await(() -> app.getString(R.string.page_counter, 2, 2)
                .contentEquals(((TextView) row.findViewById(R.id.carousel_title)).getText())));
        // The darkest dot moved right, to a larger x than before the swipe.
        assertTrue("and the dots", darkDot(dots) > first);
    }

    /** alice's post of one photo; its id. */
    private static String photoPost(String title, String token) {
        // Same photo item as carouselPost, but a single one, no content type, and the caller's
        // token.
        String photo = "{\"type\":1,\"sourceUrl\":\"http://127.0.0.1:" + Backend.port() + "/cat.png\",\"width\":400,\"height\":300}";
        return com.google.gson.JsonParser.parseString(Screens.call("POST", "posts", "{\"title\":\"" + title + "\",\"categoryId\":105,"
                + "\"mediaItems\":[" + photo + "]}", token)).getAsJsonObject().get("id").getAsString();
    }

    /** The [n]th row after the post's title row, once a finger's scroll brought the title row to the list's top. */
    private static View rowAfter(RecyclerView list, String title, int n) {
        // Scrolls far up to reach the list's start, then down in 300 px steps, at most 30 of them,
        // until the title shows.
        list.scrollBy(0, -100_000);
        for (int i = 0; i < 30 && Screens.withText(list, title) == null; i++) list.scrollBy(0, 300);
        View row = Screens.withText(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        // The target is n adapter positions after the title row.
        int at = list.getChildAdapterPosition(row) + n;
        list.scrollBy(0, row.getTop());
        // Up to ten more 100 px scrolls until the target row is bound. If it is never bound, the
        // call throws, which await counts as "not yet".
        for (int i = 0; i < 10 && list.findViewHolderForAdapterPosition(at) == null; i++) list.scrollBy(0, 100);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Whether a feed row's rate shows the like as [liked], the dislike as [disliked] and the rating [count]. */
    private static boolean rateShownIn(View row, boolean liked, boolean disliked, String count) {
        // The double button holds the like and dislike icons and the count label; an icon's
        // activated state marks a given vote.
        View rate = row.findViewById(R.id.double_button);
        return rate.findViewById(R.id.first_icon_button).isActivated() == liked && rate.findViewById(R.id.second_icon_button).isActivated() == disliked
                && count.contentEquals(((TextView) rate.findViewById(R.id.label_text)).getText());
    }

    /** The x of the darkest dot that the page dots draw: the current page's. */
    private static int darkDot(View dots) {
        // Draws the dots view into a bitmap of its own size.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        dots.draw(new android.graphics.Canvas(drawn));
        int darkest = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            // Only the middle row of pixels is scanned.
            int c = drawn.getPixel(x, drawn.getHeight() / 2);
            // Among pixels that are not fully transparent, darkness is judged by the red channel
            // alone. Strict less-than keeps the leftmost x on ties, and -1 is returned if every
            // pixel is transparent.
            if (android.graphics.Color.alpha(c) > 0 && (darkest < 0 || android.graphics.Color.red(c) < android.graphics.Color.red(drawn.getPixel(darkest, drawn.getHeight() / 2)))) darkest = x;
        }
        return darkest;
    }

    @Test
    public void touchedSortChoiceReloadsTheFeedInItsOrder() throws Exception {
        Activity main = Screens.startSignedIn(app);
        PostsFragmentView feed = shownFeed(main);
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        Screens.touch(feed.requireView().findViewById(R.id.sorts_button));
        // The new-order choice reloads the list in place; no second sheet follows.
        clickInSheet(main, app.getString(R.string.sort_new));
        // The newest post, alice's of an hour ago, comes first (the hot order opens on her older cat post).
        await(() -> "Concert tonight".contentEquals(((TextView) list.findViewById(R.id.text_bottom)).getText()));
    }
}
