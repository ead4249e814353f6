/*
 * Drives the notification settings screen in Robolectric against a local backend, reaching it by
 * tapping the notifications row of the settings list. startServer starts the backend and points
 * the app at it before each test, and stopServer stops it afterwards, so server state written
 * through push() does not carry into the next test. The first test writes the push bitmask before
 * opening the page, checks that the switches mirror it, then toggles one switch and polls the
 * server until it agrees. The second test disables app notifications through the
 * NotificationManager shadow and checks the intent that the permission row starts.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import backend.Backend;

/**
 * The notification (push) settings page, opened from the settings list's notifications entry: one
 * switch per push type as the server holds them, and the row that leads to the system settings
 * while the app may not show notifications.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationSettingsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Backend.start(0) returns the port the backend listens on, and Screens.useServer makes
        // the app's requests go there for this test.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /** The signed-in user's push settings on the server (one bit a push type), or sets them. */
    private String push(String method, String body) {
        // The token is the app's own session token, so this reads or writes the settings of
        // whoever the app is signed in as; GET passes a null body.
        return Screens.call(method, "notifications/settings", body, Screens.token(app));
    }

    private Activity openPage() throws Exception {
        // Shared path for tests that do not need to seed anything between opening the settings
        // list and tapping its notifications row.
        Activity settings = SettingsTest.openSettings(app);
        SettingsTest.row(settings, "Settings notifications").performClick();
        Intent next = Screens.awaitNext(settings, 5_000);
        // Comparing the started component's class name makes the test fail here if the row led to
        // some other screen, before that screen is started.
        assertEquals(is.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView.class.getName(), next.getComponent().getClassName());
        return Screens.start(next).get();
    }

    /**
     * Scans only the rows the RecyclerView currently has attached, so a switch outside the
     * laid-out area is not found and null comes back; the label must match the switch text
     * exactly.
     */
    private static SwitchCompat row(Activity page, String text) {
        RecyclerView list = page.findViewById(R.id.list_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof SwitchCompat && text.contentEquals(((SwitchCompat) row).getText())) return (SwitchCompat) row;
        }
        return null;
    }

    @Test
    public void settingsEntryOpensThePushSwitchesAsTheServerHoldsThemAndAToggleIsSaved() throws Exception {
        // The settings list is opened before the server value is written, and the row is tapped
        // only after it, so the notification page's first load reads 61.
        Activity settings = SettingsTest.openSettings(app);
        // Every push type but "comment liked" (bit 1) on.
        push("PUT", "{\"push\":61}");
        SettingsTest.row(settings, "Settings notifications").performClick();
        Intent next = Screens.awaitNext(settings, 5_000);
        assertEquals(is.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView.class.getName(), next.getComponent().getClassName());
        Activity page = Screens.start(next).get();

        // The page fills its list after the server replies, so the test waits for the last of the
        // six labels before reading any switch; the failure message carries the screen
        // description.
        assertTrue("the six push switches load: " + Screens.describe(page), PostMenuDialogsTest.await(() -> row(page, "Push rocket received") != null));
        assertTrue(row(page, "Push post liked").isChecked());
        assertFalse(row(page, "Push comment liked").isChecked());
        for (String other : new String[] {"Push post commented", "Push mention", "Push user followed", "Push rocket received"})
            assertTrue(other, row(page, other).isChecked());
        // This test never disables notifications, unlike the next one, so the permission row must
        // be absent.
        assertNull("notifications are allowed: no permission row", page.findViewById(R.id.action_button));

        // Clearing post liked turns 61 into 60, which shows post liked is bit 0 and that the
        // toggle leaves every other bit as it was.
        row(page, "Push post liked").performClick();
        assertTrue("the server holds post-liked off", PostMenuDialogsTest.await(() -> {
            try {
                return push("GET", null).contains("\"push\":60");
            } catch (Exception e) {
                // Any failure of the server call is rethrown as an AssertionError, so it fails the
                // test instead of reading as "not yet".
                throw new AssertionError(e);
            }
        }));
        // Read only after the server agrees, so the switch is checked against the saved state
        // rather than just the click.
        assertFalse(row(page, "Push post liked").isChecked());
    }

    @Test
    public void withNotificationsOffThePermissionRowOpensTheSystemNotificationSettings() throws Exception {
        // Set before the page opens, because the page decides whether to add the permission row
        // when it builds its list.
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity page = openPage();
        // Waiting for both the row and a switch shows that the switches still load while the
        // permission row is present.
        assertTrue("the permission row is shown above the switches: " + Screens.describe(page),
                PostMenuDialogsTest.await(() -> page.findViewById(R.id.action_button) != null && row(page, "Push post liked") != null));

        page.findViewById(R.id.action_button).performClick();
        Intent next = Screens.awaitNext(page, 5_000);
        assertNotNull("the system settings page opens", next);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        // The app's package is passed in EXTRA_APP_PACKAGE, so the system page opened is the one
        // for this app.
        assertEquals(app.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
