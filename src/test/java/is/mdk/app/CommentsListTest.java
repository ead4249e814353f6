/*
 * Checks that the profile's comments page lists the signed-in user's own comment, running against
 * a backend started before each test and stopped after it. The main looper is paused, so posted UI
 * work runs only when the test idles it. The test signs in and opens the profile tab. It waits for
 * the profile's third child fragment, checks that it is a CommentsFragment, and turns the
 * enclosing ViewPager2 to that page. It then polls the screen's text until the seeded comment
 * shows or ten seconds pass.
 */
package is.mdk.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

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

import backend.Backend;
import comments2.CommentsFragment;

/**
 * The profile's comments page (comments2.CommentsFragment, opened through its UserRocketsFragment route) lists the
 * user's comments from the server (CommentApi `users/{id}/comments`).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentsListTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app is pointed at the server that Backend.start returns before any screen is
        // started.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, whether it passed or failed.
        Backend.stop();
    }

    @Test
    public void profileCommentsPageListsOwnComments() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // Runs the sign-in's pending main-thread work before the tab button is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fourth_image_button).performClick();
        ShadowLooper.idleMainLooper();
        Fragment profile = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView");
        // The profile adds its pages asynchronously, so each round idles 100 ms of looper time and
        // sleeps 50 ms of real time until at least three pages exist, for up to 10 seconds.
        long loaded = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < loaded && profile.getChildFragmentManager().getFragments().size() < 3) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // If the wait timed out with fewer than three pages, get(2) throws
        // IndexOutOfBoundsException here.
        Fragment comments = profile.getChildFragmentManager().getFragments().get(2);
        assertTrue(comments instanceof CommentsFragment);
        // Climbs the parent chain from the page's view until it reaches the pager that hosts it.
        android.view.ViewParent pager = comments.getView().getParent();
        while (!(pager instanceof androidx.viewpager2.widget.ViewPager2)) pager = pager.getParent();
        ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(2);

        // Starting from an empty string makes the loop below run at least once.
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !shown.contains("Every single day.")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            Thread.sleep(50);
        }
        // Prints the view dump so a failing run shows what was on screen.
        System.out.println(shown);
        // Seed: alice answered bob's comment on her post with "Every single day."
        assertTrue("the user's comment is listed", shown.contains("Every single day."));
    }
}
