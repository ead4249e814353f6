/*
 * Checks the profile screen's actions in Robolectric, with a paused main looper, against a local
 * backend that is started before and stopped after each test. Each test signs in first; most then
 * open bob's profile (id 102) through a ProfileRoute and wait for its description with awaitShown.
 * They act through views, Compose semantics actions or dialog buttons. The result is then checked
 * on the server, through Screens calls or the router, or through the intent the activity started.
 * find locates fragments that can sit inside other fragments' child managers, where the profile
 * fragment and its dialogs may be found.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
import app.inject2.AddUserToBlacklistConfirmDialogFragment;
import app.nav.ProfileRoute;
import app.profile3.ProfileFragment;
import backend.Backend;
import is.mdk.app.domain.user.UserBrief;

/** Actions of the profile screen: sharing the profile, blacklisting another user after confirming, and following him. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileActionsTest {

    /**
     * Set before each test and used to sign in, to build route intents and to read the session
     * token.
     */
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
    public void profileIsSharedAsTextWithItsLink() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // Runs pending main-thread work so the main screen is ready before its tab button is
        // clicked.
        ShadowLooper.idleMainLooper();
        // fourth_image_button is the bar's profile tab; the own description is awaited to know the
        // profile has loaded.
        main.findViewById(R.id.fourth_image_button).performClick();
        awaitShown(main, "\"Cat person.\"");

        // The test expects this click on header_close_button to start the share.
        main.findViewById(R.id.header_close_button).performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric records started activities instead of launching them; this takes the next
        // recorded intent.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("sharing opens the system's share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent's text must
        // contain "/i/".
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/i/"));
    }

    @Test
    public void confirmedBlacklistReachesServer() throws Exception {
        // Signing in first gives the profile route a session to load bob's profile with.
        Screens.startSignedIn(app);
        // bob (id 102), opened as NotificationsPresenter builds his profile route.
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        awaitShown(profile, "\"Chain watcher.\"");
        // The profile fragment may be nested, so find also searches child managers.
        ProfileFragment screen = find(((FragmentActivity) profile).getSupportFragmentManager(), ProfileFragment.class);
        // The header's menu button shows the profile menu, whose blacklist entry asks first.
        screen.requireView().findViewById(R.id.btn_fifth).performClick();
        // PostMenuDialogsTest.await polls the condition until the menu fragment with that tag has
        // been added.
        PostMenuDialogsTest.await(() -> ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag("app.profilemenu.ProfileMenuDialogView") != null);
        app.profilemenu.ProfileMenuDialogView menu = find(((FragmentActivity) profile).getSupportFragmentManager(), app.profilemenu.ProfileMenuDialogView.class);
        // The menu is built with Compose, so the entry is looked up in the semantics tree of the
        // dialog's window rather than as a view. The match is the clickable node whose text
        // contains the label.
        androidx.compose.ui.semantics.SemanticsNode entry = ProfileMenuTest.find(((androidx.compose.ui.platform.ViewRootForTest) ProfileMenuTest.composeRoot(
                menu.getDialog().getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Menu add to blacklist");
        assertNotNull("another user's menu has the blacklist entry", entry);
        ((kotlin.jvm.functions.Function0<?>) ((androidx.compose.ui.semantics.AccessibilityAction<?>) ProfileMenuTest.property(entry, "OnClick")).getAction()).invoke();
        ShadowLooper.idleMainLooper();

        AddUserToBlacklistConfirmDialogFragment confirm =
                find(((FragmentActivity) profile).getSupportFragmentManager(), AddUserToBlacklistConfirmDialogFragment.class);
        assertNotNull("blacklisting asks for confirmation", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Polls for up to 100 rounds. Each round idles 100 ms of looper time, sleeps 50 ms of real
        // time and fetches the blocked list, where blockingLast waits for the stream to complete.
        // The |= keeps onServer true once bob has appeared, which ends the loop.
        boolean onServer = false;
        for (int i = 0; i < 100 && !onServer; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            for (UserBrief user : AppComponentHolder.INSTANCE.getAppComponent().getRouter().observeBlockedAccounts(0)
                    .blockingLast()) onServer |= "bob".equals(user.getName());
        }
        assertTrue("the server holds bob in the blacklist", onServer);
    }

    /**
     * Unlike ProfileScreensTest.awaitShown, this version fails the test when the text never shows.
     * It polls at most 100 rounds, each of 100 ms looper time and 50 ms real sleep.
     */
    private static String awaitShown(Activity activity, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = Screens.describe(activity);
        }
        assertTrue(text + " is shown", shown.contains(text));
        return shown;
    }

    /**
     * Searches depth-first over the manager's fragments. A fragment of the type is returned before
     * its children are searched, so an outer match wins over a nested one. Returns null when none
     * is found.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void headerFollowButtonFollowsTheUser() throws Exception {
        Screens.startSignedIn(app);
        // alice stops following bob (id 102), so his header offers the follow button.
        Screens.call("PUT", "users/102/unsubscribe", null, Screens.token(app));
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        awaitShown(profile, "\"Chain watcher.\"");
        Screens.touch(profile.findViewById(R.id.btn_first));
        assertTrue("alice follows bob on the server",
                PostMenuDialogsTest.await(() -> Screens.get("users/102/followers").contains("\"alice\"")));
    }

    @Test
    public void dragBringsBobsPostsIntoTheWindowAndATouchOpensOne() throws Exception {
        Screens.startSignedIn(app);
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        awaitShown(profile, "\"Fees are down this week\"");
        // The header's collapsed card shows once the name scrolls away, so a second drag takes up what it added.
        for (int i = 0; i < 2; i++) {
            // Each drag moves 300 pixels up, from y 400 to y 100. The one-second idle lets the
            // scroll settle before the next drag.
            Screens.drag(profile.findViewById(R.id.profile_pager), 160, 400, 160, 100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        android.view.View post = Screens.withText(profile.getWindow().getDecorView(), "Fees are down this week");
        int[] at = new int[2];
        post.getLocationInWindow(at);
        // The post's vertical centre must end above y 470 in window coordinates.
        assertTrue("the drags bring bob's post into the window", at[1] + post.getHeight() / 2 < 470);
        Screens.touch(post);
        // Waits up to five seconds for the next started intent, which is null if none came.
        Intent next = Screens.awaitNext(profile, 5_000);
        assertTrue("a touch opens the post", next != null && next.getComponent().getClassName().endsWith("PostActivityView"));
    }

    @Test
    public void permissionRequestShowsOnlyOnceThePostsBellIsTouchedWithoutThePermission() throws Exception {
        Screens.startSignedIn(app);
        // Unsubscribing from bob's posts sets the state the bell is touched from. Disabling
        // notifications through the shadow manager takes the permission away.
        Screens.call("PUT", "users/102/unsubscribe/posts", null, Screens.token(app));
        Shadows.shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        Activity profile = Screens.start(new ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        awaitShown(profile, "\"Chain watcher.\"");
        android.view.View request = profile.findViewById(R.id.notification_permission_request);
        // Read before the touch, so the assertion can require the request to be hidden first and
        // shown afterwards.
        boolean shownBefore = request.isShown();
        Screens.touch(profile.findViewById(R.id.btn_third));
        assertTrue("the permission request is hidden until the posts bell is touched without the permission",
                !shownBefore && request.isShown());
        request.findViewById(R.id.positiveButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Screens.awaitNext(profile, 5_000);
        // A missing intent yields a null action, so the assertion fails with its message instead
        // of throwing.
        assertEquals("its enable button opens the notification settings",
                android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next == null ? null : next.getAction());
    }
}
