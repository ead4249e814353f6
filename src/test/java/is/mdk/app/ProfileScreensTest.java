package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.Shadows;

import app.info.InfoActivityIntentFactory;
import app.nav.ProfileRoute;
import backend.Backend;

/**
 * The profile screens opened from the profile: another user's profile host, and the screens
 * that the profile's header and menu open.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileScreensTest {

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

    /** Runs the looper until the activity shows the text, or time runs out; returns what it shows. */
    static String awaitShown(Activity activity, String text) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(activity);
            if (shown.contains(text)) break;
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void profileHostShowsOtherUser() throws Exception {
        Screens.startSignedIn(app);
        // bob (id 102); a notification's author opens the profile host as NotificationsPresenter builds it.
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        String shown = awaitShown(profile, "\"Chain watcher.\"");
        System.out.println(shown);
        assertTrue("the host shows bob's profile", shown.contains("#user_top_name \"bob\""));
        assertTrue("with his description", shown.contains("\"Chain watcher.\""));
        assertTrue("and no info row", !profile.findViewById(R.id.profile_info_row).isShown());
    }

    @Test
    public void closingHostOpensMainWhenRouteAsks() throws Exception {
        Screens.startSignedIn(app);
        // The route's fifth flag asks for the main screen when the profile closes (a push opens it so).
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, true).createIntent(app)).get();
        profile.finish();
        Intent next = Screens.awaitNext(profile, 5_000);
        assertEquals("is.mdk.app.f_main.MainActivityView", next.getComponent().getClassName());
        // Without it, closing only finishes the profile.
        profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        profile.finish();
        assertTrue(profile.isFinishing());
        assertEquals(null, Screens.awaitNext(profile, 500));
    }

    @Test
    public void infoLinkOpensContentPage() throws Exception {
        Screens.startSignedIn(app);
        // The profile menu's "info" entry opens the info screen as ProfilePresenter2.openHelp builds it.
        Activity info = Screens.start(new InfoActivityIntentFactory().createIntent(app)).get();
        String shown = Screens.describe(info);
        assertTrue(shown.contains("\"Faq\"") && shown.contains("\"Policy\"") && shown.contains("\"Terms of use\""));

        info.findViewById(R.id.third_text).performClick();
        Intent next = Screens.awaitNext(info, 5_000);
        Activity page = Screens.start(next).get();
        shown = awaitShown(page, "\"Terms of use\"");
        assertTrue("the page is titled by its link", shown.contains("\"Terms of use\""));
        WebView web = page.findViewById(R.id.web_view);
        // The page is first drawn empty while loading, then with the server's text.
        for (int i = 0; i < 100 && (Shadows.shadowOf(web).getLastLoadDataWithBaseURL() == null
                || !Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("help/terms")); i++) {
            awaitShown(page, "");
            Thread.sleep(50);
        }
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue("the page shows the server's terms: " + html, html.contains("https://boards.example/help/terms"));
    }
}
