/*
 * Opens a moderator session on a per-test local server, shows the profile of user 102 and waits
 * until its ProfileFragment is attached. It then calls the fragment's presenter to block for one
 * day, which raises the confirmation dialog, and presses its positive button. Because the looper
 * is paused, every wait idles the main looper by hand, and the block is checked by polling the
 * server's own user record until it reports the flag or ten seconds pass.
 */
package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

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

import java.util.concurrent.TimeUnit;

import app.board.fields.ModerationBlockUserDialogFragment;
import app.core.AppComponentHolder;
import app.nav.ProfileRoute;
import app.profile3.ProfileFragment;
import backend.Backend;
import is.mdk.app.domain.user.BlockRemoveType;
import is.mdk.app.domain.user.SocialNetwork;

/**
 * A moderator's block action on another user's profile (ProfilePresenter2.reportUser, as the profile menu calls it)
 * opens the block confirmation (ModerationBlockUserDialogFragment); confirming blocks the user on the server
 * (UserProfileApi `users/{id}/block`).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BlockUserTest {

    private Application app;

    /**
     * Each test gets a server started here on port 0 and stopped in stopServer, and the app is
     * pointed at that server before any screen opens.
     */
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
     * Reads user 102 straight from the server, so the result does not depend on what the app
     * shows; only the exact JSON text of a true flag counts, so an absent field reads as not
     * blocked.
     */
    private boolean bobBlocked() {
        return Screens.get("users/102").contains("\"isBlocked\":true");
    }

    @Test
    public void moderatorBlocksUserFromProfile() throws Exception {
        // dave moderates; bob is user 102.
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.GOOGLE, "seed-dave", false).blockingFirst();
        AppComponentHolder.INSTANCE.getAppComponent().getEventBus().markProgress(progress.ProgressKey.MAIN);
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        ProfileFragment screen = null;
        // The fragment attaches asynchronously, so the looper runs in 100 ms steps for up to ten
        // seconds until a ProfileFragment shows up; if none does, screen stays null and the
        // presenter call below throws.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && screen == null) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Fragment f : ((FragmentActivity) profile).getSupportFragmentManager().getFragments())
                if (f instanceof ProfileFragment) screen = (ProfileFragment) f;
        }
        // Half a second more of looper time lets the profile load before the baseline check that
        // the user starts unblocked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(bobBlocked());

        // The presenter is called directly rather than through the menu; one idle then runs the
        // posted work that shows the dialog.
        screen.presenter.reportUser(BlockRemoveType.REMOVE_BLOCK_DAY);
        ShadowLooper.idleMainLooper();
        ModerationBlockUserDialogFragment dialog = null;
        for (Fragment f : ((FragmentActivity) profile).getSupportFragmentManager().getFragments())
            if (f instanceof ModerationBlockUserDialogFragment) dialog = (ModerationBlockUserDialogFragment) f;
        assertTrue("the block confirmation is shown", dialog != null && dialog.getDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        boolean blocked = false;
        end = System.currentTimeMillis() + 10_000;
        // The assignment inside the condition keeps the last poll's answer for the assertion after
        // a timeout; the sleep gives the background request real time to reach the server.
        while (System.currentTimeMillis() < end && !(blocked = bobBlocked())) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("bob is blocked on the server", blocked);
    }
}
