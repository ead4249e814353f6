/*
 * Drives the board's admin-election screen under Robolectric against a backend replacement that is
 * started before each test and stopped after it. Each test signs in, looks up the board's id by
 * its url, opens the election through a route built from that id, clicks views found by their
 * exact text and answers confirmation dialogs with confirm. The screen is read through
 * ProfileScreensTest.awaitShown and the server through the router's fetchAdminsVote, so each step
 * is checked on both sides. The looper is paused, so main-thread work runs only when a test idles
 * it.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import app.nav.BoardRoute;
import backend.Backend;
import is.mdk.app.domain.tag.AdminVote;

/**
 * The board's admin election (OblaTiaActivityView), opened by the route that the board-coin page's vote button
 * builds (app.nav.BoardRoute, the registry's DetailRoute): standing as a candidate and voting reach the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdminVoteTest {

    /**
     * Set in startServer before each test and used by every test to start screens and read
     * resources.
     */
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the backend pick a free port. useServer points the app at it, so it must run
        // before any screen or interactor makes a request.
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void standAsCandidateThenVote() throws Exception {
        Screens.startSignedIn(app);
        AppComponent graph = AppComponentHolder.INSTANCE.getAppComponent();
        // The route needs the board's numeric id, so the id is fetched from the server by the
        // board's url instead of being fixed in the test.
        long cats = graph.getSettingsStore().fetchBoardByUrl("cats").blockingGet().getId();
        Activity vote = Screens.start(new BoardRoute(cats, "cats").createIntent(app)).get();
        // Blocks until the screen's description contains 150 and returns that description for the
        // assertion below.
        String shown = ProfileScreensTest.awaitShown(vote, "150");
        // Seed: alice holds 150 Cats coins (the button shows before they load); nobody stands yet.
        assertTrue(shown, shown.contains("150") && shown.contains("Admin vote empty"));

        // Standing as a candidate asks first in a dialog. confirm presses the dialog's positive
        // button.
        find(vote.getWindow().getDecorView(), "Propose myself").performClick();
        confirm();
        shown = ProfileScreensTest.awaitShown(vote, "Vote button");
        assertTrue(shown, shown.contains("\"alice\""));

        find(vote.getWindow().getDecorView(), "Vote button").performClick();
        // The dialog's message names the candidate, so this shows which candidate the vote goes
        // to.
        assertEquals("Admin vote confirm create: alice", confirm());
        ProfileScreensTest.awaitShown(vote, "Vote button voted");
        assertEquals("the voted button takes the voted text colour", app.getColor(R.color.vote_selected_text),
                ((TextView) find(vote.getWindow().getDecorView(), "Vote button voted")).getCurrentTextColor());
        // Reads the election from the server, not from the screen, so it shows that the vote
        // reached the server.
        List<AdminVote> candidates = graph.getRouter().fetchAdminsVote(cats).blockingGet().getCandidates();
        assertEquals(1, candidates.size());
        assertTrue("alice's vote is counted", candidates.get(0).isYourVote());

        find(vote.getWindow().getDecorView(), "Vote button voted").performClick();
        assertEquals("Admin vote confirm cancel: alice", confirm());
        // The quotes match only a button whose whole text is Vote button, so this waits until the
        // voted text is gone.
        ProfileScreensTest.awaitShown(vote, "\"Vote button\"");
        assertTrue("alice's vote is withdrawn", !graph.getRouter().fetchAdminsVote(cats).blockingGet().getCandidates().get(0).isYourVote());
    }

    @Test
    public void candidacyConfirmedAfterTheScreenTurnsStillCounts() throws Exception {
        Screens.startSignedIn(app);
        long cats = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("cats").blockingGet().getId();
        ActivityController<Activity> screen = Screens.start(new BoardRoute(cats, "cats").createIntent(app));
        ProfileScreensTest.awaitShown(screen.get(), "150");
        find(screen.get().getWindow().getDecorView(), "Propose myself").performClick();
        // Lets the dialog appear before the activity is recreated.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The screen turns while the question is open; the restored dialog's yes still stands alice as a candidate.
        Activity turned = screen.recreate().get();
        // confirm takes the latest dialog, which after recreation is the restored one.
        confirm();
        String shown = ProfileScreensTest.awaitShown(turned, "Vote button");
        assertTrue(shown, shown.contains("\"alice\""));
    }

    @Test
    public void withoutTheBoardsCoinsStandingIsRefused() throws Exception {
        Screens.startSignedIn(app);
        AppComponent graph = AppComponentHolder.INSTANCE.getAppComponent();
        long crypto = graph.getSettingsStore().fetchBoardByUrl("crypto").blockingGet().getId();
        Activity vote = Screens.start(new BoardRoute(crypto, "crypto").createIntent(app)).get();
        ProfileScreensTest.awaitShown(vote, "Propose myself");
        // Seed: alice holds no Crypto coins, so the presenter answers with its error instead of the dialog.
        find(vote.getWindow().getDecorView(), "Propose myself").performClick();
        String shown = ProfileScreensTest.awaitShown(vote, "Admin vote error");
        assertTrue(shown, shown.contains("Admin vote error"));
        // The server's candidate list is still empty, so the refused candidacy never reached it.
        assertTrue(graph.getRouter().fetchAdminsVote(crypto).blockingGet().getCandidates().isEmpty());
    }

    /** Confirms the latest dialog and returns its message. */
    private static String confirm() throws InterruptedException {
        // Advances the paused main looper by 100 ms so the dialog is shown before it is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is read before this click because the positive button dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, so its result is on screen when the caller checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return message;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. Returns
     * null when none matches, so a caller's performClick then throws NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
