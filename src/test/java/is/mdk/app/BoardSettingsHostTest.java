/*
 * Checks that a board settings screen started from BoardSettingsRoute is a
 * BoardSettingsActivityView, and that after a signed-in start it places a SoldeTiaFragment in
 * android.R.id.content within ten seconds. Each test runs against a Backend started on port 0 in
 * setup and stopped in teardown.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import app.nav.BoardSettingsRoute;
import backend.Backend;

/**
 * The board settings host, started by its route BoardSettingsRoute (nothing in the code builds
 * it): on its first load it hands over to the board administration page of app.soldetia.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BoardSettingsHostTest {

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

    @Test
    public void hostOpensTheBoardAdministration() throws Exception {
        Screens.startSignedIn(app);
        // The route needs the board's id, so the cats board is fetched synchronously through the
        // settings store, after the sign-in above.
        long cats = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("cats").blockingGet().getId();
        FragmentActivity host = (FragmentActivity) Screens.start(new BoardSettingsRoute(cats, 0, 0, 0f, true).createIntent(app)).get();
        assertEquals("BoardSettingsActivityView", host.getClass().getSimpleName());
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds. Each pass runs the main-looper work queued in the last 100
        // ms, since the looper is paused, then sleeps so background work can answer. The loop ends
        // as soon as the content slot holds the expected page.
        while (System.currentTimeMillis() < end && !shown.equals("SoldeTiaFragment")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Fragment page = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
            shown = page == null ? "" : page.getClass().getSimpleName();
            Thread.sleep(50);
        }
        assertEquals("the host shows the administration page", "SoldeTiaFragment", shown);
    }
}
