package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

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

import java.net.URL;

import app.nav.TransitionRoute;
import app.post.Coordinates;
import backend.Backend;
import is.mdk.app.base.app.analytics.source.FeedSource;
import is.mdk.app.f_post.post.video.VideoFullScreenActivityView;

/**
 * A post's linked video plays in a web view on the post screen; when its player asks for full screen, the
 * full-screen video screen (VideoRoute with the video's URL) opens, loads that URL in its web view and keeps the
 * page from navigating away.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoFullScreenTest {

    private Application app;
    private int port;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        Screens.useServer(app, port);
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void postVideoGoesFullScreenAndLoadsItsUrl() throws Exception {
        String url = "https://www.youtube.com/embed/42";
        Screens.startSignedIn(app);
        long id = createPost("{\"title\":\"Cat video\",\"mediaItems\":[{\"type\":3,\"sourceUrl\":\"" + url
                + "\",\"text\":\"" + url + "\",\"width\":1280,\"height\":720}]}");
        Activity post = Screens.start(new TransitionRoute(id, null, FeedSource.SWIPE, null, new Coordinates()).createIntent(app)).get();
        WebView[] player = new WebView[1];
        assertTrue("the post screen shows the video's player",
                PostMenuDialogsTest.await(() -> (player[0] = post.findViewById(R.id.web_view2)) != null));

        // The embedded player asks for full screen.
        Shadows.shadowOf(player[0]).getWebChromeClient().onShowCustomView(new View(post), () -> { });
        Intent next = Screens.awaitNext(post, 10_000);
        assertNotNull("the full-screen video screen opens", next);
        Activity screen = Screens.start(next).get();
        ShadowLooper.idleMainLooper();

        assertTrue(screen instanceof VideoFullScreenActivityView);
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue("links inside the player don't navigate away",
                Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, (android.webkit.WebResourceRequest) null));
    }

    /** Creates a post as the signed-in user, as the editor publishes one; returns its id. */
    private long createPost(String json) {
        return com.google.gson.JsonParser.parseString(Screens.call("POST", "posts", json, Screens.token(app)))
                .getAsJsonObject().get("id").getAsLong();
    }
}
