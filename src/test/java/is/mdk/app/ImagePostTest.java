/*
 * Drives the image post editor end to end under Robolectric, against a backend started before each
 * test and stopped after it. Each test reaches the editor through openImagePost, which signs in
 * and taps through the post type sheet. pickPhoto and saveDraftOnClose then script the photo
 * picker and the close dialog. Results from other screens are delivered by hand with
 * receiveResult. Because the looper is paused, every UI step is followed either by idling the main
 * looper or by polling with PostMenuDialogsTest.await until the server or the view tree reaches
 * the expected state.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import is.mdk.app.f_new_post.board.AddBoardActivityView;
import is.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity;
import is.mdk.app.f_new_post.new_post.imagepost.imagepicker.ImageStorageActivity;

/**
 * The image post, opened from the main screen's new-post picker: a title, a board found in the board chooser, a
 * photo picked on the device (uploaded through the media API), then publishing creates the post on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImagePostTest {


    /**
     * Set in startServer from Robolectric's application; the helpers use it for the cache
     * directory, storage permissions and sign-in.
     */
    private Application app;
    private int port;

    /**
     * Runs before every test, so each test talks to a newly started server. useServer must come
     * after Backend.start because it needs the port that start returns.
     */
    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        Screens.useServer(app, port);
    }

    /**
     * Stops the server after each test, so no backend outlives the test that started it.
     */
    @After
    public void stopServer() {
        Backend.stop();
    }

    /**
     * Covers the full path: a title, a board from the chooser, a photo from the picker, then
     * repeated publish taps until the post shows in the board's feed with a media path.
     */
    @Test
    public void imagePostWithBoardAndPhotoIsPublished() throws Exception {
        Activity post = openImagePost();

        ((EditText) post.findViewById(R.id.questionInputView)).setText("Sunny cat");

        // The board row opens the board chooser; searching "cat" finds the cats board alice follows.
        post.findViewById(R.id.questionSubtitleView).performClick();
        // awaitNext waits up to 10 000 ms for the activity the editor starts. Robolectric only
        // records a started intent, so the chooser is then created by hand with Screens.start.
        Intent chooserIntent = Screens.awaitNext(post, 10_000);
        assertEquals(AddBoardActivityView.class.getName(), chooserIntent.getComponent().getClassName());
        Activity chooser = Screens.start(chooserIntent).get();
        ((EditText) chooser.findViewById(R.id.search_edit_text)).setText("cat");
        RecyclerView boards = chooser.findViewById(R.id.search_recycler_view);
        // The lambda passed to await cannot assign a captured local, so this one-element array
        // carries the found row out of it.
        View[] cats = new View[1];
        assertTrue("the chooser lists the cats board", PostMenuDialogsTest.await(() -> {
            // The query is debounced, then both sections load.
            cats[0] = childWithText(boards, "Cats");
            return cats[0] != null;
        }));
        // The board row's tap area.
        cats[0].findViewById(R.id.divider).performClick();
        // Robolectric does not hand a finished activity's result back to its caller. The chooser's
        // result code and intent are therefore read from its shadow and delivered to the editor
        // with receiveResult, as onActivityResult would get them.
        ShadowActivity shadowChooser = Shadows.shadowOf(chooser);
        assertTrue("choosing a board closes the chooser", chooser.isFinishing());
        Shadows.shadowOf(post).receiveResult(chooserIntent, shadowChooser.getResultCode(), shadowChooser.getResultIntent());
        // Runs the work queued by the result handling, so the board title is updated before it is
        // read.
        ShadowLooper.idleMainLooper();
        // contains is case-sensitive, so the shown board text must include the lower-case "cats".
        assertTrue(((TextView) post.findViewById(R.id.boardTitleTextView)).getText().toString().contains("cats"));

        // The device picker hands back the path of the chosen photo; it is uploaded at once.
        Intent pickerIntent = pickPhoto(post);
        assertEquals(ImageStorageActivity.class.getName(), pickerIntent.getComponent().getClassName());
        // The picker must be asked for at most 10 images through its "limit" extra. The default of
        // 0 applies only when the extra is absent, and would fail this check.
        assertEquals(10, pickerIntent.getIntExtra("limit", 0));
        Toolbar toolbar = post.findViewById(R.id.toolbar);

        // Publishing waits for the upload: the menu's publish does nothing until every photo is on the server.
        assertTrue("the post is created in the board with its photo", PostMenuDialogsTest.await(() -> {
            // Each poll reads the board feed first. Once the title is there, success also needs
            // "/m/" in the feed, which this test takes as the sign of an uploaded media item.
            String feed = Screens.get("feed?type=1&tagId=105");
            if (feed.contains("Sunny cat")) return feed.contains("/m/");
            // Publish is tapped again on every poll until the post appears, because a tap made
            // while the upload is still running does nothing. Once the title is in the feed, the
            // poll returns before this line, so no further tap is made.
            toolbar.getMenu().performIdentifierAction(R.id.publishButton, 0);
            return false;
        }));
        // Publishing opens the post screen. Its image view is polled until it holds a
        // BitmapDrawable, meaning the uploaded photo was loaded and decoded.
        Activity shown = Screens.start(Screens.awaitNext(post, 10_000)).get();
        assertTrue("the post screen shows the uploaded photo", PostMenuDialogsTest.await(() -> shown.findViewById(R.id.post_image_iv) != null
                && ((ImageView) shown.findViewById(R.id.post_image_iv)).getDrawable() instanceof BitmapDrawable));
    }

    /**
     * No photo is written in this test, so the single grid item is the camera tile alone. The same
     * count is required after the screen is rebuilt, so a second camera tile fails the last check.
     */
    @Test
    public void turnedPickerKeepsOneCameraTile() throws Exception {
        Activity post = openImagePost();
        // Grants storage read access before the add tile is touched, as pickPhoto also does.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
        Screens.touch(((RecyclerView) post.findViewById(R.id.photosListView)).getChildAt(0)); // the add tile
        // The controller is kept, not just the activity, so that recreate can rebuild the screen
        // as a configuration change would. get() afterwards returns the new instance.
        org.robolectric.android.controller.ActivityController<Activity> picker = Screens.start(Screens.awaitNext(post, 10_000));
        assertTrue("the picker shows its camera tile", PostMenuDialogsTest.await(() -> tiles(picker.get()) == 1));
        picker.recreate(); // the device is turned
        EditorTextTest.leaveAlone(); // the new screen's load comes in
        assertEquals("still one camera tile", 1, tiles(picker.get()));
    }

    /** The device picker's grid: its number of tiles. */
    private static int tiles(Activity picker) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof RecyclerView) return ((RecyclerView) root.getChildAt(i)).getAdapter().getItemCount();
        }
        return -1;
    }

    /** Writes a photo, touches the photo row's add tile and hands the photo back from the device picker: the picker's intent. */
    private Intent pickPhoto(Activity post) throws Exception {
        // The file goes into the app's cache directory so that its path can be handed back as if
        // the device picker had chosen it. Screens.PNG supplies the bytes.
        File photo = new File(app.getCacheDir(), "sunny.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Screens.PNG);
        }
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
        // While the row holds no photo, its child 0 is the add tile.
        Screens.touch(((RecyclerView) post.findViewById(R.id.photosListView)).getChildAt(0)); // the add tile
        Intent picker = Screens.awaitNext(post, 10_000);
        // The picker itself never runs: RESULT_OK with an "images" array holding the file path is
        // delivered straight to the editor, which starts the upload. The picker's intent is
        // returned so callers can check its target and extras.
        Shadows.shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("images", new String[]{photo.getPath()}));
        return picker;
    }

    /** Signs in and opens the image post from the main screen's new-post picker. */
    private Activity openImagePost() throws Exception {
        // The looper is idled after sign-in and after the tab tap, so the post type sheet is
        // attached before it is looked up by its "PostTypeSelector" tag.
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.second_image_button).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's image button.
        ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PostTypeSelector")
                .requireView().findViewById(R.id.second_button).performClick();
        // If the main screen started nothing within 10 000 ms, next is null and assertNotNull
        // fails before getComponent would throw.
        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("the image post opens", next);
        assertEquals(ImagePostActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next).get();
    }

    /**
     * Closing after typing a title must offer a draft. The user's post list is polled until the
     * title shows up, and its publicationType of 1 marks it as a draft there.
     */
    @Test
    public void closingWithATitleOffersADraftAndSavesIt() throws Exception {
        Activity post = openImagePost();
        saveDraftOnClose(post, "Draft cat");
        assertTrue("the server keeps the draft", PostMenuDialogsTest.await(() -> Screens.get("users/101/posts").contains("Draft cat")));
        assertTrue("as a draft", Screens.get("users/101/posts").contains("\"publicationType\":1"));
        assertTrue("the editor closes", PostMenuDialogsTest.await(post::isFinishing));
    }

    @Test
    public void draftOverTheDailyPostLimitShowsTheLimitDialog() throws Exception {
        // alice wrote two posts today; eight more reach the server's daily limit of ten.
        String token = new com.google.gson.JsonParser().parse(post("auth/login", null,
                "{\"socialNetwork\":0,\"socialNetworkToken\":\"seed-alice\"}")).getAsJsonObject().get("token").getAsString();
        // The eight extra posts are created straight through the API with the login token rather
        // than through the UI, so the editor's own draft is the one that crosses the limit.
        for (int i = 0; i < 8; i++) post("posts", token, "{\"title\":\"Filler " + i + "\",\"publicationType\":1}");
        Activity post = openImagePost();
        saveDraftOnClose(post, "One too many");
        // The error dialog is found by type among the editor's fragments. The await lambda stores
        // it in a one-element array for the message check that follows.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) post).getSupportFragmentManager();
        androidx.fragment.app.DialogFragment[] error = new androidx.fragment.app.DialogFragment[1];
        assertTrue("the limit error is shown", PostMenuDialogsTest.await(() -> (error[0] = (androidx.fragment.app.DialogFragment) fragments.getFragments()
                .stream().filter(f -> f instanceof createpost.CreatePostErrorDialog).findFirst().orElse(null)) != null));
        // android.R.id.message is the message view of a standard AlertDialog, so the dialog's text
        // is read from there.
        assertEquals("Post limit exceed", ((TextView) error[0].requireDialog().findViewById(android.R.id.message)).getText().toString());
        // Read once after the dialog shows, to check that the refused draft never reached the
        // user's post list.
        assertTrue("nothing is created", !Screens.get("users/101/posts").contains("One too many"));
    }

    /** Types the title, goes back and takes the close dialog's draft entry. */
    private static void saveDraftOnClose(Activity post, String title) {
        ((EditText) post.findViewById(R.id.questionInputView)).setText(title);
        // Back asks how to close: a post with content may be kept as a draft.
        post.onBackPressed();
        ShadowLooper.idleMainLooper();
        // If back did not show the close dialog, orElseThrow fails the test at once.
        androidx.fragment.app.Fragment dialog = ((androidx.fragment.app.FragmentActivity) post).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof app.newpost.close.CloseDialogFragment).findFirst().orElseThrow();
        View draft = withText(dialog.requireView(), "Save to drafts");
        assertNotNull("the close dialog offers a draft", draft);
        while (!draft.hasOnClickListeners()) draft = (View) draft.getParent();
        draft.performClick();
    }

    /**
     * Sends a raw POST through Screens.call with the given token (null for the login call) and
     * returns the response body as text.
     */
    private String post(String path, String token, String json) {
        return Screens.call("POST", path, json, token);
    }

    /**
     * Returns the direct list child that contains the text somewhere inside it, not the text view
     * itself, so callers can look up other views such as the row's divider. Only rows that are
     * currently laid out are searched.
     */
    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = withText(list.getChildAt(i), text);
            if (found != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. contentEquals
     * compares characters, so styled text matches as well.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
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
     * A picked photo must show in the row, fully visible at its laid-out height. Its remove icon
     * must then take it out again, leaving an adapter count of 1.
     */
    @Test
    public void pickedPhotoShowsInTheRowUntilRemoved() throws Exception {
        Activity post = openImagePost();
        RecyclerView photos = post.findViewById(R.id.photosListView);
        pickPhoto(post);
        assertTrue("the uploaded photo shows in the row, in the window", PostMenuDialogsTest.await(() -> shownPhoto(photos) != null
                && ((ImageView) shownPhoto(photos).findViewById(R.id.arrow_view)).getDrawable() != null));
        View tile = shownPhoto(photos);
        int height = tile.getHeight();
        // The tile is measured again at its current width with an unlimited height. If that
        // measured height equals the laid-out height and the visible rect is just as tall, nothing
        // is clipped. For example, a tile laid out 120 px high that measures 160 fails the check.
        tile.measure(View.MeasureSpec.makeMeasureSpec(tile.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the tile shows whole in the window, as high as its layout makes it: " + height + " of " + tile.getMeasuredHeight(),
                tile.getGlobalVisibleRect(seen) && seen.height() == height && height == tile.getMeasuredHeight());

        // The tile's icon_view is the control that removes the photo.
        Screens.touch(shownPhoto(photos).findViewById(R.id.icon_view));
        assertTrue("its remove takes it out of the row", PostMenuDialogsTest.await(() -> shownPhoto(photos) == null
                && photos.getAdapter().getItemCount() == 1));
    }

    /** The row's photo tile whose middle lies in the window, or null. */
    private static View shownPhoto(RecyclerView photos) {
        // A tile counts only if it has an icon_view, is shown, and its horizontal middle lies
        // strictly inside the root view's width. For example, a 200 px tile at x = -50 has its
        // middle at 50 and counts; at x = -150 its middle is -50 and it does not.
        for (int i = 0; i < photos.getChildCount(); i++) {
            View tile = photos.getChildAt(i);
            int[] at = new int[2];
            tile.getLocationInWindow(at);
            int x = at[0] + tile.getWidth() / 2;
            if (tile.findViewById(R.id.icon_view) != null && tile.isShown() && x > 0 && x < photos.getRootView().getWidth()) return tile;
        }
        return null;
    }
}
