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
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;
import events.TagEvent;
import is.mdk.app.cf_tags.widget.post_tag.PostTagWidgetView;
import is.mdk.app.domain.tag.Tag;
import static org.junit.Assert.assertFalse;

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

    /**
     * The post tag widget (its configurator from ScreenRouter's tag widgets; no screen places it, so it is laid out on
     * the main screen) shows the board it is given and waits, its follow button disabled, until a selection of that
     * board on the bus sets the follow state: an explore selection shows it unfollowed.
     */
    @Test
    public void postTagWidgetShowsItsBoardAndFollowsTheBoardSelection() throws Exception {
        Activity main = Screens.startSignedIn(app);
        AppComponent component = AppComponentHolder.INSTANCE.getAppComponent();
        Tag board = component.getSettingsStore().fetchBoardByUrl("cats").blockingGet();
        PostTagWidgetView widget = new PostTagWidgetView(main, null);
        widget.bindTag(board);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(widget);
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.url_text, board.getUrl()), ((TextView) widget.findViewById(R.id.title_text)).getText().toString());
        assertEquals(board.getTitle(), ((TextView) widget.findViewById(R.id.subtitle_text)).getText().toString());
        View follow = widget.findViewById(R.id.action_button);
        assertFalse("a new board waits for its selection", follow.isEnabled());

        component.getRxBus().post(new TagEvent.ExploreTagEvents.ExploreTagSelected(board.getId() + 1));
        ShadowLooper.idleMainLooper();
        assertFalse("another board's selection changes nothing", follow.isEnabled());

        component.getRxBus().post(new TagEvent.ExploreTagEvents.ExploreTagSelected(board.getId()));
        ShadowLooper.idleMainLooper();
        assertTrue(follow.isEnabled());
        GradientDrawable icon = (GradientDrawable) ((android.widget.ImageButton) follow).getDrawable();
        assertEquals("the unfollowed icon", 0xFF9E9E9E, icon.getColor().getDefaultColor());
    }
}
