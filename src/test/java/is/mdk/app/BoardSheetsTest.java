/*
 * Exercises two sheets on the cats board page, against a Backend started fresh for each test. The
 * board-info container opens a CoinsDialogView whose figures and help link are checked, and the
 * menu's fund entry opens a TalviRelDialog whose three figures come from the server. openCats
 * signs in and waits for the board description before any click, sheet finds an open dialog by
 * class name, and awaitText polls one text view until it shows the wanted string. The last test
 * stops the server before opening the fund, then restarts it and retries.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import app.nav.FeedTabRoute;
import app.nav2.MainTab;
import is.mdk.app.base.app.analytics.source.EntrySource;
import is.mdk.app.base_ui.dialog.bottom.BottomMenuDialogFragment;
import is.mdk.app.base_ui.dialog.bottom.BottomMenuItem;
import backend.Backend;

/**
 * The board page's sheets: the header's coin row opens the board-coin sheet (coin.CoinDetailsDialog,
 * app/coins3), the menu's fund entry opens the board's fund (routes.BoardFundRoute, talvirel), which
 * loads the fund's figures from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BoardSheetsTest {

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

    private FragmentActivity openCats() throws Exception {
        Screens.startSignedIn(app);
        // Opens the board screen directly through a feed-tab route for the cats board, without
        // passing through the main tabs.
        Intent intent = new FeedTabRoute(MainTab.FEED, 0L, EntrySource.POST, "cats", 0, false).createIntent(app);
        FragmentActivity board = (FragmentActivity) Screens.start(intent).get();
        long end = System.currentTimeMillis() + 15_000;
        // The board's description text marks that the board has loaded; waiting up to 15 s for it
        // comes before the clicks on the header and menu views.
        while (System.currentTimeMillis() < end && !Screens.describe(board).contains("All things feline.")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return board;
    }

    private static DialogFragment sheet(FragmentActivity activity, String name) {
        // Idling first runs the queued fragment transaction that shows the sheet, so the manager's
        // list can contain it. A match by simple name returns the fragment cast to DialogFragment;
        // with no match the method returns null, which the callers assert against.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(name)) return (DialogFragment) f;
        return null;
    }

    private static String awaitText(View root, int id, String text) throws InterruptedException {
        TextView view = root.findViewById(id);
        long end = System.currentTimeMillis() + 10_000;
        // contentEquals compares with the CharSequence as shown; the loop stops at a match or
        // after ten seconds, and the caller's assertEquals then reports the last text seen.
        while (System.currentTimeMillis() < end && !text.contentEquals(view.getText())) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return view.getText().toString();
    }

    @Test
    public void coinRowOpensTheCoinSheetWhoseHelpOpensTheWebPage() throws Exception {
        FragmentActivity board = openCats();
        board.findViewById(R.id.board_info_container).performClick();
        DialogFragment coins = sheet(board, "CoinsDialogView");
        assertNotNull("the coin row opens the board-coin sheet", coins);
        View root = coins.requireView();
        // alice holds 150 Cats coins, at 0.01 each and 0.005 USD each.
        assertEquals("150.00", awaitText(root, R.id.coin_details_subtitle, "150.00"));
        assertEquals("0.01", awaitText(root, R.id.coin_details_action, "0.01"));
        // 0.75 $ is 150 coins at 0.005 USD each.
        assertEquals("0.75 $", awaitText(root, R.id.coin_details_time, "0.75 $"));

        root.findViewById(R.id.coin_details_count).performClick();
        // The intent caught within 5 s is checked for a VIEW action and for its path alone, so the
        // host of the help page is not pinned.
        Intent web = Screens.awaitNext(board, 5_000);
        assertNotNull("the help page opens in the browser", web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("/help/telbero", web.getData().getPath());
    }

    @Test
    public void fundEntryShowsTheFundLoadedFromTheServer() throws Exception {
        FragmentActivity board = openCats();
        board.findViewById(R.id.board_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is found by its tag, and its click handler is invoked with BOARD_FUND directly
        // instead of tapping a row.
        BottomMenuDialogFragment menu = (BottomMenuDialogFragment) board.getSupportFragmentManager()
                .findFragmentByTag("SimpleBottomSheetDialog");
        menu.getDoOnClick().invoke(BottomMenuItem.BOARD_FUND);
        DialogFragment fund = sheet(board, "TalviRelDialog");
        assertNotNull("the fund entry opens the board's fund", fund);
        View root = fund.requireView();
        // Cats' fund holds 100 tokens; it has sent 3 awards and paid its moderators 40.
        assertEquals("100", awaitText(root, R.id.trailing_title, "100"));
        assertEquals("3", awaitText(root, R.id.leading_title, "3"));
        assertEquals("40", awaitText(root, R.id.action_title, "40"));
    }

    /** With the server gone the fund sheet shows the no-connection state, whose retry loads the fund once it is back. */
    @Test
    public void fundShowsNoConnectionUntilItsRetryLoadsTheFund() throws Exception {
        FragmentActivity board = openCats();
        // The port is read before the stop so that Backend.start(port) at the retry can bring the
        // server back on the same port.
        int port = Backend.port();
        Backend.stop();
        board.findViewById(R.id.board_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        BottomMenuDialogFragment menu = (BottomMenuDialogFragment) board.getSupportFragmentManager()
                .findFragmentByTag("SimpleBottomSheetDialog");
        menu.getDoOnClick().invoke(BottomMenuItem.BOARD_FUND);
        View root = sheet(board, "TalviRelDialog").requireView();
        long end = System.currentTimeMillis() + 10_000;
        // Screens.withText gives null until a view with that text is under the sheet root, so this
        // waits up to ten seconds for the placeholder.
        while (System.currentTimeMillis() < end && Screens.withText(root, "No internet connection") == null) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // One more idle lets pending layout and visibility changes run before isShown is read.
        ShadowLooper.idleMainLooper();
        View message = Screens.withText(root, "No internet connection");
        assertTrue("the sheet shows that the server can't be reached", message != null && message.isShown());

        Backend.start(port);
        Screens.withText(root, "Retry").performClick();
        assertEquals("40", awaitText(root, R.id.action_title, "40"));
        ShadowLooper.idleMainLooper();
        // The same view that showed the no-connection message is read again after the reload.
        assertFalse("the loaded fund hides the placeholder", message.isShown());
    }
}
