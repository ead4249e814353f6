package is.mdk.app;

import static org.junit.Assert.assertEquals;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import app.feed.PostsFragmentView;
import app.profile3.ProfileFragment;
import backend.Backend;
import comments2.CommentsFragment;
import is.mdk.app.domain.user.SocialNetwork;
import progress.ProgressKey;

/**
 * The main screen's profile tab opens the profile screen, whose presenter loads the signed-in
 * user's profile from the server (UserProfileApi `users/me/profile`, with activity, friends and
 * the event banner) and shows it in the header: the name, the description and the counters. Its
 * pager holds the user's posts, rocketed posts and comments.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {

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
    public void profileTabShowsSignedInUser() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();

        // The profile tab is the bar's fourth button.
        main.findViewById(R.id.fourth_image_button).performClick();
        ShadowLooper.idleMainLooper();

        Fragment profile = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView");
        assertTrue("the profile tab shows the profile screen", profile instanceof ProfileFragment);

        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            if (shown.contains("\"Cat person.\"")) break;
            Thread.sleep(50);
        }
        System.out.println(shown);
        assertTrue("the user's name is shown", shown.contains("#user_top_name \"alice\""));
        assertTrue("the user's description is shown", shown.contains("\"Cat person.\""));
        assertTrue("the followers count is shown", shown.contains("#info_followers_count \"2\""));
        assertTrue("the followed count is shown", shown.contains("#info_followed_count \"1\""));
        // The own profile's pager holds its posts, its rocketed posts and its comments.
        List<Fragment> pages = profile.getChildFragmentManager().getFragments();
        assertEquals(3, pages.size());
        assertTrue("the posts tab is a feed of posts", pages.get(0) instanceof PostsFragmentView);
        assertTrue("the comments tab lists the user's comments", pages.get(2) instanceof CommentsFragment);
    }
}
