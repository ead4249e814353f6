package is.mdk.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.transaction.Transaction;
import app.transaction.TransactionType;
import app.wallet.TransactionDetailsRoute;
import backend.Backend;

/**
 * The transaction details sheet, opened by its route as the balance screen opens it for a tapped
 * transaction: its presenter loads the transaction from the server (BalanceApi
 * `transactions/{id}`) and shows its amount and date, with the deposit's labels for a deposit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransactionDetailsTest {

    private Application application;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        Screens.useServer(application, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void showsDepositLoadedFromServer() throws Exception {
        Activity main = Screens.startSignedIn(application);
        Transaction deposit = null;
        for (Transaction t : app.core.AppComponentHolder.INSTANCE.getAppComponent().getTaskRunner()
                .getTransactionHistory(0, 0).blockingFirst().getTransactions()) {
            if (t.getType() == TransactionType.DEPOSIT) deposit = t;
        }
        assertNotNull("alice has a deposit", deposit);

        TransactionDetailsRoute route = new TransactionDetailsRoute(deposit.getId());
        DialogFragment dialog = (DialogFragment) route.createFragment();
        dialog.show(((FragmentActivity) main).getSupportFragmentManager(), route.getScreenName());

        boolean shown = PostMenuDialogsTest.await(() -> dialog.getView() != null
                && ((TextView) dialog.requireView().findViewById(R.id.label_six)).getText().toString().matches("10(\\.0+)? ETH"));
        assertTrue("the amount is shown", shown);
        assertTrue("a deposit is labelled as one",
                ((TextView) dialog.requireView().findViewById(R.id.label_one)).getText().toString().equals("Deposit from"));
        assertTrue("the date is shown", ((TextView) dialog.requireView().findViewById(R.id.label_four)).getText().length() > 0);
    }
}
