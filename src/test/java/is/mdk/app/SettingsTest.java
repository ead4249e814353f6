package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.profile3.ProfileFragment;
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
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /** Opens the settings list as the profile menu's entry does. */
    private Activity openSettings() throws Exception {
        Activity main = Screens.startSignedIn(app);
        main.findViewById(R.id.fourth_image_button).performClick();
        ShadowLooper.idleMainLooper();
        ProfileFragment[] profile = new ProfileFragment[1];
        assertTrue(PostMenuDialogsTest.await(() -> {
            profile[0] = (ProfileFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView");
            return profile[0] != null && Screens.describe(main).contains("\"Cat person.\"");
        }));
        profile[0].presenter.openFeedback();
        ShadowLooper.idleMainLooper();
        DialogFragment menu = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof app.profilemenu.ProfileMenuDialogView) menu = (DialogFragment) f;
        assertNotNull("the profile menu is shown", menu);
        // The menu's last entry (labelled sign-out) opens the settings, as the menu's handler maps it.
        SemanticsNode entry = ProfileMenuTest.find(((ViewRootForTest) ProfileMenuTest.composeRoot(menu.getDialog().getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Menu sign out");
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) ProfileMenuTest.property(entry, "OnClick")).getAction()).invoke();
        Intent next = Screens.awaitNext(main, 5_000);
        assertEquals(is.mdk.app.f_profile.settings.SettingsActivityView.class.getName(), next.getComponent().getClassName());
        Activity settings = Screens.start(next).get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static View row(Activity settings, String text) {
        RecyclerView list = settings.findViewById(R.id.recycler_content);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.two_label_subtitle)).getText())) return row;
        }
        throw new AssertionError("no row " + text + " in " + Screens.describe(settings));
    }

    @Test
    public void profileMenuOpensSettingsWhoseBanListsEntryOpensTheHub() throws Exception {
        Activity settings = openSettings();
        String shown = Screens.describe(settings);
        for (String entry : new String[] {"Settings bsc", "Settings content language", "Settings video player", "Settings theme",
                "Settings notifications", "Settings ban lists", "Settings support"})
            assertTrue(entry + " is listed: " + shown, shown.contains("\"" + entry + "\""));

        row(settings, "Settings ban lists").performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Screens.awaitNext(settings, 5_000);
        assertEquals(is.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView.class.getName(), next.getComponent().getClassName());
    }
}
