/*
 * Opens the cats board's BoardScreen fragment on top of the signed-in main screen and reads the
 * described screen to check the coin holders list. open waits up to five seconds for bob to appear
 * and then returns whatever is shown, so the no-coins test simply runs out that wait. The amount
 * passed to BoardScreen is 170 in the listing test and 0 in the stub test.
 */
package is.mdk.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import backend.Backend;
import telbero.BoardScreen;

/**
 * The board's coin page (telbero.BoardFragment, opened by its BoardScreen route as the board's pager builds it) lists
 * the holders of the board's coin from the server (UserProfileApi `coins/{coinId}/owners`), largest first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoinHoldersTest {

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

    private String open(long amount) throws Exception {
        Activity main = Screens.startSignedIn(app);
        long cats = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("cats").blockingGet().getId();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BoardScreen(cats, "cats", "cats", amount, 1f, false, false).createFragment()).commitNow();
        String shown = "";
        long end = System.currentTimeMillis() + 5_000;
        // bob is the smaller holder and is expected last, so his name is the sign that the list
        // has filled.
        while (System.currentTimeMillis() < end && !shown.contains("\"bob\"")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void coinPageListsHolders() throws Exception {
        // 170 equals the seeded holdings: 150 for alice plus 20 for bob.
        String shown = open(170);
        System.out.println(shown);
        assertTrue("the holders title is shown", shown.contains("\"Board coins owners\""));
        // Seed: alice holds 150 Cats coins, bob 20.
        assertTrue("alice is listed", shown.contains("\"alice\""));
        assertTrue("bob is listed", shown.contains("\"bob\""));
        assertTrue("alice is listed before bob", shown.indexOf("\"alice\"") < shown.indexOf("\"bob\""));
    }

    @Test
    public void boardWithoutCoinsShowsTheStubOnly() throws Exception {
        String shown = open(0);
        // With an amount of 0, neither the holders title nor alice's 150 figure may appear.
        assertTrue("no holder is listed", !shown.contains("Board coins owners") && !shown.contains("\u2248150"));
    }
}
