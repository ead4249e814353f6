/*
 * Inflates the player_widget layout into the content view of a signed-in main activity. It checks
 * that the widget was given a presenter attached to its view, and that tapping the widget's mute
 * button flips the sound flag held by the app component. The flag is read before and after the
 * tap, so the test passes from either starting value.
 */
package is.mdk.app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppComponentHolder;
import app.performance.PlayerSettingsInteractor;
import backend.Backend;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;

/**
 * The inline video player widget, laid out in a screen from its player_widget layout, gets its presenter from its
 * own configurator (ScreenRouter widget factory) and its sound button switches the app's player sound setting.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerWidgetTest {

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
    public void soundButtonSwitchesPlayerSound() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ViewGroup content = main.findViewById(android.R.id.content);
        // attachToRoot is true, so the widget joins the activity's window, and the idle after it
        // runs the attach work that wires the presenter.
        LayoutInflater.from(main).inflate(R.layout.player_widget, content, true);
        ShadowLooper.idleMainLooper();

        MdkPlayerWidgetView widget = main.findViewById(R.id.player_view);
        assertNotNull("the widget's configurator injected its presenter", widget.presenter);
        assertTrue(widget.presenter.isViewAttached());

        // The PlayerSettingsInteractor comes from the app component's getNetworkState; the same
        // instance is read before and after the tap.
        PlayerSettingsInteractor settings = AppComponentHolder.INSTANCE.getAppComponent().getNetworkState();
        boolean before = settings.isEnabled();
        widget.findViewById(R.id.player_controls_mute_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Compared with the value read before the tap, so both on to off and off to on pass.
        assertNotEquals("the tap switches the app's player sound setting", before, settings.isEnabled());
    }
}
