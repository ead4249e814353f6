/*
 * Feeds push messages straight into the messaging service built through Robolectric, then reads
 * what reached the shadow notification manager and fires a notification's content intent to follow
 * it to the screen it opens. Screens.awaitNext captures that started intent and Screens.start
 * launches it, and each test runs against a backend started in @Before and stopped in @After. The
 * boot test checks that the receiver matched to the boot broadcast got its service starter
 * injected. Reflection helpers read the backend's in-memory user store, so the token test can
 * check what the server holds without going through its API.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.app_injector.ui.notification.FCMMessagingService;
import is.mdk.app.app_injector.ui.notification.service.AppStartReceiver;

/** A push reaches the manifest's messaging service, which posts its notification; a boot restarts the notification service. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushTest {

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
    public void commentPushIsShownAsNotification() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving the messaging event action through the package manager checks that the
        // manifest routes pushes to this service, not just that the class exists.
        String service = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        assertEquals(FCMMessagingService.class.getName(), service);

        // create() runs the service's onCreate, so it is set up before onMessageReceived is called
        // on it.
        FCMMessagingService fcm = Robolectric.buildService(FCMMessagingService.class).create().get();
        // type 3 is a comment on the user's post.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m1").addData("type", "3").addData("postId", "7").build());

        ShadowNotificationManager shown = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, shown.size());
        // The push carried postId 7, so finding the notification under id 7 shows that its id is
        // taken from the post.
        Notification notification = shown.getNotification(7);
        assertNotNull("the notification's id is the post's", notification);
        assertEquals(app.getString(R.string.push_media_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void bootBroadcastReachesStartReceiver() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Exactly one registered receiver may match the boot intent, and it must be the start
        // receiver.
        List<BroadcastReceiver> receivers = Shadows.shadowOf(app).getReceiversForIntent(boot);
        assertEquals(1, receivers.size());
        AppStartReceiver receiver = (AppStartReceiver) receivers.get(0);

        app.sendBroadcast(boot);
        // The broadcast is only delivered once the paused main looper runs.
        ShadowLooper.idleMainLooper();

        // assertSame compares identity: the receiver's starter must be the very instance the app
        // component hands out, which shows that injection reached the receiver.
        assertSame(AppComponentHolder.INSTANCE.getAppComponent().getVersionInfo(), receiver.getServiceStarter());
    }

    @Test
    public void profilePushOpensThatUsersProfile() throws Exception {
        Activity main = Screens.startSignedIn(app);
        FCMMessagingService fcm = Robolectric.buildService(FCMMessagingService.class).create().get();
        // type 1001 is ProfileShowType.SHOW_USER.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m2").addData("type", "1001").addData("userId", "102").addData("nickname", "bob").build());

        ShadowNotificationManager shown = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, shown.size());
        // Sending the PendingIntent stands in for a tap; awaitNext then waits up to five seconds
        // for the activity it starts.
        shown.getAllNotifications().get(0).contentIntent.send();
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull("the notification's tap opens a screen", next);
        assertEquals(is.mdk.app.f_profile.profile.ProfileActivityView.class.getName(), next.getComponent().getClassName());
        Activity profile = Screens.start(next).get();
        assertTrue("bob's profile is shown", PostMenuDialogsTest.await(() -> Screens.describe(profile).contains("\"Chain watcher.\"")));
    }

    @Test
    public void secondProfilePushOpensItsOwnProfile() throws Exception {
        Activity main = Screens.startSignedIn(app);
        FCMMessagingService fcm = Robolectric.buildService(FCMMessagingService.class).create().get();
        // Two SHOW_USER pushes of one title, bob's then carol's: carol's notification takes the place of bob's.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m5").addData("type", "1001").addData("userId", "102").addData("nickname", "bob").build());
        // This push carries no userId, only a nickname, so the profile it opens has to be found by
        // name.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m6").addData("type", "1001").addData("nickname", "carol").build());
        ShadowNotificationManager shown = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The second notification replaced the first, so only one is left to tap.
        assertEquals(1, shown.size());
        shown.getAllNotifications().get(0).contentIntent.send();
        Activity profile = Screens.start(Screens.awaitNext(main, 5_000)).get();
        assertTrue("carol's post is listed", PostMenuDialogsTest.await(() -> Screens.describe(profile).contains("\"Album of the month\"")));
        // The check runs once carol's post is shown, so bob's bio being absent means the screen
        // did not load his profile at all.
        assertFalse("bob's profile is not shown", Screens.describe(profile).contains("\"Chain watcher.\""));
    }

    @Test
    public void trayPushTapOpensItsProfileThroughTheSplash() throws Exception {
        Screens.startSignedIn(app);
        // With the app in the background the system shows the push; its tap starts the launcher with the push's data.
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("type", "1001").putExtra("nickname", "carol");
        // The launcher screen started by the tap must pass on to the next screen within ten
        // seconds; that intent is then started as the profile.
        Activity profile = Screens.start(Screens.awaitNext(Screens.start(tap).get(), 10_000)).get();
        assertTrue("carol's post is listed", PostMenuDialogsTest.await(() -> Screens.describe(profile).contains("\"Album of the month\"")));
    }

    @Test
    public void newTokenIsSentForSignedInUser() throws Exception {
        FCMMessagingService fcm = Robolectric.buildService(FCMMessagingService.class).create().get();
        // This token arrives before anyone is signed in, so the service has no user to send it for
        // yet.
        fcm.onNewToken("token-41");
        Screens.startSignedIn(app);
        // The sign-in sends the device's token itself; it has reached the server before the new one goes.
        assertTrue("the sign-in sends the device's token",
                PostMenuDialogsTest.await(() -> "token-41".equals(field(user("alice"), "fcm"))));
        // Once signed in, a new token must reach the server on its own, without another sign-in.
        fcm.onNewToken("token-42");
        assertTrue("the server keeps the signed-in user's new token",
                PostMenuDialogsTest.await(() -> "token-42".equals(field(user("alice"), "fcm"))));
    }

    /** The backend replacement's seed user of that name, read from its in-memory store. */
    static Object user(String name) {
        // A null owner makes field read the static store on Backend; its users map is scanned and
        // the first entry whose name field matches is returned, or null when none does.
        for (Object u : ((Map<?, ?>) field(field(Backend.class, null, "store"), "users")).values())
            if (name.equals(field(u, "name"))) return u;
        return null;
    }

    static Object field(Object owner, String name) {
        // getDeclaredField on the runtime class only finds fields declared on that class itself,
        // not ones inherited from a superclass.
        return field(owner.getClass(), owner, name);
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field f = type.getDeclaredField(name);
            // setAccessible is needed because the store's fields may be private.
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Wrapping the reflective failure in an AssertionError makes a missing field fail the
            // test without checked exceptions at every call site.
            throw new AssertionError(e);
        }
    }

    @Test
    public void profilePushByNameListsThatUsersPosts() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // alice has looked at her own profile (the profile tab) before the push comes.
        main.findViewById(R.id.fourth_image_button).performClick();
        // Waits until her own bio is on screen, so the profile tab has finished loading before the
        // push arrives.
        assertTrue(PostMenuDialogsTest.await(() -> Screens.describe(main).contains("\"Cat person.\"")));
        FCMMessagingService fcm = Robolectric.buildService(FCMMessagingService.class).create().get();
        // A SHOW_USER push names the user only; signed in as alice, it opens carol's profile.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m3").addData("type", "1001").addData("nickname", "carol").build());
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent.send();
        Activity profile = Screens.start(Screens.awaitNext(main, 5_000)).get();
        assertTrue("carol's post is listed", PostMenuDialogsTest.await(() -> Screens.describe(profile).contains("\"Album of the month\"")));
        // alice's profile was opened just before, so the absence of her post shows that the push
        // opened carol's profile rather than reusing hers.
        assertFalse("alice's posts are not", Screens.describe(profile).contains("\"Concert tonight\""));
    }

    @Test
    public void boardPushesOpenThatBoardsElectionAndHoldersTab() throws Exception {
        Activity main = Screens.startSignedIn(app);
        FCMMessagingService fcm = Robolectric.buildService(FCMMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One shadow is kept across both pushes, and it sees every notification the manager posts.
        ShadowNotificationManager shown = Shadows.shadowOf(notifications);
        // type 102 is ShowPostType.SHOW_BOARD_VOTE, 103 SHOW_BOARD_HOLDERS; each names the board as its links do.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m3").addData("type", "102").addData("nickname", "music").build());
        shown.getAllNotifications().get(0).contentIntent.send();
        Intent next = Screens.awaitNext(main, 5_000);
        assertEquals(is.mdk.f_community.community.admin_vote.OblaTiaActivityView.class.getName(), next.getComponent().getClassName());
        // Music has no moderators: its election loads its (empty) candidates once the board is found by name.
        String vote = ProfileScreensTest.awaitShown(Screens.start(next).get(), "Admin vote empty");
        assertTrue(vote, vote.contains("placeholder: music\"") && vote.contains("\"Admin vote empty\""));

        // Clearing the first notification makes get(0) below return the second push's
        // notification.
        notifications.cancelAll();
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m4").addData("type", "103").addData("nickname", "cats").build());
        shown.getAllNotifications().get(0).contentIntent.send();
        next = Screens.awaitNext(main, 5_000);
        assertEquals(is.mdk.f_community.community.BoardActivityView.class.getName(), next.getComponent().getClassName());
        Activity board = Screens.start(next).get();
        assertTrue("the Cats page is shown", ProfileScreensTest.awaitShown(board, "All things feline.").contains("All things feline."));
        // Page index 2 of the board's pager is the holders tab that a type 103 push must select.
        assertEquals("the holders tab is open", 2,
                ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.board_view_pager)).getCurrentItem());
    }
}
