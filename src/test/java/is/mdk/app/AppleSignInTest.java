package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.appleid.AppleIdWebFragment;
import app.nav.StartScreen;
import backend.Backend;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;

/**
 * The sign-in screen's Apple button opens the Apple web dialog on appleid.apple.com; the page's
 * redirect to the backend callback with an id_token signs in with that token, and a new account
 * goes on to the nickname screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppleSignInTest {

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
    public void appleRedirectSignsInAndOpensNickname() throws Exception {
        Activity signIn = Screens.start(new StartScreen(false).createIntent(app)).get();
        signIn.findViewById(R.id.progress_card).performClick();
        ShadowLooper.idleMainLooper();

        Fragment web = ((FragmentActivity) signIn).getSupportFragmentManager()
                .findFragmentByTag(AppleIdWebFragment.class.getCanonicalName());
        assertNotNull("the Apple web dialog is shown", web);
        WebView page = web.requireView().findViewById(R.id.web_view);
        ShadowWebView shadow = Shadows.shadowOf(page);
        assertTrue(shadow.getLastLoadedUrl().contains("appleid.apple.com"));
        // A part of the page that fails to load (an image) is no failure of the sign-in.
        shadow.getWebViewClient().onReceivedError(page, subresource("https://appleid.apple.com/logo.png"), null);
        ShadowLooper.idleMainLooper();
        assertTrue("a failed image leaves the web dialog open", web.isAdded() && !web.isRemoving());

        // Apple's page redirects to the backend callback with the token it issued.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page,
                "https://api.example/api/auth/apple/callback?id_token=apple-carol");
        Intent next = Screens.awaitNext(signIn, 10_000);
        assertNotNull("a new Apple account goes on to choose a nickname", next);
        assertEquals(NicknameValidationActivityView.class.getName(), next.getComponent().getClassName());
        assertTrue("the web dialog closes", web.isRemoving() || !web.isAdded());
    }

    /** A request of the page for one of its parts, not for the page itself. */
    private static WebResourceRequest subresource(String url) {
        return new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
