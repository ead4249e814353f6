package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppComponentHolder;
import app.nav.OpenTopicsCommand;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;

/** The board-coin screens of a signed-in user against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoinsTest {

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
    public void buyCoinsListsBoardsByCoinAndOpensItsHelpPage() throws Exception {
        // The route the coins push (ProfileListItem) builds.
        Activity buy = Screens.start(new OpenTopicsCommand().createIntent(app)).get();
        RegistrationTest.await(() -> Screens.describe(buy).contains("\"/cats\""));
        String shown = Screens.describe(buy);
        assertTrue("the board with most coins held comes first", shown.indexOf("\"/crypto\"") < shown.indexOf("\"/cats\""));

        buy.findViewById(R.id.primary_text).performClick();
        Intent web = Screens.awaitNext(buy, 5_000);
        assertNotNull("the help page opens in the browser", web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        String page = new String(android.util.Base64.decode(web.getData().getQueryParameter("redirect_url"), android.util.Base64.DEFAULT));
        assertEquals("/help/telbero", page);
    }
}
