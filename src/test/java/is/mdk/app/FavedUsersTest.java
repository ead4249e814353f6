package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import backend.Backend;
import is.mdk.app.f_post.post.favored.FavoredUserListActivityView;

/**
 * The users who saved a post: the post screen's "faved by" row opens their list, loaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class FavedUsersTest {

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
    public void favedRowOpensTheUsersWhoSavedThePost() throws Exception {
        Activity main = Screens.startSignedIn(app);
        Activity post = Screens.start(tap(main, "My cat found the sunny spot")).get();
        // bob, whom alice follows, saved the post: the row names him.
        Intent next = tap(post, "bob and 0 other");
        assertEquals(FavoredUserListActivityView.class.getName(), next.getComponent().getClassName());
        Activity list = Screens.start(next).get();
        String[] shown = new String[1];
        assertTrue("the list shows bob", PostMenuDialogsTest.await(() -> (shown[0] = Screens.describe(list)).contains("\"bob\"")));
        assertTrue("the signed-in user is left out of the list", !shown[0].contains("\"alice\""));
    }

    /** Waits for a view showing the text, taps it (or the nearest clickable parent) and returns the screen it opens. */
    private static Intent tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        assertTrue("the screen shows " + text, PostMenuDialogsTest.await(() -> (found[0] = Screens.withText(activity.getWindow().getDecorView(), text)) != null));
        View tappable = found[0];
        while (!tappable.hasOnClickListeners() && tappable.getParent() instanceof View) tappable = (View) tappable.getParent();
        tappable.performClick();
        Intent next = Screens.awaitNext(activity, 10_000);
        assertNotNull("tapping " + text + " opens a screen", next);
        return next;
    }
}
