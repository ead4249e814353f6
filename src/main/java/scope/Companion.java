package scope;

import android.app.Activity;

import java.lang.ref.WeakReference;

import base.Presenter;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Activity persistent scope: lives as long as the screen, across recreation of its activity, and
 * holds the screen's state, its event delegate manager and its configurator.
 */
public class Companion {

    private final ScreenState screenState = new ScreenState();
    private final ScreenEventDelegateManager screenEventDelegateManager = new ScreenEventDelegateManager();
    private final Presenter<?, ?> configurator;
    private WeakReference<Activity> host = new WeakReference<>(null);

    public Companion(Presenter<?, ?> configurator) {
        this.configurator = configurator;
    }

    public ScreenState getScreenState() {
        return screenState;
    }

    public ScreenEventDelegateManager getScreenEventDelegateManager() {
        return screenEventDelegateManager;
    }

    public Presenter<?, ?> getConfigurator() {
        return configurator;
    }

    /**
     * The current activity of the screen; weak, so a destroyed activity is not kept by the scope.
     */
    public WeakReference<Activity> getHost() {
        return host;
    }

    public void setHost(Activity activity) {
        this.host = new WeakReference<>(activity);
    }
}
