package is.mdk.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.wallet.TransactionDetailsDialog;
import backend.Backend;

/**
 * The transaction details sheet, opened by tapping a transaction in the balance screen's history
 * (the profile's balance counter opens it): its presenter loads the transaction from the server (BalanceApi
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
    public void tappedDepositShowsItsDetailsLoadedFromServer() throws Exception {
        Activity main = Screens.startSignedIn(application);
        main.findViewById(R.id.fourth_image_button).performClick();
        assertTrue(PostMenuDialogsTest.await(() -> Screens.describe(main).contains("\"Cat person.\"")));
        // The profile's balance counter opens the transaction history.
        main.findViewById(R.id.info_stats_balance_layout).performClick();
        Activity history = Screens.start(Screens.awaitNext(main, 5_000)).get();
        View[] row = new View[1];
        assertTrue("the history lists the deposit", PostMenuDialogsTest.await(
                () -> (row[0] = rowShowing(history.getWindow().getDecorView(), "Type deposit")) != null));
        Screens.touch(row[0]); // a finger's tap, which a disabled row would not take

        DialogFragment[] dialog = new DialogFragment[1];
        boolean shown = PostMenuDialogsTest.await(() -> {
            for (Fragment f : ((FragmentActivity) history).getSupportFragmentManager().getFragments())
                if (f instanceof TransactionDetailsDialog) dialog[0] = (DialogFragment) f;
            return dialog[0] != null && dialog[0].getView() != null
                    && ((TextView) dialog[0].requireView().findViewById(R.id.label_six)).getText().toString().matches("10(\\.0+)? ETH");
        });
        assertTrue("the tapped deposit's amount is shown", shown);
        assertTrue("a deposit is labelled as one",
                ((TextView) dialog[0].requireView().findViewById(R.id.label_one)).getText().toString().equals("Deposit from"));
        assertTrue("the date is shown", ((TextView) dialog[0].requireView().findViewById(R.id.label_four)).getText().length() > 0);
    }

    /** The clickable row holding a text that contains [text]. */
    private static View rowShowing(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
