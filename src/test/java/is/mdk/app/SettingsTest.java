/*
 * Opens the settings activity from the profile menu as the signed-in seed user, then taps its rows
 * and checks what each one starts or saves. Rows are found by the exact text of their
 * two_label_subtitle label among the list's laid-out children. Some tests only compare the class
 * named by the started intent. Others start the page, click a radio button and read the result
 * back from AppCompatDelegate, stored settings or an activity result fed back to the settings
 * screen. Setup and teardown reset process-wide AppCompat state, so one test's night mode does not
 * reach the next.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppComponentHolder;
import backend.Backend;

/**
 * The settings list, opened from the profile menu: its entries, and the pages they open through
 * the screen's event hub and middleware.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
        // Earlier tests' activities stay registered with AppCompat: a night-mode change would recreate them too.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver before the collection is emptied.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void stopServer() {
        Backend.stop();
        // setDefaultNightMode is static and the theme test sets MODE_NIGHT_YES, so the default is
        // restored for later tests in the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private Activity openSettings() throws Exception {
        return openSettings(app);
    }

    /** Opens the settings list as the profile menu's entry does. */
    static Activity openSettings(Application app) throws Exception {
        // Package-private and static, so other tests in the package can open settings with their
        // own application.
        Activity main = Screens.startSignedIn(app);
        ProfileMenuTest.tapOwnMenuEntry(main, "Menu settings");
        Intent next = Screens.awaitNext(main, 5_000);
        // Fails the test unless the menu entry started exactly the settings activity.
        assertEquals(is.mdk.app.f_profile.settings.SettingsActivityView.class.getName(), next.getComponent().getClassName());
        Activity settings = Screens.start(next).get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    static View row(Activity settings, String text) {
        // Only rows already laid out are children of the list, so an entry further down cannot be
        // found.
        RecyclerView list = settings.findViewById(R.id.recycler_content);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Every child must be a ViewGroup holding a two_label_subtitle TextView, and the match
            // is on the whole text.
            if (text.contentEquals(((TextView) row.findViewById(R.id.two_label_subtitle)).getText())) return row;
        }
        // The failure message includes the screen's whole view tree to show which rows were there.
        throw new AssertionError("no row " + text + " in " + Screens.describe(settings));
    }

    @Test
    public void profileMenuOpensSettingsWhoseBanListsEntryOpensTheHub() throws Exception {
        Activity settings = openSettings();
        String shown = Screens.describe(settings);
        // Each entry is matched with quotes, so it must be the complete text of some shown
        // TextView.
        for (String entry : new String[] {"Settings bsc", "Settings content language", "Settings video player", "Settings theme",
                "Settings notifications", "Settings ban lists", "Settings support"})
            assertTrue(entry + " is listed: " + shown, shown.contains("\"" + entry + "\""));

        row(settings, "Settings ban lists").performClick();
        ShadowLooper.idleMainLooper();
        // Only the class named by the intent is checked; the ban-lists page itself is never
        // started.
        Intent next = Screens.awaitNext(settings, 5_000);
        assertEquals(is.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void themeEntryOpensAppearanceWhoseDarkOptionIsApplied() throws Exception {
        Activity settings = openSettings();
        row(settings, "Settings theme").performClick();
        Intent next = Screens.awaitNext(settings, 5_000);
        Activity appearance = Screens.start(next).get();
        ShadowLooper.idleMainLooper();
        RadioGroup options = appearance.findViewById(R.id.radio_group);
        assertEquals("the saved appearance (none yet: the system's) is checked", R.id.radio_first, options.getCheckedRadioButtonId());

        ((RadioButton) appearance.findViewById(R.id.radio_third)).performClick();
        // Idling runs the click's pending work before the night mode is read.
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A new AppearanceStorage over the app component's shared preferences reads the choice
        // back from there, not from the page.
        assertEquals("DARK", new appearance2.AppearanceStorage(AppComponentHolder.INSTANCE.getAppComponent().getSharedPreferences()).readAppearance().name());
    }

    @Test
    public void videoEntryOpensAutoplayWhoseNeverOptionIsSavedThenThePageCloses() throws Exception {
        Activity settings = openSettings();
        row(settings, "Settings video player").performClick();
        Intent next = Screens.awaitNext(settings, 5_000);
        Activity video = Screens.start(next).get();
        ShadowLooper.idleMainLooper();
        RadioGroup options = video.findViewById(R.id.radio_group);
        assertEquals("the saved policy (none yet: always) is checked", R.id.radio_option_1, options.getCheckedRadioButtonId());

        ((RadioButton) video.findViewById(R.id.radio_option_3)).performClick();
        ShadowLooper.idleMainLooper();
        // The saved policy is read back through the app component's network state.
        assertEquals("NEVER", AppComponentHolder.INSTANCE.getAppComponent().getNetworkState().getAutoPlaybackSetting().name());
        // The test passes only once the video page has begun finishing.
        assertTrue("the page closes once the change is made", PostMenuDialogsTest.await(video::isFinishing));
    }

    @Test
    public void contentLanguageEntryShowsTheLanguageTheCountryListReturns() throws Exception {
        Activity settings = openSettings();
        // alice's country is not the English one: the entry names the local language.
        row(settings, "Content language local").performClick();
        Intent next = Screens.awaitNext(settings, 5_000);
        // Only the started class is checked here; the page is not run, and its answer is fed in
        // below.
        assertEquals(is.mdk.app.f_auth.country.list.JalraNixSettingsActivityView.class.getName(), next.getComponent().getClassName());

        // The country list hands back the English content language (app.country.Language.EN, id 242).
        Shadows.shadowOf(settings).receiveResult(next, Activity.RESULT_OK,
                new Intent().putExtra(route.IntentRoute.EXTRA_RESULT, new app.country.Country(242L, "English")));
        // receiveResult hands the settings screen the result as if the started page had returned
        // it. Idling lets the screen handle it before the row is looked up.
        ShadowLooper.idleMainLooper();
        // row throws with the screen's description when the label is missing, so reaching the
        // assertion already proves the label changed.
        assertNotNull(row(settings, "Content language english"));
    }
}
