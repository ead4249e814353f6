/*
 * Robolectric tests that drive the app's post screen against a local backend, started before each
 * test and stopped after it, with the app pointed at its port before any screen starts. Most tests
 * sign in, open the post from the feed by tapping its title (one instead stores a short code for
 * the main screen to pick up), act on the post screen's views, and then poll either the rendered
 * description of the screen or the server's JSON until the expected change appears. The looper
 * runs in paused mode, so queued main-thread work runs only when the looper is idled, which is why
 * some steps idle it by hand. The static helpers are reused by other tests and share the
 * one-element-array pattern for values assigned inside polling lambdas.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;


import backend.Backend;

/**
 * The post screen, opened by tapping a post in the feed: it loads the post and its comments from
 * the server and shows them; its comment editor publishes a comment to the server; its menu's report and hide entries
 * open the claim and hide dialogs. A shared post link that the app holds opens the post by its short code when the
 * main screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class PostDetailTest {

    private Application application;
    /**
     * Port the backend listens on; kept to build media URLs that point back at this server and to
     * restart the backend on the same port after it was stopped.
     */
    private int port;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        // Runs before any screen is started, so every request the app makes in the test reaches
        // this backend.
        Screens.useServer(application, port);
    }

    @After
    public void stopServer() {
        // Stops the backend so the next test starts its own server; the failed-load test already
        // stops and restarts it on the same port mid-test.
        Backend.stop();
    }

    @Test
    public void postOpenedFromFeedShowsItsContentAndComments() throws Exception {
        Activity post = openPostFromFeed(application, "My cat found the sunny spot");
        // The comment's text shows only once the comments have loaded, so waiting for it means the
        // later checks see the whole post screen.
        String shown = awaitShown(post, "Classic.");
        System.out.println(shown);
        assertTrue("the post screen shows the title", shown.contains("My cat found the sunny spot"));
        assertTrue("the post screen shows the post's text", shown.contains("It has not moved for three hours."));
        // The expected form has quotes around the text, matching how the comment appears in the
        // description string.
        assertTrue("the post screen shows the comment from the server", shown.contains("\"Classic.\""));
        assertTrue("the comment shows its author", shown.contains("bob"));
    }

    @Test
    public void commentEditorPublishesCommentToServer() throws Exception {
        Activity post = openPostFromFeed(application, "My cat found the sunny spot");
        awaitShown(post, "Classic.");
        EditText field = post.findViewById(R.id.edit_text);
        field.setText("Sunny spots are the best");
        // In paused mode the work queued by the text change runs only here, so the send button's
        // enabled state is up to date before it is checked.
        ShadowLooper.idleMainLooper();
        View send = post.findViewById(R.id.send_button);
        assertTrue("the publish button is enabled by the typed text", send.isEnabled());
        send.performClick();

        // The server side is checked first by fetching this post's comments by its id; only then
        // is the list on screen checked.
        assertTrue("the server holds the new comment",
                PostMenuDialogsTest.await(() -> Screens.get("posts/" + postId(post) + "/comments").contains("Sunny spots are the best")));
        String shown = awaitShown(post, "Sunny spots are the best");
        assertTrue("the list shows the published comment", shown.contains("\"Sunny spots are the best\""));
        // The field is emptied after the publish completes, not at the click, so it is polled.
        assertTrue("the field is emptied", PostMenuDialogsTest.await(() -> field.getText().toString().isEmpty()));
    }

    @Test
    public void menuReportEntrySendsTheClaim() throws Exception {
        Activity post = openPostFromFeed(application, "Cat tax");
        postMenuEntry(post, "Cat tax", "Menu report post");
        androidx.fragment.app.DialogFragment claim = PostMenuDialogsTest.awaitDialog(post, "app.claim.ClaimDialogView");
        // The claim dialog's footer is its send action; the server-side count is then polled,
        // since the request is asynchronous.
        claim.requireView().findViewById(R.id.footer_text).performClick();
        // alice owns Cats, so the claim on dave's post there is hers to review.
        assertTrue("the server holds the claim", PostMenuDialogsTest.await(() ->
                app.core.AppComponentHolder.INSTANCE.getAppComponent().getRouter().fetchOwnedTagsCountTotal().blockingGet() == 1));
    }

    @Test
    public void menuHideEntryHidesThePost() throws Exception {
        Activity post = openPostFromFeed(application, "Fees are down this week");
        postMenuEntry(post, "Fees are down this week", "Menu hide");
        // Picks the dialog's first option, which hides the post for the signed-in user.
        PostMenuDialogsTest.awaitDialog(post, "app.hide.dialog.HideDialogView").getDialog().findViewById(R.id.first_text).performClick();
        assertTrue("the server hides the post from alice's feed",
                PostMenuDialogsTest.await(() -> !Screens.get(post, "feed?type=1").contains("Fees are down this week")));
    }

    @Test
    public void sharedLinkOpensThePostByItsShortCode() throws Exception {
        // Stays null if no feed item has this title, in which case null is stored and the main
        // screen has no code to open.
        String code = null;
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(Screens.get("feed?type=1")).getAsJsonObject().getAsJsonArray("items"))
            if (e.getAsJsonObject().get("title").getAsString().equals("My cat found the sunny spot")) code = e.getAsJsonObject().get("shortCode").getAsString();
        android.content.SharedPreferences prefs = application.getSharedPreferences("NO_BACKUP_SHARED_PREF", 0);
        // commit writes synchronously, so the code is stored before the main screen starts and
        // reads it.
        prefs.edit().putString("opened post short code", code).commit();

        Activity main = Screens.startSignedIn(application);
        // Null when no screen is started within the 10 second wait, which the next assertion
        // reports.
        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("the main screen opens the shared post", next);
        assertTrue(next.getComponent().getClassName().endsWith("PostActivityView"));
        Activity post = Screens.start(next).get();
        String shown = awaitShown(post, "Classic.");
        assertTrue("the post loaded by its code shows its title", shown.contains("My cat found the sunny spot"));
        // The main screen clears the stored code after opening the post; the empty default makes a
        // removed key count as cleared too.
        assertTrue("the link opens once", prefs.getString("opened post short code", "").isEmpty());
    }

    @Test
    public void videoOfThePostOpenedFromTheFeedGetsItsInlinePlayer() throws Exception {
        String alice = Screens.signIn(0, "seed-alice");
        // The video post is created through the API as alice, with a source URL served by this
        // test's backend.
        Screens.call("POST", "posts", "{\"title\":\"Cat on video\",\"categoryId\":105,\"mediaItems\":[{\"type\":2,\"sourceUrl\":\"http://127.0.0.1:"
                + port + "/media/cat.mp4\",\"width\":16,\"height\":9}]}", alice);
        // The controller is kept rather than the activity so the test can take the screen through
        // pause, stop and restart.
        org.robolectric.android.controller.ActivityController<Activity> screen = postScreenFromFeed(Screens.startSignedIn(application), "Cat on video");
        // One-element array because the polling lambda cannot assign a local variable; the widget
        // found there is reused after the restart.
        is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView[] widget = new is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView[1];
        assertTrue("the shown post's video gets a player", PostMenuDialogsTest.await(() -> (widget[0] = screen.get().findViewById(R.id.player_view)) != null
                && widget[0].getHasPlayerView()));
        // After the screen was in the background (another screen or app in front), the player comes back.
        screen.pause().stop();
        assertTrue("the player detaches in the background", PostMenuDialogsTest.await(() -> !widget[0].getHasPlayerView()));
        Thread.sleep(300); // the visibility tracker samples every 100 ms: the pause is a sample of its own
        // Runs the main-thread work queued by pause and stop before the screen is brought back.
        ShadowLooper.idleMainLooper();
        // Restart, start, resume and postResume follow the lifecycle order of a screen coming back
        // to the front.
        screen.restart().start().resume().postResume();
        assertTrue("the player attaches again", PostMenuDialogsTest.await(widget[0]::getHasPlayerView));
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in, taps the post's title in the feed and starts the screen that the tap opens. */
    static Activity openPostFromFeed(Application application, String title) throws Exception {
        return postScreenFromFeed(Screens.startSignedIn(application), title).get();
    }

    /** Taps the post's title in the feed of [main]; the started post screen's controller, to take it through its lifecycle. */
    static org.robolectric.android.controller.ActivityController<Activity> postScreenFromFeed(Activity main, String title) throws Exception {
        View[] titleView = new View[1];
        // The search returns null until the feed has rendered the title, so it is polled.
        assertTrue("the feed shows " + title, PostMenuDialogsTest.await(() -> (titleView[0] = Screens.withText(main.getWindow().getDecorView(), title)) != null));
        View tappable = titleView[0];
        while (!tappable.hasOnClickListeners() && tappable.getParent() instanceof View) tappable = (View) tappable.getParent();
        tappable.performClick();
        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("tapping the post opens the post screen", next);
        assertTrue(next.getComponent().getClassName().endsWith("PostActivityView"));
        // Returns the controller for the started screen, so callers choose between get() and
        // lifecycle steps.
        return Screens.start(next);
    }

    /** Once the post screen shows [title], taps the post's menu button and the menu sheet's [entry]. */
    private static void postMenuEntry(Activity post, String title, String entry) throws Exception {
        // Waiting for the title ensures the post has loaded before the menu button is pressed.
        awaitShown(post, title);
        post.findViewById(R.id.edit_button).performClick();
        // The menu sheet is shown by the post fragment, so its entry is looked up in that
        // fragment's child fragment manager.
        PostMenuDialogsTest.tapSheetEntry(screen(post).getChildFragmentManager(), entry);
    }

    /**
     * Polls the screen's description until it contains the text and returns the last description
     * taken; if the wait runs out, that last description lacks the text and the caller's contains
     * check fails with its own message.
     */
    private static String awaitShown(Activity activity, String text) throws Exception {
        String[] shown = new String[1];
        PostMenuDialogsTest.await(() -> (shown[0] = Screens.describe(activity)).contains(text));
        return shown[0];
    }

    private static long postId(Activity post) {
        // The id comes from the post fragment, not from the feed, so it is the id the screen
        // loaded.
        return screen(post).getPostIdValue();
    }

    static app.post.ui.PostFragmentView screen(Activity post) {
        // Takes the first PostFragmentView among the activity's fragments; orElseThrow fails the
        // test with NoSuchElementException when the screen has none.
        return (app.post.ui.PostFragmentView) ((androidx.fragment.app.FragmentActivity) post)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.post.ui.PostFragmentView).findFirst().orElseThrow();
    }

    @Test
    public void postWithALinkShowsItsLinkRow() throws Exception {
        String alice = Screens.signIn(0, "seed-alice");
        Screens.call("POST", "posts", "{\"title\":\"Cat link\",\"categoryId\":105,\"mediaItems\":[{\"type\":4,\"sourceUrl\":\"https://cats.example/sunny\"}]}", alice);
        Activity post = openPostFromFeed(application, "Cat link");
        // The row shows the address without its scheme while the intent below keeps the full
        // source URL.
        assertTrue("the post screen shows the link row", awaitShown(post, "cats.example/sunny").contains("\"cats.example/sunny\""));
        Screens.touch(post.findViewById(R.id.link_preview));
        Intent opened = Screens.awaitNext(post, 5_000);
        // The opened intent must be a view action whose data is exactly the posted URL, scheme
        // included.
        assertTrue("a touch on the row opens the link", opened != null && Intent.ACTION_VIEW.equals(opened.getAction()) && "https://cats.example/sunny".equals(opened.getDataString()));
    }

    @Test
    public void linkWithoutSchemeShowsItsAddressAlone() throws Exception {
        String alice = Screens.signIn(0, "seed-alice");
        Screens.call("POST", "posts", "{\"title\":\"Cat address\",\"categoryId\":105,\"mediaItems\":[{\"type\":4,\"sourceUrl\":\"cats.example/sunny\"}]}", alice);
        Activity post = openPostFromFeed(application, "Cat address");
        assertTrue("the link row shows the address alone", awaitShown(post, "cats.example/sunny").contains("\"cats.example/sunny\""));
    }

    @Test
    public void signedOutLikeOpensTheLoginSheet() throws Exception {
        Activity main = Screens.startSignedOut(application);
        Activity post = postScreenFromFeed(main, "My cat found the sunny spot").get();
        awaitShown(post, "Classic.");
        // The like button is looked up inside the rate view, as the screen may hold other views
        // with the same id.
        post.findViewById(R.id.post_rate_view).findViewById(R.id.view_rate_like_btn).performClick();
        assertNotNull("the login sheet opens", PostMenuDialogsTest.awaitDialog(post, "app.auth.AuthDialogView"));
    }

    @Test
    public void signedOutDoubleTapOnAPhotoOpensTheLoginSheet() throws Exception {
        String alice = Screens.signIn(0, "seed-alice");
        // The post id is read from the create response so the like count can be checked on the
        // server at the end.
        String id = com.google.gson.JsonParser.parseString(Screens.call("POST", "posts", "{\"title\":\"Cat photo\",\"categoryId\":105,\"mediaItems\":"
                + "[{\"type\":1,\"sourceUrl\":\"http://localhost:" + port + "/cat.png\",\"width\":400,\"height\":300}]}", alice)).getAsJsonObject().get("id").getAsString();
        Activity main = Screens.startSignedOut(application);
        View[] photo = new View[1];
        // onScreen skips images on feed pages swiped aside, so the double tap lands on the visible
        // photo.
        assertTrue(PostMenuDialogsTest.await(() -> (photo[0] = onScreen(main.getWindow().getDecorView(), R.id.image)) != null));
        doubleTap(photo[0]);
        // The feed's login sheet is dismissed before the test moves on to the post screen.
        PostMenuDialogsTest.awaitDialog(main, "app.auth.AuthDialogView").dismiss();
        Activity post = postScreenFromFeed(main, "Cat photo").get();
        // The photo must be both found and shown before the taps, since the taps target its
        // on-screen position.
        assertTrue(PostMenuDialogsTest.await(() -> (photo[0] = post.findViewById(R.id.post_image_iv)) != null && photo[0].isShown()));
        doubleTap(photo[0]);
        assertNotNull("the login sheet opens", PostMenuDialogsTest.awaitDialog(post, "app.auth.AuthDialogView"));
        // A like count still at zero shows the double tap asked for login instead of sending a
        // like.
        assertTrue("no like is sent", Screens.get("posts/" + id).contains("\"likes\":0"));
    }

    /** Two taps of a finger within the double-tap time, sent to the window at the middle of [view]. */
    static void doubleTap(View view) {
        sendDoubleTap(view);
        // Advances the paused looper by 500 ms so callbacks the gesture handling delays after the
        // taps get to run.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The two taps alone: the app's main thread runs nothing after them. */
    static void sendDoubleTap(View view) {
        // Events go to the root view because the coordinates computed below are relative to the
        // window.
        View receiver = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates; a 100 by 40 view at (10, 200) gives x = 60 and
        // y = 220.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Two passes, at t = now and t = now + 100: with now = 1000 the events are down at 1000,
        // up at 1050, down at 1100 and up at 1150, so the second tap comes 100 ms after the first.
        for (long t = now; t <= now + 100; t += 100) {
            receiver.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            receiver.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** The first view with [id] at or under [view] that shows on the screen (not on a page swiped aside), or null. */
    static View onScreen(View view, int id) {
        // getGlobalVisibleRect is false for a view with no visible part, such as one on a pager
        // page swiped off screen, so only a visible view with the id matches.
        if (view.getId() == id && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        // Depth-first in child order, so the first visible match in layout order is returned; a
        // leaf view simply has no children to search.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void shareButtonOpensTheChooserAndTheServerCountsTheShare() throws Exception {
        Activity post = openPostFromFeed(application, "My cat found the sunny spot");
        awaitShown(post, "Classic.");
        Screens.touch(post.findViewById(R.id.post_promo_share_itv));
        Intent chooser = Screens.awaitNext(post, 5_000);
        assertTrue("a touch on share opens the share chooser", chooser != null && Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        // The share counter is read back from the server by the screen's post id.
        assertTrue("the server counts the share", PostMenuDialogsTest.await(() -> Screens.get("posts/" + postId(post)).contains("\"shares\":1")));
    }

    @Test
    public void pullReloadsTheCommentsAndStops() throws Exception {
        Activity post = openPostFromFeed(application, "My cat found the sunny spot");
        awaitShown(post, "Classic.");
        // A comment is added through the API as another user while the screen still shows the old
        // list, so only a reload can show it.
        Screens.call("POST", "posts/" + postId(post) + "/comments", "{\"text\":\"Added meanwhile.\"}", Screens.signIn(3, "seed-carol"));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = post.findViewById(R.id.post_swipe_refresh);
        Screens.pull(refresh, 200, 50, 650);
        assertTrue("the comment added meanwhile shows", awaitShown(post, "Added meanwhile.").contains("\"Added meanwhile.\""));
        // After the reload the refresh spinner must be off, not left running.
        assertFalse("the spinner stops", refresh.isRefreshing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void replyingWithAPhotoLeavesACommentInSightAboveTheBar() throws Exception {
        Activity post = openPostFromFeed(application, "My cat found the sunny spot");
        // The row of the last comment, found with the list scrolled to its end.
        View reply = awaitAtEnd(post, "Every single day.");
        // The reply button is looked up in the row that holds the comment text.
        Screens.touch(((View) reply.getParent()).findViewById(R.id.comment_reply));
        java.io.File picked = new java.io.File(post.getFilesDir(), "picked.png");
        // The file written here stands in for the gallery pick; its URI is returned as the
        // picker's result below.
        java.nio.file.Files.write(picked.toPath(), Screens.PNG);
        Screens.touch(post.findViewById(R.id.comment_back_button));
        android.widget.ListView menu = (android.widget.ListView) org.robolectric.Shadows.shadowOf(application).getLatestPopupWindow().getContentView();
        int gallery = 0;
        while (((android.view.MenuItem) menu.getAdapter().getItem(gallery)).getItemId() != R.id.attach_image_gallery) gallery++;
        menu.performItemClick(null, gallery, menu.getAdapter().getItemId(gallery));
        // Answers the intent the gallery entry started with an OK result carrying the picked
        // file's URI.
        org.robolectric.Shadows.shadowOf(post).receiveResult(Screens.awaitNext(post, 5_000), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        assertTrue("the preview shows", post.findViewById(R.id.comment_image).isShown());
        android.graphics.Rect comment = new android.graphics.Rect();
        // The comment's visible bottom must not reach below the top of the bottom bar once the
        // preview has grown it.
        assertTrue("the comment shows above the bar", reply.getGlobalVisibleRect(comment) && comment.bottom <= barTop(post));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void failedCommentsLoadShowsTheFootersWordAboveTheBarAndItsTouchLoadsThem() throws Exception {
        Activity post = openPostFromFeed(application, "My cat found the sunny spot");
        awaitShown(post, "Classic.");
        // With the backend stopped, the pull's reload of the comments fails.
        Backend.stop();
        Screens.pull(post.findViewById(R.id.post_swipe_refresh), 160, 50, 450);
        androidx.recyclerview.widget.RecyclerView list = post.findViewById(R.id.post_content_rv);
        android.widget.TextView[] footer = new android.widget.TextView[1];
        assertTrue("the failed load shows the footer", PostMenuDialogsTest.await(() -> {
            // Scrolled to the end on each poll because the footer is bound only when its position
            // is reached.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return (footer[0] = post.findViewById(R.id.progress_message)) != null && footer[0].isShown();
        }));
        org.junit.Assert.assertEquals(application.getString(R.string.failed_to_load), footer[0].getText().toString());
        android.graphics.Rect word = new android.graphics.Rect();
        assertTrue("it shows above the bar", footer[0].getGlobalVisibleRect(word) && word.bottom <= barTop(post));
        // Restarted on the same port, which the app is still pointed at, so the retry reaches the
        // server.
        Backend.start(port);
        Screens.call("POST", "posts/" + postId(post) + "/comments", "{\"text\":\"Added meanwhile.\"}", Screens.signIn(3, "seed-carol"));
        // Touching the footer's word retries the load, which now returns the comment added while
        // it was down.
        Screens.touch(footer[0]);
        awaitAtEnd(post, "Added meanwhile."); // a touch loads the comments
    }

    /** The view showing [text] once the post's list, scrolled to its end, shows it. */
    private static View awaitAtEnd(Activity post, String text) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = post.findViewById(R.id.post_content_rv);
        View[] found = new View[1];
        assertTrue("the end of the post's list shows " + text, PostMenuDialogsTest.await(() -> {
            // Scrolled on each poll because loaded items can extend the list after the previous
            // scroll.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return (found[0] = Screens.withText(post.getWindow().getDecorView(), text)) != null;
        }));
        return found[0];
    }

    /** The window's y where the bar at the screen's bottom (the rate row and the comment field) starts. */
    private static int barTop(Activity post) {
        android.graphics.Rect bar = new android.graphics.Rect();
        ((View) post.findViewById(R.id.post_rate_container).getParent()).getGlobalVisibleRect(bar);
        return bar.top;
    }
}
