package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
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

import app.logout.LogoutDialogFactory;
import app.profile3.ProfileFragment;
import backend.Backend;

/**
 * The logout confirmation over the profile tab, served by the profile screen's presenter, signs
 * the user out and opens the sign-in start.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileMenuTest {

    private Application application;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        Screens.useServer(application, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    private ProfileFragment openProfile(Activity main) throws Exception {
        main.findViewById(R.id.fourth_image_button).performClick();
        ShadowLooper.idleMainLooper();
        ProfileFragment[] profile = new ProfileFragment[1];
        assertTrue("the profile tab shows the loaded profile", PostMenuDialogsTest.await(() -> {
            profile[0] = (ProfileFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView");
            return profile[0] != null && Screens.describe(main).contains("\"Cat person.\"");
        }));
        return profile[0];
    }

    @Test
    public void logoutConfirmationSignsOut() throws Exception {
        Activity main = Screens.startSignedIn(application);
        openProfile(main);

        // Nothing in the code opens the logout route: it is shown as the dialog navigator shows a route.
        LogoutDialogFactory route = new LogoutDialogFactory();
        DialogFragment dialog = (DialogFragment) route.createFragment();
        dialog.show(((FragmentActivity) main).getSupportFragmentManager(), route.getScreenName());
        ShadowLooper.idleMainLooper();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("signing out opens the start screen", next);
        assertEquals(is.mdk.app.f_auth.sign_in.SignInActivityView.class.getName(), next.getComponent().getClassName());
        assertTrue("the main screen is closed", main.isFinishing());
    }
}
