/*
 * Assembles the BasePresenterDependency from PresenterComponentBase.presenterDependency. It passes
 * six collaborators in parameter order: schedulers, a ScreenState named repositoryPresenter,
 * screen event delegates, an ErrorHandler named logger, the connection provider and the activity
 * navigator.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import connection.ConnectionProvider;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import my.DependencyProvider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class ProvideBasePresenterDependencyFactory implements DependencyProvider {
    /**
     * Each argument is forwarded by position to presenterDependency. Several parameter names, such
     * as logger for an ErrorHandler, differ from their types.
     */
    public static BasePresenterDependency providePresenterDependency(PresenterComponentBase instance,
                                                                     SchedulersProvider schedulersProvider,
                                                                     ScreenState repositoryPresenter,
                                                                     ScreenEventDelegateManager screenEventDelegateManager,
                                                                     ErrorHandler logger,
                                                                     ConnectionProvider connectionProvider,
                                                                     ActivityNavigator activityNavigator) {
        // A null dependency from the component throws NullPointerException with the
        // provides-method message.
        return Preconditions.checkProvidesNotNull(
                instance.presenterDependency(
                        schedulersProvider,
                        repositoryPresenter,
                        screenEventDelegateManager,
                        logger,
                        connectionProvider,
                        activityNavigator));

    }
}
