/*
 * Checks sign-in against a backend replacement that each test starts on a free port. One test goes
 * through the app component's interactors and shows that a call needing the session token fails
 * before a social login and succeeds after it. The other tests start the sign-in and nickname
 * screens by their routes and drive them by touch and typed text. They wait on the paused main
 * looper until the expected text or the next activity appears.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

import app.core.AppComponent;
import app.core.AppComponentHolder;
import app.nav.FlagActivityRoute;
import app.nav.StartScreen;
import backend.Backend;
import is.mdk.app.base.app.error.NonAuthorizedException;
import is.mdk.app.domain.user.SocialNetwork;
import is.mdk.app.domain.user.User;

/** Sign-in through the app's own interactors, Retrofit interfaces and OkHttp stack, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AuthTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app must point at the server before any interactor or screen sends a request.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void signInGivesTokenThatLaterCallsCarry() {
        AppComponent graph = AppComponentHolder.INSTANCE.getAppComponent();
        try {
            // No one is logged in yet, so the blocking call throws NonAuthorizedException.
            // Reaching fail would mean the call went through without a token.
            graph.getDownloader().getPushNotificationSettings().blockingGet();
            fail("a call that needs the token is refused before sign-in");
        } catch (NonAuthorizedException expected) {
        }
        assertFalse(graph.getSessionChangedInteractor().isLoggedIn());

        // Logs in with the seed account whose social id is seed-alice. blockingFirst waits for the
        // first user the login emits.
        User user = graph.getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-alice", false).blockingFirst();

        assertEquals("alice", user.getName());
        assertTrue(graph.getSessionChangedInteractor().isLoggedIn());
        // The same call as before now carries the token and returns settings that are not empty.
        assertFalse(graph.getDownloader().getPushNotificationSettings().blockingGet().isEmpty());
    }

    @Test
    public void takenNicknameIsShownAsOccupied() throws Exception {
        Activity screen = Screens.start(new FlagActivityRoute(false).createIntent(app)).get();
        EditText nickname = screen.findViewById(R.id.second_edit_text);
        nickname.setText("alice");
        TextView hint = screen.findViewById(R.id.second_value);
        String occupied = app.getString(res.MessageKey.nicknameOccupied);
        // Polls for up to 10 seconds. The nickname check finishes off the main thread, so the loop
        // idles the looper and sleeps in turns until the hint shows the occupied message.
        long end = System.currentTimeMillis() + 10_000;
        while (!occupied.contentEquals(hint.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(occupied, hint.getText().toString());
    }

    @Test
    public void signInScreenGoogleButtonSignsInByTouch() throws Exception {
        Activity signIn = Screens.start(new StartScreen(false).createIntent(app)).get();
        View google = Screens.withText(signIn.getWindow().getDecorView(), "Google");
        assertTrue("the Google button shows its name", google != null && google.getHeight() > 0);
        Screens.touch(google);
        // Answers the Google sign-in page with the seed-dave account, so sign-in can finish
        // without a real Google page.
        Screens.answerGooglePage(signIn, "seed-dave");

        Intent next = Screens.awaitNext(signIn, 10_000);
        assertEquals(is.mdk.app.f_main.MainActivityView.class.getName(), next.getComponent().getClassName());
        // Asks the server which user the app's stored token belongs to.
        assertTrue("the app holds dave's session", Screens.get(app, "users/me").contains("\"name\":\"dave\""));
    }

    @Test
    public void signInScreenArrowHidesTwitterAgain() throws Exception {
        Activity signIn = Screens.start(new StartScreen(false).createIntent(app)).get();
        View window = signIn.getWindow().getDecorView();
        // The first touch on the arrow unfolds the full list of networks. The second touch folds
        // it again.
        Screens.touch(signIn.findViewById(R.id.progress_image_view));
        Screens.touch(signIn.findViewById(R.id.progress_image_view));
        assertNull("a second touch on the arrow hides Twitter again", Screens.withText(window, "Twitter"));
        Screens.touch(Screens.withText(window, "Facebook"));
        // Facebook stays in the folded list, and touching it starts the Facebook login activity
        // for a result.
        assertEquals("the folded list leaves Facebook to a touch", com.facebook.login.LoginManager.ACTION_LOGIN,
                org.robolectric.Shadows.shadowOf(signIn).getNextStartedActivityForResult().intent.getAction());
    }
}
