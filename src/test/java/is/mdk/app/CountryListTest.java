/*
 * Tests the content-language list, which is opened through an ActivityRoute for a ProfileStep. The
 * step decides what a choice does: EDIT_PROFILE saves the choice and hands it back, FIRST_SETUP
 * saves it and goes on to the nickname form, and EDIT_PROMO only hands it back. open() starts the
 * list, waits for both language rows and taps one. Results are read from the shadow activity's
 * result code and result intent. Saving is checked separately by fetching alice's country from the
 * server.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import app.country.Country;
import app.nav.ActivityRoute;
import app.profile2.ProfileStep;
import backend.Backend;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;
import route.IntentRoute;

/**
 * The content-language list (JalraNixSettingsActivityView), opened by its route as the settings list's
 * content-language row builds it (app.nav.ActivityRoute, the registry's LanguageSettingsRoute).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CountryListTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starts the backend and points the app at it before each test.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /**
     * Expects a signed-in session, so callers call Screens.startSignedIn first. The tap matches
     * the row's exact text, so a missing row makes find return null and performClick throw.
     */
    private Activity open(ProfileStep step, String choice) throws Exception {
        Activity list = Screens.start(new ActivityRoute(step).createIntent(app)).get();
        String shown = ProfileScreensTest.awaitShown(list, "Content russian");
        assertTrue(shown, shown.contains("Content english") && shown.contains("Content russian"));
        find(list.getWindow().getDecorView(), choice).performClick();
        return list;
    }

    /**
     * Reads the country through the app's router with a blocking fetch. It therefore shows what
     * the server stored, not what the screen handed back.
     */
    private long serverCountry() {
        return AppComponentHolder.INSTANCE.getAppComponent().getRouter().fetchUserByName("alice").blockingGet().getCountry().getId();
    }

    @Test
    public void chosenLanguageIsSavedAndHandedBack() throws Exception {
        Screens.startSignedIn(app);
        Activity list = open(ProfileStep.EDIT_PROFILE, "Content russian");
        // Waits for the list to finish, since the save and hand-back happen asynchronously.
        awaitFinish(list);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Country chosen = (Country) shadowOf(list).getResultIntent().getSerializableExtra(IntentRoute.EXTRA_RESULT);
        // The Russian row is expected to carry id 186 both in the result and on the server.
        assertEquals(186L, chosen.getId());
        assertEquals(186L, serverCountry());
    }

    @Test
    public void firstSetupSavesAndGoesOnToRegistration_promoOnlyHandsBack() throws Exception {
        Screens.startSignedIn(app);
        Activity list = open(ProfileStep.FIRST_SETUP, "Content russian");
        // Waits up to 10 seconds for the next activity the list starts; null would fail the
        // assertion below.
        Intent next = Screens.awaitNext(list, 10_000);
        assertNotNull("the registration form opens", next);
        assertEquals(NicknameValidationActivityView.class.getName(), next.getComponent().getClassName());
        assertTrue(list.isFinishing());
        assertEquals(186L, serverCountry());

        // Runs in the same session as the first-setup step, so the server still holds 186 when the
        // promo step starts.
        Activity promo = open(ProfileStep.EDIT_PROMO, "Content english");
        awaitFinish(promo);
        // The English row is expected to carry id 242.
        assertEquals(242L, ((Country) shadowOf(promo).getResultIntent().getSerializableExtra(IntentRoute.EXTRA_RESULT)).getId());
        assertEquals("the promo choice is not saved", 186L, serverCountry());
    }

    /**
     * Polls every 50 ms for up to 10 seconds, idling the looper each round, then asserts. A
     * timeout fails with "the list closes" instead of hanging.
     */
    private static void awaitFinish(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the list closes", activity.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if there is none. contentEquals compares characters, so a styled
     * CharSequence still matches plain text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
