/*
 * Robolectric test of the top-users screen against a fresh backend on a free port. It opens the
 * fifth main tab and polls the view tree until the top banner appears. It then clicks the first
 * clickable view inside the banner and starts the intent that click produced. On the new screen it
 * checks the order in which the users are shown, then clicks a row and checks that a profile
 * screen is what comes next.
 */
package is.mdk.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

import java.util.concurrent.TimeUnit;

import backend.Backend;
import is.mdk.app.base_ui.widget.user_top.UserTopBannerView;
import is.mdk.app.f_leaderboard.UserTopActivityView;

/**
 * The top users screen, opened from the explore tab's top banner, lists the users with the most earnings from the
 * server (UserProfileApi `users/top`), first place first; tapping a row opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserTopTest {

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

    /**
     * Depth-first pre-order search: the view itself wins when it matches, otherwise the first
     * match among the children in child order; null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first view with click listeners found depth-first, which is the banner itself
     * when the banner has a listener.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike a round count, this waits on a 10 s real-time deadline and returns the last
     * description even when the text never appeared, so the caller makes the assertion.
     */
    private static String idleUntil(Activity screen, String text) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        // The description is taken before any idling, so a screen that already shows the text
        // returns at once.
        while (System.currentTimeMillis() < end && !(shown = Screens.describe(screen)).contains(text)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void topBannerOpensTheListOfTopUsers() throws Exception {
        Activity main = Screens.startSignedIn(app);
        main.findViewById(R.id.fifth_image_button).performClick();
        UserTopBannerView banner = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls until the banner is inflated or 10 s of real time pass; on timeout banner stays
        // null and the assertion below reports the main screen's description.
        while (System.currentTimeMillis() < end && (banner = find(main.getWindow().getDecorView(), UserTopBannerView.class)) == null) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotNull(Screens.describe(main), banner);
        clickable(banner).performClick();
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull(next);

        Activity top = Screens.start(next).get();
        assertTrue(top instanceof UserTopActivityView);
        String shown = idleUntil(top, "\"bob\"");
        // This checks the order of the first occurrences: dave, then alice, then bob, where bob is
        // the text that was awaited.
        assertTrue(shown, shown.indexOf("\"dave\"") < shown.indexOf("\"alice\"") && shown.indexOf("\"alice\"") < shown.indexOf("\"bob\""));

        // The parent of the first LinearLayout found depth-first under the list is used as the row
        // to click.
        View row = (View) find(top.findViewById(R.id.recycler_view), android.widget.LinearLayout.class).getParent();
        row.performClick();
        Intent profile = Screens.awaitNext(top, 5_000);
        assertNotNull(profile);
        // Only the class name's suffix is checked, so any package for the profile screen passes.
        assertTrue(profile.getComponent().getClassName().endsWith("ProfileActivityView"));
    }
}
