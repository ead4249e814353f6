/*
 * Builds a BasePresenterDependency through PresenterComponent.presenterDependency. It forwards, in
 * order, the schedulers, RepositoryPresenter, screen event delegates, Logger, connection provider
 * and activity navigator.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import connection.ConnectionProvider;
import logging.Logger;
import my.DependencyProvider;
import navigation.ActivityNavigator;
import repository.RepositoryPresenter;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class ProvidePresenterDependencyFactory implements DependencyProvider {
    /**
     * Unlike the base-component variant, the second and fifth parameters here are
     * RepositoryPresenter and Logger rather than ScreenState and ErrorHandler. The two factories
     * therefore need different inputs.
     */
    public static BasePresenterDependency providePresenterDependency(PresenterComponent instance,
                                                                     SchedulersProvider schedulersProvider,
                                                                     RepositoryPresenter repositoryPresenter,
                                                                     ScreenEventDelegateManager screenEventDelegateManager,
                                                                     Logger logger,
                                                                     ConnectionProvider connectionProvider,
                                                                     ActivityNavigator activityNavigator) {
        // checkProvidesNotNull makes a null result fail at once with NullPointerException instead
        // of reaching a presenter.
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
