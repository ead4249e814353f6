/*
 * Drives the post editor under a paused main looper against a local backend that each test starts
 * on a free port and stops afterwards. A test opens the editor and feeds it input: picker and
 * camera answers through shadow activity results, drag events sent to the item list, and touches
 * on a slot's buttons. It then checks the list's rows by position, and for a published post it
 * checks the server's feed text. Shared helpers write an image file and return it as a picker
 * result, send drag events and idle after each, and search view trees for the MediaView and for
 * shown text. The row-position checks rely on the tall window qualifier keeping every row laid
 * out.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

import app.category.Category;
import app.imagesource.ImageSourceSelectDialogFragment;
import app.nav.CreatePostRoute;
import app.post.PostType;
import backend.Backend;
import is.mdk.app.base.app.analytics.source.ScreenSource;
import is.mdk.app.base_ui.widget.media.MediaView;
import is.mdk.app.f_new_post.new_post.imagepost.imagepicker.ImageStorageActivity;

/**
 * The post editor's media paragraphs: a picked image shows in its media paragraph, is moved by drag and drop and is
 * published in the paragraphs' order; the media slot of an image post is emptied by its remove button; a camera photo
 * becomes an image paragraph and the system picker's video fills a video post's slot; without the storage permission
 * the photo button asks for it and opens its picker on the user's grant only.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w320dp-h1600dp") // tall enough to show every paragraph at once
public class EditorMediaTest {


    /**
     * Application of the test run, used for shadows, the cache directory the picked image is
     * written to, and pointing screens at the server.
     */
    private Application app;
    /**
     * Port the backend listens on, kept so a test can point the app back at it after switching to
     * a port nothing listens on.
     */
    private int port;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 is passed and the returned value is kept as the port the app talks to.
        port = Backend.start(0);
        Screens.useServer(app, port);
        // Storage read is granted up front so the photo button opens its picker directly; the
        // permission test denies it again before opening the editor.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // Stops the backend started in the setup above after each test.
        Backend.stop();
    }

    @Test
    public void imageParagraphIsMovedByDragAndPublishedInItsPlace() throws Exception {
        // The picker's fourth_button opens an editor whose row 0 is the title and row 1 a text
        // paragraph, as the EditText casts below require.
        Activity post = NewPostTest.openEditor(app, R.id.fourth_button);
        RecyclerView list = post.findViewById(R.id.item_list);
        ((EditText) list.getChildAt(0)).setText("Ordered post");
        ((EditText) list.getChildAt(1)).setText("Words first.");
        NewPostTest.chooseBoard(post, "cat", "Cats");
        // true: the photo button is clicked first, so the image is added after the text paragraph
        // rather than into an already open picker.
        pickImage(post, true);
        // Row 1 must still be the text and row 2 a media paragraph whose loading indicator is no
        // longer visible.
        assertTrue("the image shows in a media paragraph after the text once uploaded",
                PostMenuDialogsTest.await(() -> list.getChildAt(1) instanceof EditText && uploaded(list.getChildAt(2))));

        // A long press on the image picks it up; dropped on the upper half of the text, it moves before it.
        mediaView(list.getChildAt(2)).performLongClick();
        // The text row's top is read while it is still row 1; two pixels below that top lies in
        // its upper half, the drop position that puts the image before it.
        View text = list.getChildAt(1);
        // Events go to the RecyclerView itself in a real drag's order: started, a location over
        // the target, the drop at that spot, then ended, with the looper idled after each.
        drag(list, DragEvent.ACTION_DRAG_STARTED, 0);
        drag(list, DragEvent.ACTION_DRAG_LOCATION, text.getTop() + 2);
        drag(list, DragEvent.ACTION_DROP, text.getTop() + 2);
        drag(list, DragEvent.ACTION_DRAG_ENDED, 0);
        // After the drop, row 1 must hold a MediaView and row 2 the text.
        assertTrue("the image comes first now",
                PostMenuDialogsTest.await(() -> mediaView(list.getChildAt(1)) != null && list.getChildAt(2) instanceof EditText));

        post.findViewById(R.id.send_button).performClick();
        assertTrue("the post is created with the image, then the text", PostMenuDialogsTest.await(() -> {
            // The feed is searched from the post's title: the first mediaItems key after it, an
            // /m/ path after that key, then the text after the image, so the published order must
            // be image, then text.
            String feed = Screens.get("feed?type=1&tagId=105");
            int media = feed.indexOf("\"mediaItems\"", feed.indexOf("Ordered post"));
            int image = feed.indexOf("/m/", media);
            // indexOf gives -1 when nothing is found, so media >= 0 and image > media reject a
            // post published without its image.
            return feed.contains("Ordered post") && media >= 0 && image > media && feed.indexOf("Words first.", media) > image;
        }));
    }

    @Test
    public void imageOfAnImagePostIsRemovedByItsButton() throws Exception {
        // Signs in before building and starting the editor's route directly.
        Screens.startSignedIn(app);
        // The route that the feed's post-type choice builds for an image post.
        Intent intent = new CreatePostRoute(null, new Category(), false, ScreenSource.MY_PROFILE, PostType.IMAGE, null)
                .createIntent(app);
        Activity post = Screens.start(intent).get();
        // The looper is paused, so it is idled for the started activity to lay out its item list
        // before rows are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = post.findViewById(R.id.item_list);
        // The empty slot's cover opens the device picker.
        Screens.touch(list.getChildAt(1).findViewById(R.id.cover_image));
        // false: the cover touch has already opened the picker, so pickImage only writes the file
        // and answers the next started intent.
        pickImage(post, false);
        assertTrue("the picked image shows once uploaded", PostMenuDialogsTest.await(() -> uploaded(list.getChildAt(1))));

        // Touching icon_image on the uploaded slot empties it, so the send below is refused with
        // the message checked next.
        Screens.touch(list.getChildAt(1).findViewById(R.id.icon_image));
        ShadowLooper.idleMainLooper();
        post.findViewById(R.id.send_button).performClick();
        assertTrue("without its image the post is not sent",
                PostMenuDialogsTest.await(() -> shows(post.getWindow().getDecorView(), "Add the post's media first")));
        // No /m/ path in users/101/posts shows that no post with media was created.
        assertFalse("nothing reaches the server", Screens.get("users/101/posts").contains("/m/"));
    }

    @Test
    public void pickedVideoShowsAsTheVideoPostsParagraph() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.third_button); // the picker's video button
        RecyclerView list = post.findViewById(R.id.item_list);
        // The empty video slot opens the system's picker for videos.
        Screens.touch(list.getChildAt(1).findViewById(R.id.thumbnail_image_view));
        Intent picker = Screens.awaitNext(post, 10_000);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("video/*", picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);

        // The system's documents provider (none under Robolectric) serves an mp4; Robolectric decodes no frame, so its first is given.
        Uri video = Uri.parse("content://com.android.providers.media.documents/document/video%3A7");
        // The display-name query for the URI returns one row, clip.mp4; the resolver then serves
        // 64 zero bytes as the file and the retriever gets a 16x9 frame at time 1.
        RoboCursor name = new RoboCursor();
        name.setColumnNames(java.util.List.of(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{"clip.mp4"}});
        Shadows.shadowOf(app.getContentResolver()).setCursor(video, name);
        Shadows.shadowOf(app.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[64]));
        ShadowMediaMetadataRetriever.addFrame(app, video, 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // The result is delivered for the exact picker intent, so the editor matches it to the
        // request it made.
        Shadows.shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        assertTrue("the uploaded video shows in the post's video paragraph, with its player",
                PostMenuDialogsTest.await(() -> list.getChildAt(1).findViewById(R.id.player_view).getVisibility() == View.VISIBLE));
    }

    @Test
    public void cameraPhotoShowsAsAnImageParagraph() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fourth_button);
        // Camera and storage write are granted only after the editor opens, so the camera choice
        // goes ahead without a permission request.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The image source dialog is what posts the camera choice the editor listens for; no editor button shows it.
        new ImageSourceSelectDialogFragment().show(((FragmentActivity) post).getSupportFragmentManager(), "source");
        // Idled so the dialog fragment is added and its dialog created before it is looked up by
        // its tag.
        ShadowLooper.idleMainLooper();
        ListView items = ((AlertDialog) ((DialogFragment) ((FragmentActivity) post).getSupportFragmentManager()
                .findFragmentByTag("source")).getDialog()).getListView();
        // Position 1 of the dialog's list is clicked, and the next assertion requires that item to
        // start ACTION_IMAGE_CAPTURE.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent camera = Screens.awaitNext(post, 10_000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo comes back as a 16x9 bitmap in the data extra, with no file URI.
        Shadows.shadowOf(post).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)));
        RecyclerView list = post.findViewById(R.id.item_list);
        // The empty text paragraph gives its place to the photo.
        assertTrue("the photo shows in a media paragraph once uploaded", PostMenuDialogsTest.await(() -> uploaded(list.getChildAt(1))));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default window
    public void photoButtonAsksForTheStoragePermissionAndOpensThePickerOnTheGrant() throws Exception {
        Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE); // as on a new install
        Activity post = NewPostTest.openEditor(app, R.id.fourth_button);
        // left_button is the photo button that pickImage also clicks; with read storage denied it
        // must request that permission rather than start a picker.
        Screens.touch(post.findViewById(R.id.left_button));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(post).getLastRequestedPermission();
        assertTrue("the photo button asks for the storage permission",
                asked != null && asked.requestedPermissions[0].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE));
        // After a denial, no activity may start within the following 1_000 ms.
        answerPermissions(post, false);
        assertNull("a denial opens nothing", Screens.awaitNext(post, 1_000));

        // Asked again and granted this time, the next intent must name ImageStorageActivity as its
        // component.
        Screens.touch(post.findViewById(R.id.left_button));
        answerPermissions(post, true);
        Intent picker = Screens.awaitNext(post, 10_000);
        assertEquals("the grant opens the photo picker", ImageStorageActivity.class.getName(), picker.getComponent().getClassName());
    }

    /** The user answers the screen's last permission request in the system's dialog: every permission granted, or none. */
    static void answerPermissions(Activity activity, boolean granted) {
        // Reads the screen's last permission request, so it must follow one; with none made the
        // lookup gives null and this line throws.
        String[] asked = Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // On a grant the application's permissions are granted as well, so later permission checks
        // agree with the answer delivered below.
        if (granted) Shadows.shadowOf(activity.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        // One result per asked permission, all granted or all denied; a mixed answer cannot be
        // given.
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent dialog = Shadows.shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // The answer goes back under the platform's request-permissions name and result extras, as
        // the system dialog returns it.
        Shadows.shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Idled so the screen acts on the answer before the caller looks for a started activity.
        ShadowLooper.idleMainLooper();
    }

    /** The photo picker (opened by the photo button or already open) hands back an image file. */
    private void pickImage(Activity post, boolean photoButton) throws Exception {
        // The image goes to the cache directory under a fixed name, so each call overwrites the
        // file of the one before.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Screens.PNG);
        }
        // Clicked only when photoButton is true; otherwise the caller has already opened the
        // picker.
        if (photoButton) post.findViewById(R.id.left_button).performClick();
        Intent pickerIntent = Screens.awaitNext(post, 10_000);
        // The picker's answer is an images extra holding the single file path.
        Shadows.shadowOf(post).receiveResult(pickerIntent, Activity.RESULT_OK,
                new Intent().putExtra("images", new String[]{photo.getPath()}));
        ShadowLooper.idleMainLooper();
    }

    /**
     * x stays at 10 and only y picks the target row; idling after each event runs what the list
     * posts in response.
     */
    private static void drag(RecyclerView list, int action, float y) {
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(10).setY(y).build());
        ShadowLooper.idleMainLooper();
    }

    /** A media paragraph whose upload is done: its progress is hidden. */
    private static boolean uploaded(View row) {
        // A null or text row holds no MediaView and counts as not uploaded; the loading indicator
        // is looked up inside the media view found.
        MediaView media = mediaView(row);
        return media != null && media.findViewById(R.id.loading_indicator).getVisibility() != View.VISIBLE;
    }

    /**
     * Depth-first search that returns the first MediaView, the view itself included; null or a
     * tree without one gives null.
     */
    private static MediaView mediaView(View view) {
        if (view instanceof MediaView) return (MediaView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MediaView found = mediaView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text has exactly the given characters; contentEquals
     * compares styled text by its characters.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default window
    public void mediaSlotShowsItsErrorOnlyWhileItsUploadFailed() throws Exception {
        Screens.startSignedIn(app);
        Intent intent = new CreatePostRoute(null, new Category(), false, ScreenSource.MY_PROFILE, PostType.IMAGE, null)
                .createIntent(app);
        Activity post = Screens.start(intent).get();
        RecyclerView list = post.findViewById(R.id.item_list);
        // Both checks search the whole list for its media view, which in an image post is the
        // single media slot; retry means trailing_image is shown on screen.
        java.util.function.BooleanSupplier error = () -> Screens.withText(mediaView(list), "Image failed loading") != null;
        java.util.function.BooleanSupplier retry = () -> mediaView(list).findViewById(R.id.trailing_image).isShown();
        // Passes only if await never reports the error text or the retry icon while the slot is
        // empty.
        assertFalse("the empty slot shows no error", PostMenuDialogsTest.await(() -> error.getAsBoolean() || retry.getAsBoolean()));

        Screens.touch(list.getChildAt(1).findViewById(R.id.cover_image));
        // A socket bound to a free port and closed at once leaves a port nothing listens on, so
        // the upload that follows cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Screens.useServer(app, closed.getLocalPort()); // the server can't be reached
        }
        pickImage(post, false);
        assertTrue("a failed upload shows the error with its retry", PostMenuDialogsTest.await(() -> error.getAsBoolean() && retry.getAsBoolean()));

        // Points the app back at the live backend before the retry, so the second upload can
        // succeed.
        Screens.useServer(app, port);
        Screens.touch(mediaView(list).findViewById(R.id.trailing_image));
        assertTrue("after a retried upload the error is gone", PostMenuDialogsTest.await(() ->
                uploaded(list) && !error.getAsBoolean() && !retry.getAsBoolean()));
    }
}
