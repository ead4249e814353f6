package is.mdk.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppComponentHolder;
import backend.Backend;
import deposit.DepositIntentFactory;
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
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-alice", false).blockingFirst();
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void depositShowsOwnAddressAndCopiesIt() throws Exception {
        Activity deposit = Screens.start(new DepositIntentFactory().createIntent(app)).get();
        TextView address = deposit.findViewById(R.id.message);
        RegistrationTest.await(() -> address.getText().toString().startsWith("0x"));
        deposit.findViewById(R.id.button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
