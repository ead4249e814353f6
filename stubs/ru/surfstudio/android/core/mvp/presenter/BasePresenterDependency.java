// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency): what every BasePresenter gets from the screen's DI.
package ru.surfstudio.android.core.mvp.presenter;

import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;

/**
 * connectionProvider and activityNavigator are the app's own objects: they are carried for the
 * app's DI and not used by BasePresenter (it finishes the screen through its view and watches the
 * network through ConnectivityManager).
 */
public class BasePresenterDependency {

    private final SchedulersProvider schedulersProvider;
    private final ScreenState screenState;
    private final ScreenEventDelegateManager eventDelegateManager;
    private final ErrorHandler errorHandler;
    private final Object connectionProvider;
    private final Object activityNavigator;

    public BasePresenterDependency(SchedulersProvider schedulersProvider,
                                   ScreenState screenState,
                                   ScreenEventDelegateManager eventDelegateManager,
                                   ErrorHandler errorHandler,
                                   Object connectionProvider,
                                   Object activityNavigator) {
        this.schedulersProvider = schedulersProvider;
        this.screenState = screenState;
        this.eventDelegateManager = eventDelegateManager;
        this.errorHandler = errorHandler;
        this.connectionProvider = connectionProvider;
        this.activityNavigator = activityNavigator;
    }

    public SchedulersProvider getSchedulersProvider() {
        return schedulersProvider;
    }

    public ScreenState getScreenState() {
        return screenState;
    }

    public ScreenEventDelegateManager getEventDelegateManager() {
        return eventDelegateManager;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public Object getConnectionProvider() {
        return connectionProvider;
    }

    public Object getActivityNavigator() {
        return activityNavigator;
    }
}
