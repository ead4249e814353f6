/*
 * Checks that choosing the English region in the Compose filter sheet reloads the buy-coins list.
 * The test signs in through the session interactor, opens the list and waits for a seed board,
 * then opens the sheet from the toolbar's filter item. The sheet has no Views to click, so the
 * test searches its semantics tree with the ProfileMenuTest helpers and invokes the English
 * entry's click action directly. It then waits until the board drops out of the list and checks
 * that the sheet has closed.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppComponentHolder;
import app.nav.OpenTopicsCommand;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;

/**
 * The region filter (app.filter.RegionFilterFragment, a Compose sheet) of the buy-coins list: its
 * toolbar's filter item opens it, and the region chosen there reloads the list from `coins`.
 * The seed's board owners are none of them English-language, so the English region lists nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegionFilterTest {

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
    public void choosingEnglishRegionReloadsTheList() throws Exception {
        // blockingFirst waits for the login's first result, so a session exists before the list
        // screen asks the server for anything.
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-alice", false).blockingFirst();
        // The route the coins push builds starts on the Russian region, where the seed's boards are.
        Activity buy = Screens.start(new OpenTopicsCommand().createIntent(app)).get();
        // Waiting for /cats confirms that the first load has finished, so its later disappearance
        // can only come from the reload.
        RegistrationTest.await(() -> Screens.describe(buy).contains("\"/cats\""));

        ((Toolbar) buy.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter_item, 0);
        // The menu action queues the dialog fragment's transaction; idling commits it so
        // findFragmentByTag can return the sheet.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) buy).getSupportFragmentManager().findFragmentByTag("FilterBottomSheetDialog");
        assertNotNull("the filter item opens the region sheet", sheet);
        // The sheet's decor view is searched for its Compose root, whose semantics tree is then
        // searched for the node labelled with the English region string.
        SemanticsNode english = ProfileMenuTest.find(((ViewRootForTest) ProfileMenuTest.composeRoot(sheet.getDialog().getWindow().getDecorView()))
                .getSemanticsOwner().getUnmergedRootSemanticsNode(), app.getString(R.string.menu_filter_en));
        assertNotNull("the sheet offers the English region", english);
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) ProfileMenuTest.property(english, "OnClick")).getAction()).invoke();

        RegistrationTest.await(() -> !Screens.describe(buy).contains("\"/cats\""));
        String shown = Screens.describe(buy);
        assertFalse("no board of an English-language owner is listed", shown.contains("\"/cats\"") || shown.contains("\"/crypto\""));
        // A dismissed DialogFragment may already have released its dialog, so a null dialog also
        // counts as closed.
        assertTrue("the sheet is closed", sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }
}
