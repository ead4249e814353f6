package is.mdk.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

import app.board.setter.NotificationsFragment;
import app.core.AppComponent;
import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;
import progress.ProgressKey;

/**
 * The main screen's notification tab opens the tab host with its two pages: the user's own
 * notifications (NotificationApi `notifications`) and the posts of the people the user follows
 * (`notifications/subscriptions`), both loaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationTabTest {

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
    public void notificationTabShowsBothPagesFromServer() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();

        // The notification tab is the bar's third button.
        main.findViewById(R.id.third_image_button).performClick();
        ShadowLooper.idleMainLooper();

        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("NotificationsFragmentView");
        assertTrue("the notification tab shows the notifications host", tab instanceof NotificationsFragment);

        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            if (shown.contains("Classic.") && shown.contains("following post")) break;
            Thread.sleep(50);
        }
        System.out.println(shown);
        assertTrue("the tab bar names both pages", shown.contains("\"Notifications\"") && shown.contains("\"Following\""));
        // Seed: bob commented "Classic." on alice's post, so her own notifications show it.
        assertTrue("the user's notifications are shown", shown.contains("Classic."));
        // Seed: alice follows bob, whose post of today is in her following notifications.
        assertTrue("the followed users' posts are shown", shown.contains("bob") && shown.contains("following post"));
    }
}
