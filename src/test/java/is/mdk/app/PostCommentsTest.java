/*
 * Drives the post screen's comments against the local backend. Each test opens a seeded post from
 * the feed as a seed user, or signed out, and acts on comment rows through their menu, reply and
 * like buttons, the comment field and the attach menu. Results are checked on screen or on the
 * server: through Screens.get, through serverComment over the flat comment list, or, for the
 * claim, in the backend's private store read by reflection. Helpers find rows by their shown text
 * and climb to the ancestor holding comment_menu, and find dialogs by exact class name among the
 * activity's support fragments. The tall screen qualifier lays out more of the post's rows at
 * once.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
 * The comment menu of the post screen (PostCommentController's popup, its entries handed on by the
 * app/post/ui callbacks): pin with its confirmation, the moderator's ban in the board, blacklisting
 * the author, the claim, and the warnings when editing a comment would drop text already typed; a comment's reply
 * button; the commenting-blocked alert when the server refuses a blocked user's comment. Signed out, a comment's like
 * and reply and the comment field open the login sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class PostCommentsTest {

    /**
     * The networks openPost signs in through: alice uses FB and dave uses GOOGLE.
     */
    private static final is.mdk.app.domain.user.SocialNetwork FB = is.mdk.app.domain.user.SocialNetwork.FB,
            GOOGLE = is.mdk.app.domain.user.SocialNetwork.GOOGLE;
    /**
     * Title of the seeded post; openPost finds this text in the feed and taps the clickable view
     * around it.
     */
    private static final String POST = "My cat found the sunny spot";
    private Application application;
    /**
     * Kept for the raw multipart avatar upload, which opens its own HTTP connection to the backend
     * instead of going through Screens.
     */
    private int port;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        Screens.useServer(application, port);
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void postAuthorPinsComment() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        commentMenu(post, "Classic.", R.id.action_pin);
        // Pinning asks for confirmation first, and nothing is sent to the server until its
        // positive button is pressed.
        confirm(awaitDialog(post, "app.binding.support.CommentPinDialog"));
        // postId comes from the open post fragment, so the comments read here are those of the
        // post on screen.
        assertTrue("the server pins bob's comment",
                PostMenuDialogsTest.await(() -> Screens.get(application, "posts/" + postId(post) + "/comments").contains("\"isPinned\":true")));
    }

    @Test
    public void moderatorBlocksCommentAuthorInBoard() throws Exception {
        Activity post = openPost(GOOGLE, "seed-dave");
        // The remove entry only appears in a moderator's menu, so finding it shows dave's menu;
        // the own-comment test checks that alice's menu lacks it.
        assertTrue("a moderator's menu holds the moderation entries", entry(openCommentMenu(post, "Classic."), R.id.action_remove) >= 0);
        // The ban's confirmation is a plain AlertDialog, not a fragment, so the next line takes it
        // from ShadowDialog's latest dialog and presses its positive button.
        commentMenu(post, "Classic.", R.id.action_ban_in_board);
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("bob is blocked on the server", PostMenuDialogsTest.await(() -> Screens.get(application, "users/102").contains("\"isBlocked\":true")));
        // Blocking the author leaves the comment on the post.
        assertTrue("bob's comment stays", Screens.get(application, "posts/" + postId(post) + "/comments").contains("Classic."));
    }

    @Test
    public void blacklistEntryBlacklistsTheAuthor() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        commentMenu(post, "Classic.", R.id.action_blacklist_author);
        assertTrue("bob is on alice's blacklist", PostMenuDialogsTest.await(() -> Screens.get(application, "users/blacklist").contains("\"bob\"")));
    }

    @Test
    public void claimEntrySendsTheCommentClaim() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        commentMenu(post, "Classic.", R.id.action_claim);
        DialogFragment claim = PostMenuDialogsTest.awaitDialog(post, "app.claim.ClaimDialogView");
        // The footer text is the dialog's send action.
        claim.requireView().findViewById(R.id.footer_text).performClick();
        assertTrue("the dialog closes once the claim is sent", PostMenuDialogsTest.await(() -> !claim.isAdded()));
        // The claim is checked in the backend's memory: the static store field, then its comments
        // map keyed by comment id, then that comment's claimers set, which must not be empty.
        java.lang.reflect.Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        Object classic = ((java.util.Map<?, ?>) PushTest.field(store.get(null), "comments")).get(serverComment(post, "Classic.").get("id").getAsLong());
        assertTrue("the server holds alice's claim on bob's comment", !((java.util.Set<?>) PushTest.field(classic, "claimers")).isEmpty());
    }

    @Test
    public void signedOutCommentingOpensTheLoginSheet() throws Exception {
        // Passing no network skips sign-in, so the post opens signed out.
        Activity post = openPost(null, null);
        View row = commentRow(post, "Classic.");
        row.findViewById(R.id.view_rate_like_btn).performClick();
        // Each login sheet is dismissed, and the looper idled, before the next tap, so the
        // following await cannot be met by a sheet that is already showing.
        awaitDialog(post, "app.auth.AuthDialogView").dismiss();
        ShadowLooper.idleMainLooper();
        row.findViewById(R.id.comment_reply).performClick();
        awaitDialog(post, "app.auth.AuthDialogView").dismiss();
        ShadowLooper.idleMainLooper();
        // A touch on the comment field.
        long now = android.os.SystemClock.uptimeMillis();
        // A single ACTION_UP at (1, 1) inside the field, stamped with the uptime clock as
        // MotionEvent expects, with no ACTION_DOWN before it.
        post.findViewById(R.id.edit_text).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotNull("the login sheet opens", awaitDialog(post, "app.auth.AuthDialogView"));
    }

    @Test
    public void editingOwnCommentWarnsAboutTypedText() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        EditText field = post.findViewById(R.id.edit_text);
        field.setText("Mine");
        ShadowLooper.idleMainLooper();
        post.findViewById(R.id.send_button).performClick();
        // The sent comment must show on screen before its menu can be opened below.
        awaitComment(post, "Mine");

        // Nothing typed once it is out: editing it asks nothing (its menu has no moderation entries, as it is alice's);
        // the unchanged edit is published.
        assertTrue(PostMenuDialogsTest.await(() -> field.getText().length() == 0));
        assertEquals(-1, entry(openCommentMenu(post, "Mine"), R.id.action_remove));
        commentMenu(post, "Mine", R.id.action_edit);
        // Choosing edit loads the comment's own text into the field.
        assertEquals("Mine", field.getText().toString());
        // Sending the unchanged text publishes the edit, and the field empties once that is done.
        post.findViewById(R.id.send_button).performClick();
        assertTrue(PostMenuDialogsTest.await(() -> field.getText().length() == 0));

        // A new comment typed so far: editing asks first, then the field holds the comment's text.
        field.setText("Half typed");
        ShadowLooper.idleMainLooper();
        commentMenu(post, "Mine", R.id.action_edit);
        // Confirming the typed-text warning drops "Half typed" and loads the comment for editing.
        confirm(awaitDialog(post, "comment.ui.WarnCommentTypedDialogFragment"));
        assertEquals("Mine", field.getText().toString());

        // The edited text changed: editing again asks whether to drop those changes.
        field.setText("Mine, changed");
        ShadowLooper.idleMainLooper();
        commentMenu(post, "Mine", R.id.action_edit);
        // A different dialog from the one before: this one is about dropping changes to the text
        // being edited, and the test ends once it shows.
        assertNotNull(awaitDialog(post, "comment.ui.WarnCommentEditDialogFragment"));
    }

    @Test
    public void replyIsStoredAsAnAnswerToTheComment() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        View row = commentRow(post, "Classic.");
        row.findViewById(R.id.comment_reply).performClick();
        ShadowLooper.idleMainLooper();
        EditText field = post.findViewById(R.id.edit_text);
        // Two more renders (Reply touched again) keep the mention as it is.
        Screens.touch(row.findViewById(R.id.comment_reply));
        Screens.touch(row.findViewById(R.id.comment_reply));
        // The mention keeps its trailing space, so the appended text reads "@bob Every time.".
        assertEquals("@bob ", field.getText().toString());
        field.append("Every time.");
        ShadowLooper.idleMainLooper();
        post.findViewById(R.id.send_button).performClick();
        // The parent's id is read before the wait, and the stored reply's replyCommentId must
        // equal it.
        long classic = serverComment(post, "Classic.").get("id").getAsLong();
        assertTrue("the reply is stored as an answer to bob's comment", PostMenuDialogsTest.await(() -> {
            com.google.gson.JsonObject reply = serverComment(post, "@bob Every time.");
            return reply != null && reply.get("replyCommentId").getAsLong() == classic;
        }));
        // Window y grows downwards, so the reply row must lie below its parent.
        assertTrue("it shows under bob's comment", y(post, "Classic.") < y(post, "@bob Every time."));
    }

    @Test
    public void likeButtonStoresTheVote() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        View like = commentRow(post, "Classic.").findViewById(R.id.view_rate_like_btn);
        // A width above zero shows the button was laid out, not only inflated.
        assertTrue("the row shows its like button", like.isShown() && like.getWidth() > 0);
        like.performClick();
        // The server keeps the comment's rate, which becomes 1 once alice's like is stored.
        assertTrue("the server holds alice's like", PostMenuDialogsTest.await(() -> serverComment(post, "Classic.").get("rate").getAsInt() == 1));
    }

    @Test
    public void galleryImageIsUploadedAndPublishedWithTheComment() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        java.io.File picked = new java.io.File(post.getCacheDir(), "picked.png");
        // Screens.PNG is written to a cache file, and that path is handed straight to the
        // presenter below.
        java.nio.file.Files.write(picked.toPath(), Screens.PNG);
        app.post.ui.PostFragmentView screen = null;
        // The last PostFragmentView in the manager is the screen whose presenter receives the
        // image.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) post).getSupportFragmentManager().getFragments())
            if (f instanceof app.post.ui.PostFragmentView) screen = (app.post.ui.PostFragmentView) f;
        // The screen's gallery result hands the presenter the copied file this way.
        screen.presenter.onImageSelected(picked.getPath(), true);
        ShadowLooper.idleMainLooper();
        sendsWithItsImage(post, "With a picture.");
    }

    @Test
    public void commentOfABlockedUserShowsTheCommentingBlockedAlert() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        // dave, a moderator, removes alice's reply and blocks her commenting for a day.
        String dave = Screens.signIn(3, "seed-dave");
        // dave's block call on alice's reply blocks her commenting for 24 hours, so the server
        // refuses her next comment.
        Screens.call("POST", "comments/" + serverComment(post, "Every single day.").get("id").getAsLong() + "/block", "{\"blockHours\":24}", dave);
        ((EditText) post.findViewById(R.id.edit_text)).setText("Still here.");
        ShadowLooper.idleMainLooper();
        post.findViewById(R.id.send_button).performClick();
        assertNotNull("the server's 119 shows the commenting-blocked alert", awaitDialog(post, "app.dorvivan.DorviVanAlertDialog"));
        // Screens.withText returns null when no view in the window shows the general submit error
        // text.
        assertNull("not the general error", Screens.withText(post.getWindow().getDecorView(), application.getString(R.string.submit_error)));
    }

    // ---------------------------------------------------------------- helpers

    /** Types [text] under the attached image, sends once the upload finishes, and checks the server stored both. */
    private void sendsWithItsImage(Activity post, String text) throws Exception {
        ((EditText) post.findViewById(R.id.edit_text)).setText(text);
        // Send is tapped only once the tint over the preview is gone, which marks the end of the
        // upload.
        ShadowLooper.idleMainLooper();
        assertTrue("the upload finishes", PostMenuDialogsTest.await(() -> post.findViewById(R.id.comment_image_tint_view).getVisibility() == View.GONE));
        post.findViewById(R.id.send_button).performClick();
        // The comment must carry mediaItem as a JSON object; a missing or null mediaItem fails the
        // wait.
        assertTrue("the comment is stored with its image", PostMenuDialogsTest.await(() -> {
            com.google.gson.JsonObject comment = serverComment(post, text);
            return comment != null && comment.has("mediaItem") && comment.get("mediaItem").isJsonObject();
        }));
    }

    /** Signs in as the seed user (or stays signed out without one), taps the post in the feed and starts the post screen it opens. */
    private Activity openPost(is.mdk.app.domain.user.SocialNetwork network, String token) throws Exception {
        app.core.AppComponent graph = app.core.AppComponentHolder.INSTANCE.getAppComponent();
        // blockingFirst finishes sign-in before the app is launched, so the feed and post load
        // with that session.
        if (network != null) graph.getSessionInteractor().socialLogin(network, token, false).blockingFirst();
        graph.getEventBus().markProgress(progress.ProgressKey.MAIN);
        // Screens.launch starts the launch screen, and the activity it goes on to start within ten
        // seconds is the main screen.
        Activity main = Screens.start(Screens.awaitNext(Screens.launch(application).get(), 10_000)).get();
        View[] title = new View[1];
        // The one-element array carries the found view out of the lambda, since a lambda can only
        // capture effectively final locals.
        assertTrue(PostMenuDialogsTest.await(() -> (title[0] = Screens.withText(main.getWindow().getDecorView(), POST)) != null));
        View tappable = title[0];
        while (!tappable.hasOnClickListeners() && tappable.getParent() instanceof View) tappable = (View) tappable.getParent();
        // The loop above climbs from the title text to the first ancestor with a click listener,
        // the feed item, and stops at the root if there is none.
        tappable.performClick();
        Activity post = Screens.start(Screens.awaitNext(main, 10_000)).get();
        // Waiting for "Classic." means every caller starts with the comments loaded.
        awaitComment(post, "Classic.");
        return post;
    }

    /**
     * Fails the test if no view ever shows text; returns the matching text view itself, not its
     * row.
     */
    private static View awaitComment(Activity post, String text) throws Exception {
        View[] found = new View[1];
        assertTrue("the post screen shows " + text,
                PostMenuDialogsTest.await(() -> (found[0] = Screens.withText(post.getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    /** Opens the menu of the comment row showing [text] and taps the entry [itemId]. */
    private static void commentMenu(Activity post, String text, int itemId) throws Exception {
        android.widget.ListView list = openCommentMenu(post, text);
        int i = entry(list, itemId);
        // A missing entry fails with its own message instead of a negative position being clicked.
        if (i < 0) throw new AssertionError("the comment menu offers no such entry");
        // The click passes no view, only the entry's position and its adapter item id.
        list.performItemClick(null, i, list.getAdapter().getItemId(i));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the menu of the comment row showing [text]: the popup (androidx PopupMenu) lists its visible entries in a ListView of its window. */
    private static android.widget.ListView openCommentMenu(Activity post, String text) throws Exception {
        commentRow(post, text).findViewById(R.id.comment_menu).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is the application's latest popup window; its content is either the ListView
        // itself or a group whose first child is the ListView.
        android.widget.PopupWindow window = org.robolectric.Shadows.shadowOf(post.getApplication()).getLatestPopupWindow();
        return window.getContentView() instanceof android.widget.ListView
                ? (android.widget.ListView) window.getContentView()
                : (android.widget.ListView) ((ViewGroup) window.getContentView()).getChildAt(0);
    }

    /** The position of the entry [itemId] in the menu [list], or -1 when the menu does not offer it. */
    private static int entry(android.widget.ListView list, int itemId) {
        // Each adapter item is cast to MenuItem and matched on its id; the first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) return i;
        return -1;
    }

    private static View commentRow(Activity post, String text) throws Exception {
        View row = awaitComment(post, text);
        while (row.findViewById(R.id.comment_menu) == null) row = (View) row.getParent();
        // The loop above climbs from the text view to the nearest ancestor whose subtree holds the
        // comment_menu button, which is the whole comment row.
        return row;
    }

    /** The post's comment with [text] as the server holds it (replies included), or null. */
    private com.google.gson.JsonObject serverComment(Activity post, String text) {
        // nested=0 asks for the flat list, so replies are matched as well; the text must be equal
        // exactly, and the first match is returned.
        String json = Screens.get(application, "posts/" + postId(post) + "/comments?nested=0");
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("items"))
            if (text.equals(e.getAsJsonObject().get("text").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static DialogFragment awaitDialog(Activity activity, String className) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        // Each pass keeps the last fragment whose class name matches exactly, and succeeds only
        // once that fragment's dialog exists and is showing.
        assertTrue("the dialog " + className + " is shown", PostMenuDialogsTest.await(() -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f.getClass().getName().equals(className)) dialog[0] = (DialogFragment) f;
            return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing();
        }));
        return dialog[0];
    }

    private static void confirm(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the press runs the dialog's dismissal and the work it starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The id of the first PostFragmentView found; having none fails the test.
     */
    private static long postId(Activity post) {
        for (Fragment f : ((FragmentActivity) post).getSupportFragmentManager().getFragments())
            if (f instanceof app.post.ui.PostFragmentView) return ((app.post.ui.PostFragmentView) f).getPostIdValue();
        throw new AssertionError("no post screen");
    }

    @Test
    public void mentionListPutsTheTappedUserInTheCommentField() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        EditText field = post.findViewById(R.id.edit_text);
        for (String typed : new String[] {"@", "b", "o"}) {
            // One character at a time, with an idle after each, so the field reacts to every
            // keystroke in turn.
            field.append(typed);
            ShadowLooper.idleMainLooper();
        }
        // The "@bob" found here is the mention list's entry for bob; the loop climbs to its first
        // clickable ancestor.
        View row = awaitComment(post, "@bob");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("@bob ", field.getText().toString());
    }

    @Test
    public void cameraPhotoBecomesTheCommentImage() throws Exception {
        EditProfileTest.forgetFileProviderRoots();
        Activity post = openPost(FB, "seed-alice");
        // Round 0 answers the permission request with a denial and round 1 with a grant, and the
        // loop breaks right after granting, so the denial checks run only in round 0.
        for (int granted = 0; granted < 2; granted++) {
            post.findViewById(R.id.comment_back_button).performClick();
            ShadowLooper.idleMainLooper();
            // Here the popup's content view is the ListView itself.
            android.widget.ListView menu = (android.widget.ListView) org.robolectric.Shadows.shadowOf(application).getLatestPopupWindow().getContentView();
            int camera = entry(menu, R.id.attach_image_camera);
            menu.performItemClick(null, camera, menu.getAdapter().getItemId(camera));
            EditorMediaTest.answerPermissions(post, granted == 1); // the user denies, then grants
            if (granted == 1) break;
            assertNotNull("not granted, the camera is explained", awaitDialog(post, "permission.NoCameraPermissionDialogFragment"));
            assertNull("and not started", org.robolectric.Shadows.shadowOf(post).getNextStartedActivity());
        }
        // Only after the grant is the capture intent started, carrying the output uri the photo
        // must be written to.
        android.content.Intent capture = Screens.awaitNext(post, 5_000);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertNotNull("the camera gets an output uri", output);
        // The test writes Screens.PNG into that uri, in place of a camera app.
        try (java.io.OutputStream out = application.getContentResolver().openOutputStream(output)) {
            out.write(Screens.PNG);
        }
        // RESULT_OK is delivered with no data intent, since the picture is read from the output
        // uri.
        org.robolectric.Shadows.shadowOf(post).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        sendsWithItsImage(post, "From the camera.");
    }

    @Test
    public void loadedPostTakesTouchesOnTheCommentFieldAndReply() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        // The placeholder is hidden once the post has loaded.
        assertFalse("the loaded post shows no placeholder", post.findViewById(R.id.post_placeholder).isShown());
        EditText field = post.findViewById(R.id.edit_text);
        assertTrue("the comment field has a height", field.getHeight() > 0);
        Screens.touch(field);
        // Screens.touch is enough to give the field focus.
        assertTrue("a touch on the comment field focuses it", field.isFocused());
        android.widget.TextView reply = commentRow(post, "Classic.").findViewById(R.id.comment_reply);
        assertEquals("Reply", reply.getText().toString());
        Screens.touch(reply);
        assertTrue("a touch on Reply answers bob", field.getText().toString().contains("bob"));
    }

    @Test
    public void servedRepliesShowUnderTheirComment() throws Exception {
        String carol = Screens.signIn(3, "seed-carol");
        // The replies are created before the post opens, so its first load serves them.
        for (String text : new String[] {"Same here.", "Mine too."})
            Screens.call("POST", "posts/108/comments", "{\"text\":\"" + text + "\",\"replyCommentId\":118}", carol);
        Activity post = openPost(FB, "seed-alice");
        // Math.min takes the upper of the two replies, so both must sit below the parent comment.
        assertTrue("carol's replies show under bob's comment", y(post, "Classic.") < Math.min(y(post, "Same here."), y(post, "Mine too.")));
    }

    private static int y(Activity post, String text) throws Exception {
        // getLocationInWindow fills x and then y, and only y is returned, for comparing rows top
        // to bottom.
        int[] at = new int[2];
        awaitComment(post, text).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void commentAvatarHasItsSizeAndShowsItsImage() throws Exception {
        // bob, who wrote "Classic.", has an avatar on the server.
        java.net.HttpURLConnection upload = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + port + "/users/image").openConnection();
        // A raw multipart POST with boundary "b" as bob, with the image in the multipartMedia
        // part, gives bob an avatar before alice opens the post.
        upload.setRequestMethod("POST");
        upload.setDoOutput(true);
        upload.setRequestProperty("Access-Token", Screens.signIn(0, "seed-bob"));
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (java.io.OutputStream out = upload.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"multipartMedia\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes());
            out.write(Screens.PNG);
            out.write("\r\n--b--\r\n".getBytes());
        }
        // The upload must succeed before the post is opened, or the avatar would have no url to
        // fetch.
        assertEquals(200, upload.getResponseCode());

        Activity post = openPost(FB, "seed-alice");
        android.widget.ImageView avatar = commentRow(post, "Classic.").findViewById(R.id.comment_author_avatar_iv).findViewById(R.id.first_image);
        // The avatar size resource in pixels must match both the width and the height of the
        // laid-out image.
        int size = application.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        assertEquals(size, avatar.getWidth());
        assertEquals(size, avatar.getHeight());
        assertTrue("bob's avatar is fetched from its url and shown",
                PostMenuDialogsTest.await(() -> avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
    }

    @Test
    public void lastCommentOfAFullListTakesTheTouchOnItsReply() throws Exception {
        String carol = Screens.signIn(3, "seed-carol");
        // Eight more comments make the list longer than the screen, so reaching the last one needs
        // the scroll below.
        for (int i = 1; i <= 8; i++) Screens.call("POST", "posts/108/comments", "{\"text\":\"Cats " + i + ".\"}", carol);
        Activity post = openPost(FB, "seed-alice");
        androidx.recyclerview.widget.RecyclerView list = post.findViewById(R.id.post_content_rv);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        Screens.touch(commentRow(post, "Cats 8.").findViewById(R.id.comment_reply));
        assertEquals("a touch on the last comment's Reply answers carol", "@carol ", ((EditText) post.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void galleryPhotoShowsItsPreviewUntilItIsClosed() throws Exception {
        Activity post = openPost(FB, "seed-alice");
        // The files dir is used this time, and the file reaches the screen through the gallery
        // result uri.
        java.io.File picked = new java.io.File(post.getFilesDir(), "picked.png");
        java.nio.file.Files.write(picked.toPath(), Screens.PNG);
        Screens.touch(post.findViewById(R.id.comment_back_button));
        android.widget.ListView menu = (android.widget.ListView) org.robolectric.Shadows.shadowOf(application).getLatestPopupWindow().getContentView();
        int gallery = entry(menu, R.id.attach_image_gallery);
        menu.performItemClick(null, gallery, menu.getAdapter().getItemId(gallery));
        // The gallery entry's started intent is answered with RESULT_OK and the picked file's uri
        // as data.
        org.robolectric.Shadows.shadowOf(post).receiveResult(Screens.awaitNext(post, 5_000), Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        View preview = post.findViewById(R.id.post_edit_comment_view).findViewById(R.id.comment_image), field = post.findViewById(R.id.edit_text), send = post.findViewById(R.id.send_button);
        assertTrue("the preview shows", preview.isShown() && preview.getHeight() > 0);
        assertTrue("the field and send stay on screen", field.getGlobalVisibleRect(new android.graphics.Rect()) && field.getHeight() > 0
                && send.getGlobalVisibleRect(new android.graphics.Rect()) && send.getHeight() > 0);
        assertTrue("the upload finishes", PostMenuDialogsTest.await(() -> post.findViewById(R.id.comment_image_tint_view).getVisibility() == View.GONE));
        // After the upload, the progress bar over the preview is hidden as well.
        assertFalse("no spinner shows over the preview", post.findViewById(R.id.comment_image_pb).isShown());
        Screens.touch(post.findViewById(R.id.comment_image_close_btn));
        assertFalse("a touch on close hides it", preview.isShown());
        Thread.sleep(1_000); // an upload that the close started would answer meanwhile
        ((EditText) field).setText("No picture.");
        ShadowLooper.idleMainLooper();
        Screens.touch(send);
        // The comment must be stored with no mediaItem object, so closing the preview dropped the
        // uploaded image.
        assertTrue("the comment is stored without an image", PostMenuDialogsTest.await(() -> {
            com.google.gson.JsonObject comment = serverComment(post, "No picture.");
            return comment != null && !(comment.has("mediaItem") && comment.get("mediaItem").isJsonObject());
        }));
    }

    @Test
    public void repliesPastAPageLoadEachOnceOnTouchesOnTheirRow() throws Exception {
        String carol = Screens.signIn(3, "seed-carol");
        // Adds 44 replies to the same parent, which together with alice's seeded reply makes the
        // 45 counted at the end.
        for (int i = 1; i <= 44; i++) Screens.call("POST", "posts/108/comments", "{\"text\":\"Reply " + i + ".\",\"replyCommentId\":118}", carol);
        Activity post = openPost(FB, "seed-alice");
        // 45 replies with alice's, 3 served with the comment: a page of 40, then the 2 left.
        Screens.touch(awaitComment(post, "42 replies"));
        View more = awaitComment(post, "2 replies");
        androidx.recyclerview.widget.RecyclerView list = post.findViewById(R.id.post_content_rv);
        // The row count is taken before the second tap, so any growth shows the second load
        // arrived.
        int rows = list.getAdapter().getItemCount();
        Screens.touch(more);
        assertTrue("the last replies come in", PostMenuDialogsTest.await(() -> list.getAdapter().getItemCount() > rows));
        java.util.List<String> replies = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes its view holder exist before its text is read.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            android.widget.TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.comment_text);
            // Rows without comment_text, and the parent "Classic.", are left out, so only reply
            // texts are collected.
            if (text != null && !text.getText().toString().equals("Classic.")) replies.add(text.getText().toString());
        }
        // 45 distinct texts shows that no reply is missing, and 45 entries in the list shows that
        // none is repeated.
        assertEquals("each reply is listed once", 45, new java.util.HashSet<>(replies).size());
        assertEquals(45, replies.size());
    }
}
