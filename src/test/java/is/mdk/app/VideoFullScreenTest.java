package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.video.VideoRoute;
import backend.Backend;
import is.mdk.app.f_post.post.video.VideoFullScreenActivityView;

/**
 * The full-screen video screen, started by the route its callers build (VideoRoute with the video's URL), loads
 * that URL in its web view and keeps the page from navigating away.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoFullScreenTest {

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

    @Test
    public void loadsTheVideoUrl() {
        String url = "https://video.example/embed/42";
        Activity screen = Screens.start(new VideoRoute(url).createIntent(app)).get();
        ShadowLooper.idleMainLooper();

        assertTrue(screen instanceof VideoFullScreenActivityView);
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue("links inside the player don't navigate away",
                Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, (android.webkit.WebResourceRequest) null));
    }
}
