package app.di.presenter

import activity.ActivityProvider
import activitynavigation.ActivityNavigatorImpl
import app.snackbar.SnackbarShower
import connection.ConnectionProvider
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.error.ErrorHandler
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.core.mvp.scope.PersistentScope
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import ru.surfstudio.android.core.ui.state.ScreenState
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import snackbarui.SnackbarShowerImpl

/**
 * Screen module of a widget: its screen state and event delegates come from the widget's own
 * persistent scope, its activity provider from the scope of the activity that hosts it.
 */
class PresenterComponentBase {

    /**
     * Assigned only through setPersistentScope; it has no default value.
     */
    private lateinit var widgetPersistentScope: PersistentScope

    private lateinit var activityViewPersistentScope: scope.Companion

    fun setPersistentScope(persistentScope: PersistentScope) {
        this.widgetPersistentScope = persistentScope
    }

    fun setActivityViewPersistentScope(activityViewPersistentScope: scope.Companion) {
        this.activityViewPersistentScope = activityViewPersistentScope
    }

    /**
     * The widget's persistent scope.
     */
    fun mapper(): PersistentScope = widgetPersistentScope

    fun repositoryPresenter(persistentScope: PersistentScope): ScreenState = persistentScope.screenState

    fun router(): ScreenEventDelegateManager = widgetPersistentScope.screenEventDelegateManager

    /**
     * The widget's own provider of the activity that currently hosts it.
     */
    fun navigator(): ActivityProvider = ActivityProvider(activityViewPersistentScope)

    fun viewState(activityProvider: ActivityProvider, widgetActivityProvider: ActivityProvider): SnackbarShower =
        SnackbarShowerImpl(widgetActivityProvider)

    fun interactor(
        activityProvider: ActivityProvider,
        eventDelegateManager: ScreenEventDelegateManager,
        widgetActivityProvider: ActivityProvider,
    ): ActivityNavigator = ActivityNavigatorImpl(widgetActivityProvider, eventDelegateManager)

    fun presenterDependency(
        schedulersProvider: SchedulersProvider,
        screenState: ScreenState,
        eventDelegateManager: ScreenEventDelegateManager,
        errorHandler: ErrorHandler,
        connectionProvider: ConnectionProvider,
        activityNavigator: ActivityNavigator,
    ): BasePresenterDependency = BasePresenterDependency(
        schedulersProvider,
        screenState,
        eventDelegateManager,
        errorHandler,
        connectionProvider,
        activityNavigator,
    )
}
