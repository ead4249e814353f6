/*
 * Exercises the balance, deposit and withdrawal screens against a backend replacement. The seed
 * account is signed in through the session interactor before each test. Screens are started from
 * the routes and intent factories their callers build, and each test waits on what they show
 * through RegistrationTest.await. The withdrawal tests fill the form with withdrawForm and read
 * the server's balance, seeded at 10, with serverBalance before and after submitting.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppComponentHolder;
import app.nav.BareActivityRoute;
import app.withdraw.WithdrawRoute;
import app.withdraw2.WithdrawCompleteDialog;
import is.mdk.app.base_ui.widget.TextFieldBoxLayout;
import backend.Backend;
import deposit.DepositIntentFactory;
import is.mdk.app.f_balance.balance.BalanceActivityView;
import is.mdk.app.domain.user.SocialNetwork;

/** The balance screens of a signed-in user, opened by the routes their callers build, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BalanceTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
        // Logs in before any screen starts, so the screens opened by route find a session.
        // blockingFirst waits until the login has finished.
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-alice", false).blockingFirst();
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void profileBalanceOpensTransactionHistory() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // Opens the profile. The wait for its text makes sure the balance layout is shown before
        // it is clicked.
        main.findViewById(R.id.fourth_image_button).performClick();
        RegistrationTest.await(() -> Screens.describe(main).contains("\"Cat person.\""));
        main.findViewById(R.id.info_stats_balance_layout).performClick();
        // Returns the intent the click started without starting it. The history screen is started
        // from that intent below.
        Intent next = Screens.awaitNext(main, 5_000);
        assertEquals(BalanceActivityView.class.getName(), next.getComponent().getClassName());

        Activity history = Screens.start(next).get();
        RegistrationTest.await(() -> Screens.describe(history).contains("\"Type deposit\""));
        String shown = Screens.describe(history);
        // The seeded balance of 10 is shown with two decimals.
        assertTrue("the server's balance is shown", shown.contains("#main_title \"10.00\""));
        assertTrue("the post income is listed", shown.contains("\"Type post income\""));
        // Incomes carry a plus sign, so 2.5 is shown as + 2.5.
        assertTrue("its amount has its sign", shown.contains("+ 2.5"));
    }

    /** A finger's pull reloads the history; once the reload's answer is shown the spinner is gone. */
    @Test
    public void pullReloadsTheHistoryAndEndsTheSpinner() throws Exception {
        Activity history = Screens.start(new BareActivityRoute().createIntent(app)).get();
        RegistrationTest.await(() -> Screens.describe(history).contains("#main_title \"10.00\""));
        // Withdraws 6 with a 0.5 commission directly on the server, outside the screen, so only a
        // reload can show the new balance: 10 minus 6.5 is 3.50.
        Screens.call("POST", "withdrawal", "{\"ethAddress\":\"0x" + "ab".repeat(20) + "\",\"mdkTokenValue\":6,\"commission\":0.5}", Screens.token(app));
        // The refresh layout is the parent of the coordinator view.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) history.findViewById(R.id.coordinator).getParent();
        // Pulls the layout with touch events, so the refresh starts as it would from a user's
        // finger.
        Screens.pull(refresh, 160, 100, 400);
        RegistrationTest.await(() -> Screens.describe(history).contains("#main_title \"3.50\""));
        // Checked only after the new balance shows, so this tests that the spinner stops when the
        // reload's answer arrives.
        assertFalse("the spinner ends with the reload's answer", refresh.isRefreshing());
    }

    @Test
    public void depositShowsOwnAddressAndCopiesIt() throws Exception {
        Activity deposit = Screens.start(new DepositIntentFactory().createIntent(app)).get();
        TextView address = deposit.findViewById(R.id.message);
        // The address arrives from the server, so the test waits until it starts with 0x.
        RegistrationTest.await(() -> address.getText().toString().startsWith("0x"));
        deposit.findViewById(R.id.button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown address on the clipboard as its first item.
        assertEquals(address.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The form's toolbar (app/toolbar/ToolbarBuilder) is its action bar: its own menu shows there and opens the balance info page. */
    @Test
    public void withdrawToolbarMenuOpensBalanceInfo() throws Exception {
        FragmentActivity form = (FragmentActivity) Screens.start(new WithdrawRoute().createIntent(app)).get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.appcompat.widget.Toolbar bar = form.findViewById(R.id.toolbar);
        android.view.MenuItem item = bar.getMenu().findItem(R.id.withdraw_balance);
        assertTrue("the form's menu is in its toolbar", item != null);
        ((androidx.appcompat.view.menu.MenuBuilder) bar.getMenu()).performItemAction(item, 0);
        Intent next = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(is.mdk.app.f_content.ContentActivityView.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The balance total as the server reports it, read through the app's component instead of the
     * screen.
     */
    private static float serverBalance() {
        return AppComponentHolder.INSTANCE.getAppComponent().getTaskRunner().getWithdrawalInfo().blockingFirst().getTotal();
    }

    /**
     * Starts the withdrawal form, waits until its status text is filled, then types the address
     * and the amount. The sleep and the looper idle let the form's checks on the typed values run
     * before the caller goes on.
     */
    private FragmentActivity withdrawForm(String address, String amount) throws Exception {
        FragmentActivity form = (FragmentActivity) Screens.start(new WithdrawRoute().createIntent(app)).get();
        TextView status = form.findViewById(R.id.status_text);
        RegistrationTest.await(() -> status.getText().length() > 0);
        ((EditText) form.findViewById(R.id.first_input)).setText(address);
        ((EditText) form.findViewById(R.id.second_input)).setText(amount);
        Thread.sleep(400);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return form;
    }

    @Test
    public void withdrawalSendsTokensAndShowsResult() throws Exception {
        // The address is 0x1234567, 22 a's and fedcba98765, which is 42 characters, the same
        // length as 0x followed by 40 hex digits.
        FragmentActivity form = withdrawForm("0x1234567" + "a".repeat(22) + "fedcba98765", "6");
        form.findViewById(R.id.submit_button).performClick();
        RegistrationTest.await(() -> form.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WithdrawCompleteDialog));
        assertEquals("6 tokens and the 0.5 commission leave the balance of 10", 3.5f, serverBalance(), 0.001f);
        WithdrawCompleteDialog done = (WithdrawCompleteDialog) form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WithdrawCompleteDialog).findFirst().get();
        // The shown address keeps its first 9 characters and its last 11, joined by three dots.
        assertEquals("the address's start, then its end", "0x1234567...fedcba98765", ((TextView) done.requireView().findViewById(R.id.text_address)).getText().toString());
    }

    /** With the server out of reach the balance does not load; an amount typed then fails nothing. */
    @Test
    public void amountTypedWithoutTheBalanceRaisesNoError() throws Exception {
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of the default handler, so
        // the test can assert that none occurred.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            // Stopping the server before the form starts makes the balance request fail.
            Backend.stop();
            FragmentActivity form = (FragmentActivity) Screens.start(new WithdrawRoute().createIntent(app)).get();
            ((EditText) form.findViewById(R.id.second_input)).setText("6");
            Thread.sleep(400);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals("nothing is left uncaught", "[]", uncaught.toString());
        } finally {
            // Restores RxJava's default error handler even when the assertion fails, so later
            // tests are not affected.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() throws Exception {
        // 20 is above the seeded balance of 10, so the amount box goes into its error state.
        FragmentActivity form = withdrawForm("0x" + "ab".repeat(20), "20");
        TextFieldBoxLayout amountBox = form.findViewById(R.id.second_input_box);
        RegistrationTest.await(amountBox::isOnError);
        form.findViewById(R.id.submit_button).performClick();
        // Waits so that a submission, if one went out, would have reached the server before the
        // balance is read.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(form.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WithdrawCompleteDialog));
        // The balance is still 10, so nothing was withdrawn.
        assertEquals(10f, serverBalance(), 0.001f);
    }
}
