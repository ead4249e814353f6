/*
 * Static provider that assembles a presenter's BasePresenterDependency by passing its six inputs,
 * unchanged and in the same order, to ScreenModule.provideBasePresenterDependency, and throws
 * NullPointerException if the module returns null. In each screen component of this document, the
 * ActivityNavigator argument is built with the same ScreenEventDelegateManager instance that is
 * passed beside it, so presenter events and navigation use one event manager.
 */
package app.di;

import connection.ConnectionProvider;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Binding of ScreenModule.provideBasePresenterDependency: BasePresenterDependency.
 */
public final class BasePresenterDependencyFactory {
    private BasePresenterDependencyFactory() {
    }

    public static BasePresenterDependency provide(ScreenModule module, SchedulersProvider schedulersProvider, ScreenState screenState, ScreenEventDelegateManager eventDelegateManager, ErrorHandler errorHandler, ConnectionProvider connectionProvider, ActivityNavigator activityNavigator) {
        return Preconditions.checkNotNullFromProvides(module.provideBasePresenterDependency(schedulersProvider, screenState, eventDelegateManager, errorHandler, connectionProvider, activityNavigator));
    }
}
