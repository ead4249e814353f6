/*
 * Checks the main screen's second tab button in both sign-in states, against a backend started
 * fresh for each test. Signed in, the button opens a PostTypeBottomSheet under the
 * "PostTypeSelector" tag. Signed out, it opens the AuthDialogView sheet instead: its arrow toggles
 * the Twitter entry, and its Google and Twitter entries run sign-in. Because the looper is paused,
 * each tap is followed by idling or by the polling helpers from Screens and PostMenuDialogsTest.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.auth.AuthDialogView;
import app.core.AppComponentHolder;
import app.ui.posttype.PostTypeBottomSheet;
import backend.Backend;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;
import progress.ProgressKey;

/** The main screen's new-post tab: the post type picker when signed in, the login sheet when signed out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTabsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // useServer gets the port that Backend.start(0) returns, so the app talks to this test's
        // server. stopServer shuts it down after each test.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void newPostTabOpensPostTypePicker() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();

        // The new-post tab is the bar's second button.
        main.findViewById(R.id.second_image_button).performClick();
        ShadowLooper.idleMainLooper();

        // Looked up by tag, so a sheet shown under any other tag reads as null and fails the
        // instanceof check.
        Fragment picker = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PostTypeSelector");
        assertTrue("the picker of post types opens", picker instanceof PostTypeBottomSheet);
        assertTrue(((DialogFragment) picker).getDialog().isShowing());
        // Its first button closes it.
        picker.requireView().findViewById(R.id.first_button).performClick();
        // Idling lets the dismissal's fragment transaction commit. Before that, the tag lookup
        // could still find the sheet.
        ShadowLooper.idleMainLooper();
        assertNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PostTypeSelector"));
    }

    @Test
    public void signedOutUserSignsInFromLoginSheet() throws Exception {
        // Marks MAIN progress on the app's event bus before launch. The screen the launch then
        // starts is taken as the signed-out main screen.
        AppComponentHolder.INSTANCE.getAppComponent().getEventBus().markProgress(ProgressKey.MAIN);
        Intent next = Screens.awaitNext(Screens.launch(app).get(), 10_000);
        Activity main = Screens.start(next).get();
        ShadowLooper.idleMainLooper();

        // The new-post tab needs an account, so it offers the login sheet.
        main.findViewById(R.id.second_image_button).performClick();
        ShadowLooper.idleMainLooper();
        AuthDialogView sheet = null;
        // Keeps the last AuthDialogView among the fragments. If there is none, sheet stays null
        // and assertNotNull fails.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthDialogView) sheet = (AuthDialogView) f;
        }
        assertNotNull("the login sheet opens", sheet);
        // Signed out, the post type picker must not open together with the login sheet.
        assertNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PostTypeSelector"));

        // The arrow shows the Twitter button; a Twitter account unknown to the server goes on to registration.
        View twitter = sheet.requireView().findViewById(R.id.dialog_root);
        sheet.requireView().findViewById(R.id.progress_image_view).performClick();
        assertEquals(View.VISIBLE, twitter.getVisibility());
        twitter.performClick();
        // The sheet listens for the sign-in result on a worker thread; the stand-in answers at the next main-loop turn.
        Thread.sleep(300);

        // For an unknown Twitter account, the next screen must be NicknameValidationActivityView.
        Intent registration = Screens.awaitNext(main, 10_000);
        assertNotNull("signing in opens the next screen", registration);
        assertEquals(NicknameValidationActivityView.class.getName(), registration.getComponent().getClassName());
    }

    @Test
    public void loginSheetGoogleButtonSignsInByTouch() throws Exception {
        // Unlike the Twitter test, this one drives the sheet with touches. answerGooglePage
        // supplies the Google sign-in answer for the "seed-dave" token.
        Activity main = Screens.startSignedOut(app);
        Screens.touch(main.findViewById(R.id.second_image_button));
        DialogFragment sheet = PostMenuDialogsTest.awaitDialog(main, AuthDialogView.class.getName());
        Screens.touch(Screens.withText(sheet.requireView(), "Google"));
        Screens.answerGooglePage(main, "seed-dave");

        // Sign-in removes the sheet, so isAdded turning false is polled rather than checked once.
        assertTrue("the sheet closes once signed in", PostMenuDialogsTest.await(() -> !sheet.isAdded()));
        // Read through the app's own session: users/me must name the account that just signed in.
        assertTrue("the app holds dave's session", Screens.get(app, "users/me").contains("\"name\":\"dave\""));
    }

    @Test
    public void loginSheetArrowHidesTwitterAgain() throws Exception {
        Activity main = Screens.startSignedOut(app);
        Screens.touch(main.findViewById(R.id.second_image_button));
        DialogFragment sheet = PostMenuDialogsTest.awaitDialog(main, AuthDialogView.class.getName());
        View list = sheet.requireView();
        // The first touch on the arrow shows Twitter and the second hides it again, leaving no
        // view in the sheet with the text "Twitter".
        Screens.touch(list.findViewById(R.id.progress_image_view));
        Screens.touch(list.findViewById(R.id.progress_image_view));
        assertNull("a second touch on the arrow hides Twitter again", Screens.withText(list, "Twitter"));
    }
}
