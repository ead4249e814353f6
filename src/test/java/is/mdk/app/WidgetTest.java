package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;
import is.mdk.app.f_main.feed.widget.update.AppUpdatePopupPresenter;
import is.mdk.app.f_main.feed.widget.update.AppUpdatePopupWidgetView;
import progress.ProgressKey;

/**
 * The main screen's update popup widget gets its presenter from its own configurator (widget
 * factory and component on the main screen's activity component) and stays hidden while no
 * in-app update is offered; its close button then changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WidgetTest {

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
    public void updatePopupIsInjectedAndHidden() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();

        AppUpdatePopupWidgetView popup = main.findViewById(R.id.app_update_popup);
        assertNotNull("the main screen holds the update popup", popup);
        assertTrue("the popup is attached", popup.isAttachedToWindow());
        AppUpdatePopupPresenter presenter = popup.presenter;
        assertNotNull("the widget's configurator injected its presenter", presenter);
        assertTrue("the presenter is bound to the widget", presenter.isViewAttached());
        assertEquals("no update is offered, so the popup is hidden", View.INVISIBLE, popup.getVisibility());

        popup.findViewById(R.id.main_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, popup.getVisibility());
    }
}
