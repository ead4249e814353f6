/*
 * Covers the user's coin list reached from the profile tab's banner, and the buy-coins list opened
 * through OpenTopicsCommand, for signed-in seed users against a Backend started for each test.
 * myCoinsOf logs in through the session interactor, marks MAIN progress, launches the app and
 * opens its next started intent as the main screen, then opens the profile tab and taps its
 * banner. The tests check the listed boards and amounts, the shortened wallet, a pull that sends
 * GET /users/me/wallet again, the buy button's target, and the wallet-link and help pages, whose
 * redirect_url is Base64-decoded before the paths are compared.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /** Signs in, opens the profile tab and taps its banner, as the profile opens the user's coins. */
    private Activity myCoinsOf(String user, String description) throws Exception {
        app.core.AppComponent graph = AppComponentHolder.INSTANCE.getAppComponent();
        // blockingFirst waits for the social login to emit, so the session exists before the app
        // is launched.
        graph.getSessionInteractor().socialLogin(SocialNetwork.FB, user, false).blockingFirst();
        graph.getEventBus().markProgress(progress.ProgressKey.MAIN);
        // The intent the launched activity starts within 10 s is started in turn and used as the
        // main screen.
        Activity main = Screens.start(Screens.awaitNext(Screens.launch(app).get(), 10_000)).get();
        main.findViewById(R.id.fourth_image_button).performClick();
        // The seeded profile description shows that the profile has loaded before the banner is
        // tapped.
        RegistrationTest.await(() -> Screens.describe(main).contains(description));
        main.findViewById(R.id.referral_banner).performClick();
        return Screens.start(Screens.awaitNext(main, 5_000)).get();
    }

    @Test
    @Config(qualifiers = "w320dp-h1600dp") // tall enough to lay out the rows below the sized avatars
    public void myCoinsListsTheHeldBoardsAndLeadsToBuyingMore() throws Exception {
        Activity mine = myCoinsOf("seed-bob", "\"Chain watcher.\"");
        RegistrationTest.await(() -> Screens.describe(mine).contains("\"/cats\""));
        String shown = Screens.describe(mine);
        assertTrue("bob's crypto coins are listed", shown.contains("\"/crypto\"") && shown.contains("\"400.00\""));
        assertTrue("the wallet is shown shortened", shown.contains("\"0x5b1c...6c8e\""));
        // The refresh layout is reached as the parent of the coordinator view.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) mine.findViewById(R.id.coordinator).getParent();
        assertFalse("the spinner is off once the coins show", refresh.isRefreshing());
        // A finger's pull asks for the coins again; the answer's render ends the spinner.
        int sent = Backend.requests.size();
        Screens.pull(refresh, 160, 150, 450);
        assertTrue("the pull sends the coins request again", PostMenuDialogsTest.await(() -> Backend.requests.subList(sent, Backend.requests.size()).contains("GET /users/me/wallet")));
        assertTrue("the answer ends the spinner", PostMenuDialogsTest.await(() -> !refresh.isRefreshing()));
        mine.findViewById(R.id.buy_button).performClick();
        Intent buy = Screens.awaitNext(mine, 5_000);
        // The buy button's intent must name BuyTelbeRoActivityView as its component.
        assertEquals(is.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView.class.getName(), buy.getComponent().getClassName());
    }

    @Test
    public void withoutAWalletMyCoinsAsksToLinkOne() throws Exception {
        Activity mine = myCoinsOf("seed-alice", "\"Cat person.\"");
        RegistrationTest.await(() -> Screens.describe(mine).contains("\"Link a BSC wallet\""));
        // The layout shows the link text before the coins load; the click is wired when they have loaded.
        RegistrationTest.await(() -> mine.findViewById(R.id.info_second_text).hasOnClickListeners());
        mine.findViewById(R.id.info_second_text).performClick();
        Intent web = Screens.awaitNext(mine, 10_000);
        // The redirect_url parameter holds the target path Base64-encoded; decoding it gives the
        // page the link leads to.
        String page = new String(android.util.Base64.decode(web.getData().getQueryParameter("redirect_url"), android.util.Base64.DEFAULT));
        assertEquals("/profile/settings/bsclink", page);
    }

    @Test
    public void buyCoinsListsBoardsByCoinAndOpensItsHelpPage() throws Exception {
        AppComponentHolder.INSTANCE.getAppComponent().getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-alice", false).blockingFirst();
        // The route the coins push (ProfileListItem) builds.
        Activity buy = Screens.start(new OpenTopicsCommand().createIntent(app)).get();
        RegistrationTest.await(() -> Screens.describe(buy).contains("\"/cats\""));
        String shown = Screens.describe(buy);
        // crypto must come before cats in the described text, which is the order of coins held.
        assertTrue("the board with most coins held comes first", shown.indexOf("\"/crypto\"") < shown.indexOf("\"/cats\""));
        // The content view's first child is the refresh layout; its spinner being off shows that
        // the first load finished.
        assertFalse("the opening load ends the spinner", ((SwipeRefreshLayout) ((ViewGroup) buy.findViewById(android.R.id.content)).getChildAt(0)).isRefreshing());

        buy.findViewById(R.id.primary_text).performClick();
        Intent web = Screens.awaitNext(buy, 5_000);
        assertNotNull("the help page opens in the browser", web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        String page = new String(android.util.Base64.decode(web.getData().getQueryParameter("redirect_url"), android.util.Base64.DEFAULT));
        assertEquals("/help/telbero", page);
        assertTrue("the page opens with a web token", web.getData().getQueryParameter("webtoken") != null);
        // A direct request to users/me after the hand-off to the browser must still answer with
        // alice.
        assertTrue("the session still answers", Screens.get(app, "users/me").contains("\"alice\""));
    }
}
