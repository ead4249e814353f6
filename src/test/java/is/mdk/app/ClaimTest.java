package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.AppComponentHolder;
import app.nav.ClaimScreen;
import backend.Backend;
import moderation.ContentType;

/**
 * The claim (report) dialog, started by its route app.nav.ClaimScreen (nothing in the code builds
 * it): a reason sends the claim to the server, which counts it for the board's moderators.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClaimTest {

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

    /** The id of the seed's post titled [title]. */
    private static long postId(String title) throws Exception {
        for (long id = 101; id < 200; id++) {
            try (InputStream in = new URL("http://127.0.0.1:" + Backend.port() + "/posts/" + id).openStream()) {
                if (new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"" + title + "\"")) return id;
            } catch (java.io.IOException notAPost) {
                // ids of users, boards and content blocks are no posts
            }
        }
        throw new AssertionError("no post " + title);
    }

    @Test
    public void spamClaimOnAPostReachesTheBoardsModerators() throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.startSignedIn(app);
        ClaimScreen route = new ClaimScreen(ContentType.POST, postId("Cat tax"), "Cat tax", null);
        DialogFragment claim = (DialogFragment) route.createFragment();
        claim.show(main.getSupportFragmentManager(), route.getScreenName());
        ShadowLooper.idleMainLooper();
        TextView title = claim.requireView().findViewById(R.id.action_text);
        assertEquals("Claim: Cat tax", title.getText().toString());

        claim.requireView().findViewById(R.id.footer_text).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && claim.isAdded()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("the dialog closes once the claim is sent", !claim.isAdded());
        // alice owns Cats, so the claim on dave's post there is hers to review.
        assertEquals(Integer.valueOf(1), AppComponentHolder.INSTANCE.getAppComponent().getRouter()
                .fetchOwnedTagsCountTotal().blockingGet());
    }
}
