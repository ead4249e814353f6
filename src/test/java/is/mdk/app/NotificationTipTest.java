/*
 * Checks that following a user from a profile screen while app notifications are disabled brings
 * up the notification tip dialog, and that the tip's main button starts the system notification
 * settings and closes the tip. The test disables notifications through the NotificationManager
 * shadow, signs carol in directly through the session interactor, and starts the profile route for
 * user 102 without going through the main screen. Because the main looper is paused, every wait
 * loop idles it in steps that move the clock forward, sleeps between checks, and gives up after
 * ten seconds.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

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

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import app.nav.ProfileRoute;
import app.notification.tip2.NotificationTipDialogFragment;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;

/**
 * Following a user from his profile while the app's notifications are off (ProfilePresenter2.followUser) shows the
 * enable-notifications tip a second later (NotificationTipDialogFragment, through its OrdersScreen configurator);
 * its enable button opens the system's notification settings of the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationTipTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh backend, so the follow made here is not already on the server
        // when the test runs again.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /**
     * Looks through the activity's support fragments for a tip dialog and returns null while none
     * is attached, either not yet or no longer.
     */
    private static NotificationTipDialogFragment tip(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f instanceof NotificationTipDialogFragment) return (NotificationTipDialogFragment) f;
        return null;
    }

    @Test
    public void followingWithNotificationsOffShowsTip() throws Exception {
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // blockingFirst makes sign-in finish before the profile opens, so the follow request is
        // sent with carol's session.
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.GOOGLE, "seed-carol", false).blockingFirst();
        AppComponentHolder.INSTANCE.getAppComponent().getEventBus().markProgress(progress.ProgressKey.MAIN);
        // carol, who does not follow bob (user 102), follows him.
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        long end = System.currentTimeMillis() + 10_000;
        // The profile shows bob's name only once the user has loaded, and only then is btn_first
        // tapped to follow him.
        while (System.currentTimeMillis() < end && !Screens.describe(profile).contains("\"bob\"")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        profile.findViewById(R.id.btn_first).performClick();

        NotificationTipDialogFragment tip = null;
        end = System.currentTimeMillis() + 10_000;
        // Each step idles 200 ms of looper time, which lets the tip's delayed show come due; a
        // plain idleMainLooper() runs only the tasks that are already due.
        while (System.currentTimeMillis() < end && (tip = tip(profile)) == null) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotNull("the notification tip is shown", tip);
        // Runs pending main-thread work so the tip's view is bound before its title text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.notification_tip_title),
                ((TextView) tip.requireView().findViewById(R.id.primary_text)).getText().toString());

        tip.requireView().findViewById(R.id.primary_button).performClick();
        ShadowLooper.idleMainLooper();
        // Taken straight from the activity shadow, since the button starts the settings activity
        // at once on the main thread.
        Intent next = Shadows.shadowOf(profile).getNextStartedActivity();
        assertNotNull("the enable button opens the settings", next);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        // Both forms count as closed: no tip fragment left in the manager, or the instance held
        // here no longer added.
        assertTrue("the tip closes", tip(profile) == null || !tip.isAdded());
    }
}
