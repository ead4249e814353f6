/*
 * Tests the comment image widget inside the signed-in main screen, plus one plain check of
 * MediaItemObj.fromEntity. showWidget adds a CommentImageView to the content view and asserts that
 * its presenter was injected, pickedImage writes Screens.PNG to picked.png in the cache, and
 * idleUntil polls for up to ten seconds. The upload test waits for the widget's listener, then
 * fetches the reported URL and expects a 200 image. The failure test stops the Backend first,
 * expects the error view, retries by touch and checks that compressed_photos holds no files.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import in.MediaItem;
import in.MediaType;
import in.UploadedImage;
import is.mdk.app.f_post.post.comment_image.CommentImageView;
import is.mdk.app.i_network.response.MediaItemObj;
import kotlin.Unit;

/**
 * The comment image widget, configured by its ScreenRouter widget factory, uploads a picked image file through the
 * media API: the server stores it and serves it at the URL the widget reports. An upload that fails (no server)
 * leaves the widget showing its error, and no compressed copy of the picture in the cache.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentImageWidgetTest {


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

    private CommentImageView showWidget() throws Exception {
        Activity main = Screens.startSignedIn(app);
        CommentImageView widget = new CommentImageView(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(widget);
        // Idling runs the main-looper work queued by adding the view before the presenter is
        // checked.
        ShadowLooper.idleMainLooper();
        assertNotNull("the widget's configurator injected its presenter", widget.presenter);
        return widget;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so a condition that is already met returns
        // at once. At the deadline the method returns without failing and leaves the verdict to
        // the caller's asserts.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private File pickedImage() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(Screens.PNG);
        }
        return picked;
    }

    /** A comment's media goes to the server as its response object, text and label each in its own field. */
    @Test
    public void sentCommentMediaKeepsItsText() {
        // The entity carries both a caption and a label, so the checks show that each lands in its
        // own field.
        MediaItemObj sent = MediaItemObj.Companion.fromEntity(new MediaItem(7L, MediaType.LINK, "a caption", "a label", "https://example.com", "", 1, 1, "", null));
        assertEquals("a caption", sent.getText());
        assertEquals("a label", sent.getLabel());
    }

    @Test
    public void pickedImageIsUploadedAndServed() throws Exception {
        CommentImageView widget = showWidget();
        File picked = pickedImage();
        AtomicReference<UploadedImage> uploaded = new AtomicReference<>();
        // The listener is a Kotlin function returning Unit, so the lambda returns Unit.INSTANCE;
        // the AtomicReference holds the result for the polling condition.
        widget.setOnImageLoadedListener(image -> {
            uploaded.set(image);
            return Unit.INSTANCE;
        });

        widget.updatePath(picked.getPath(), false);
        idleUntil(() -> uploaded.get() != null);

        assertNotNull("the upload finished", uploaded.get());
        // The URL the widget reports is requested directly, so the check covers the server both
        // storing and serving the uploaded bytes.
        HttpURLConnection served = (HttpURLConnection) new URL(uploaded.get().getUrl()).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType(), served.getContentType().startsWith("image/"));
        assertTrue(served.getInputStream().readAllBytes().length > 0);
        // Once the upload succeeds the tint view is gone.
        assertEquals(View.GONE, widget.findViewById(R.id.comment_image_tint_view).getVisibility());
    }

    @Test
    public void failedUploadShowsErrorAndLeavesNoCompressedCopies() throws Exception {
        CommentImageView widget = showWidget();
        File picked = pickedImage();
        // Stopping the server before updatePath makes the upload fail.
        Backend.stop();
        widget.updatePath(picked.getPath(), false);
        View error = widget.findViewById(R.id.comment_image_error_tv);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // A tap on the picture tries again, and fails again.
        Screens.touch(widget.findViewById(R.id.comment_image_tint_view));
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // listFiles returns null when the folder does not exist, which counts as no copies left.
        File[] left = new File(app.getCacheDir(), "compressed_photos").listFiles();
        assertEquals("no compressed copy is left in the cache", 0, left == null ? 0 : left.length);
        // Only compressed copies are expected to be gone; the picked source file must remain.
        assertTrue("the picked picture stays", picked.exists());
    }
}
