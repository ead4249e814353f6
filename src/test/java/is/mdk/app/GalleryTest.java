/*
 * Robolectric tests of the full-screen gallery, run on a 400 by 3000 dp screen against a backend
 * started per test. openGalleryFromPost signs alice in and uploads a PNG. It posts a text item,
 * the uploaded image and a second image at an address the server has no image for. It then opens
 * the post from the feed, taps its second image and starts the gallery that the tap asks for. page
 * finds a gallery page fragment by its image's transition name, and the tests check the counter,
 * pager, controls and open button, or a failing page's error and retry.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cydara.CydaRaFragmentView;
import is.mdk.app.f_gallery.gallery.GalleryActivityView;

/**
 * The gallery: a post's image tapped on the post screen opens the post's media full screen, one page each, at the
 * tapped one; its counter follows the pages, a tap on the image shows the controls, and the open button opens the
 * shown media's address. An uploaded image shows on its page; a page whose image doesn't load shows its error and
 * retries.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class GalleryTest {

    private Application application;
    /**
     * Port of the local backend, kept so imageUrl can build addresses on it.
     */
    private int port;
    /**
     * Address the server returned for the upload; set by openGalleryFromPost.
     */
    private String uploaded;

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
    public void tappedImageOfPostOpensGalleryAtIt() throws Exception {
        GalleryActivityView gallery = openGalleryFromPost();
        TextView counter = gallery.findViewById(R.id.gallery_counter);
        ViewPager pager = gallery.findViewById(R.id.gallery_pager);
        // The counter reads "2 / 2" because the tapped image is the second of two image pages; the
        // pager count shows that the text item gets no page.
        assertTrue("the gallery opens on the tapped (second) image", PostMenuDialogsTest.await(() -> "2 / 2".contentEquals(counter.getText())));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("one page a media item", 2, pager.getAdapter().getCount());

        // Page 0 is the uploaded image's page.
        pager.setCurrentItem(0);
        assertTrue("the counter follows the pager", PostMenuDialogsTest.await(() -> "1 / 2".contentEquals(counter.getText())));
        // The uploaded page is found by the part of its address after the last '/'.
        ImageView image = page(gallery, uploaded.substring(uploaded.lastIndexOf('/') + 1)).getView().findViewById(R.id.cyda_ra_iv);
        assertTrue("the uploaded image shows", PostMenuDialogsTest.await(() -> image.getDrawable() instanceof BitmapDrawable));

        View controls = gallery.findViewById(R.id.gallery_bottom_container);
        image.performClick();
        // The controls count as shown once fully opaque.
        assertTrue("a tap on the image shows the controls", PostMenuDialogsTest.await(() -> controls.getAlpha() == 1f));

        gallery.findViewById(R.id.gallery_action).performClick();
        Intent opened = Screens.awaitNext(gallery, 5_000);
        assertNotNull("the open button opens the shown media", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened address is the first image's address with a further path under it, so only
        // that prefix is checked.
        assertTrue("the first image's address", opened.getDataString().startsWith(uploaded + "/"));
    }

    @Test
    public void pageWhoseImageFailsShowsErrorAndRetries() throws Exception {
        GalleryActivityView gallery = openGalleryFromPost();
        // cat-2 points under /missing/ on the local server, where no image exists.
        View page = page(gallery, "cat-2").getView();
        View error = page.findViewById(R.id.cyda_ra_error_container);
        assertTrue("the server has no such image: the page shows its error", PostMenuDialogsTest.await(error::isShown));
        page.findViewById(R.id.cyda_ra_retry_btn).performClick();
        // Checked right after the click without idling, so the retry shows its progress at once.
        assertTrue("retrying shows the progress again", page.findViewById(R.id.cyda_ra_pb).isShown());
        assertTrue("and loads again, failing the same way", PostMenuDialogsTest.await(error::isShown));
    }

    // ---------------------------------------------------------------- helpers

    private String imageUrl(String code) {
        return "http://127.0.0.1:" + port + "/missing/" + code + ".png";
    }

    /** Alice uploads an image and posts a text and two images; she opens that post from the feed and taps the second image. */
    private GalleryActivityView openGalleryFromPost() throws Exception {
        // Logs in through the session interactor with the seed-alice token and waits for the first
        // result, so the upload and the post carry her session.
        app.core.AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor()
                .socialLogin(is.mdk.app.domain.user.SocialNetwork.FB, "seed-alice", false).blockingFirst();
        File photo = new File(application.getCacheDir(), "cat.png");
        // Writes Screens.PNG into the cache directory as the file to upload.
        Files.write(photo.toPath(), Screens.PNG);
        uploaded = app.core.AppComponentHolder.INSTANCE.getAppComponent().getMediaUploader().uploadImage(photo.getPath()).blockingGet().getUrl();
        // Media types as posted: 0 is the text item and 1 is each image, both images at 400 by
        // 300.
        Screens.call("POST", "posts", "{\"title\":\"Two cats\",\"mediaItems\":[{\"type\":0,\"text\":\"Both of them.\"},"
                + "{\"type\":1,\"sourceUrl\":\"" + uploaded + "\",\"width\":400,\"height\":300}," + image("cat-2") + "]}", Screens.token(application));

        Activity main = Screens.startSignedIn(application);
        // A one-slot array lets the lambda keep the title view it found.
        View[] title = new View[1];
        assertTrue("the feed shows the post", PostMenuDialogsTest.await(() -> (title[0] = Screens.withText(main.getWindow().getDecorView(), "Two cats")) != null));
        View tappable = title[0];
        while (!tappable.hasOnClickListeners() && tappable.getParent() instanceof View) tappable = (View) tappable.getParent();
        tappable.performClick();
        Activity post = Screens.start(Screens.awaitNext(main, 10_000)).get();

        List<View> images = new ArrayList<>();
        // Collects again on each poll until exactly two shown post images exist.
        assertTrue("the post screen shows both images", PostMenuDialogsTest.await(() -> {
            images.clear();
            collect(post.getWindow().getDecorView(), R.id.post_image_iv, images);
            return images.size() == 2;
        }));
        // Uses tap rather than performClick because the row reacts to touches.
        tap(images.get(1));
        Intent next = Screens.awaitNext(post, 10_000);
        assertNotNull("tapping the image opens the gallery", next);
        return (GalleryActivityView) Screens.start(next).get();
    }

    private String image(String code) {
        // One image media item with its code, and source and preview both at imageUrl(code).
        return "{\"type\":1,\"code\":\"" + code + "\",\"sourceUrl\":\"" + imageUrl(code) + "\",\"previewUrl\":\""
                + imageUrl(code) + "\",\"width\":400,\"height\":300}";
    }

    /** The gallery's page of the media with [code] (the name its image takes for the transition). */
    private static CydaRaFragmentView page(FragmentActivity gallery, String code) throws Exception {
        CydaRaFragmentView[] page = new CydaRaFragmentView[1];
        // Polls the fragment manager for a CydaRaFragmentView whose view exists and whose image's
        // transition name equals code; the first match is kept.
        assertTrue("the gallery shows the page of " + code, PostMenuDialogsTest.await(() -> (page[0] = (CydaRaFragmentView) gallery
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CydaRaFragmentView && f.getView() != null
                        && code.equals(f.getView().findViewById(R.id.cyda_ra_iv).getTransitionName())).findFirst().orElse(null)) != null));
        return page[0];
    }

    /** A finger's tap on the row that holds [view]: down and up, then the double-tap wait. */
    private static void tap(View view) {
        View row = view;
        while (Shadows.shadowOf(row).getOnTouchListener() == null) row = (View) row.getParent();
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The up event comes 50 ms after the down, both at (5, 5); idling 500 ms then runs what
        // waits for the double-tap window.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static void collect(View view, int id, List<View> out) {
        // Only shown views are added, so hidden copies with the same id are not counted.
        if (view.getId() == id && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}
