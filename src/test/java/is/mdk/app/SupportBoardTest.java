/*
 * Drives the board support form against a fresh test backend. A helper signs a seeded user in
 * through the session interactor, fetches the board whose URL is "cats", starts the form from that
 * board's route and waits until the form title shows the expected balance. The tests then type an
 * amount and submit it. They check the confirmation dialog, the board's balance on the server, the
 * refusal messages and the toolbar back arrow. The component graph is taken from
 * AppComponentHolder after the server is set and is shared by every helper.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import backend.Backend;
import board.BoardRoute;
import is.mdk.app.domain.tag.Tag;
import is.mdk.app.domain.user.SocialNetwork;

/** Supporting a board with tokens, opened by the route the board page builds: at least 100, and no more than the balance. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupportBoardTest {

    private Application app;
    private AppComponent graph;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
        graph = AppComponentHolder.INSTANCE.getAppComponent();
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /** Signs in and opens the support form for the cats board until its balance is shown. */
    private Activity open(SocialNetwork network, String user, String balance) throws Exception {
        // blockingFirst waits for the sign-in to finish, so the board fetch and the form that
        // follow run as that user.
        graph.getSessionInteractor().socialLogin(network, user, false).blockingFirst();
        Tag cats = graph.getSettingsStore().fetchBoardByUrl("cats").blockingGet();
        Activity form = Screens.start(new BoardRoute(cats).createIntent(app)).get();
        TextView status = form.findViewById(R.id.form_title);
        // Typing before the balance is shown could race the form's load.
        RegistrationTest.await(() -> status.getText().toString().equals(balance));
        return form;
    }

    /** The open form with the amount typed and sent. */
    private Activity form(SocialNetwork network, String user, String balance, String amount) throws Exception {
        Activity form = open(network, user, balance);
        ((EditText) form.findViewById(R.id.form_input)).setText(amount);
        form.findViewById(R.id.form_submit_button).performClick();
        // The click's work is posted to the paused main looper, and idling runs it so that any
        // dialog or error is present when the caller looks.
        ShadowLooper.idleMainLooper();
        return form;
    }

    /**
     * Fetched again on each call, so a value read before a support can be compared with one read
     * after it.
     */
    private int catsBalance() {
        return graph.getSettingsStore().fetchBoardByUrl("cats").blockingGet().getBalance();
    }

    @Test
    public void confirmedSupportMovesTokensToTheBoard() throws Exception {
        int before = catsBalance();
        Activity form = form(SocialNetwork.GOOGLE, "seed-dave", "250", "150");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RegistrationTest.await(form::isFinishing);
        assertEquals(before + 150, catsBalance());
        // The expected total is 100, which is the balance of 250 minus the 150 sent.
        assertEquals(100f, graph.getTaskRunner().getWithdrawalInfo().blockingFirst().getTotal(), 0.001f);
    }

    @Test
    public void amountAboveTheBalanceOrUnder100IsRefused() throws Exception {
        // 150 is above a balance of 10, and the second try, 5, is under the minimum of 100, so
        // each limit is refused once.
        Activity form = form(SocialNetwork.FB, "seed-alice", "10", "150");
        assertTrue(Screens.describe(form).contains("\"Support board empty\""));

        ((EditText) form.findViewById(R.id.form_input)).setText("5");
        form.findViewById(R.id.form_submit_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.describe(form).contains("\"Support board load error\""));
        assertTrue("no confirmation is asked", ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void amountThatIsNoWholeNumberIsNotSent() throws Exception {
        // With a balance of 250, an amount of 150.5 passes both limits, so only the whole-number
        // rule keeps it from being sent.
        Activity form = form(SocialNetwork.GOOGLE, "seed-dave", "250", "150.5");
        assertTrue("no confirmation is asked", ShadowDialog.getLatestDialog() == null);
        assertTrue("the form stays open", !form.isFinishing());
    }

    @Test
    public void toolbarBackArrowClosesTheForm() throws Exception {
        Activity form = open(SocialNetwork.FB, "seed-alice", "10");
        View back = Screens.navigationButton(form.findViewById(R.id.toolbar));
        // Checked before the touch, because Screens.touch acts like a finger, and a partly hidden
        // arrow might not take it.
        assertTrue("the back arrow is whole in the window", Screens.fullyShown(back));
        Screens.touch(back);
        assertTrue("a touch on the back arrow closes the form", form.isFinishing());
    }
}
