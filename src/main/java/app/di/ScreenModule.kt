/*
 * Builds the objects a screen needs from an activity provider, a persistent scope and shared
 * services. Screen state and the screen event delegate manager are read from the persistent scope
 * rather than created, so every object built from one scope shares them. The freezer passes
 * through two steps: provideSubscriptionFreezer creates it, provideLifecycleSubscriptionFreezer
 * exposes it as SubscriptionFreezer, and provideLifecycleSubscriptionHandler consumes that.
 * setActivityViewPersistentScope must be called before provideActivityScopedNavigator.
 */
package app.di

import lifecyclesubscription.LifecycleSubscriptionHandler
import freezer.LifecycleSubscriptionFreezer
import freezer.SubscriptionFreezer
import scope.Companion as ActivityViewPersistentScope
import navigation.ActivityNavigator
import activitynavigation.ActivityNavigatorImpl
import errorsubscription.ErrorSubscriber
import eventlogging.EventLogger
import analytics.EventLoggerImpl
import activity.ActivityProvider
import scope.Companion as PersistentScope
import scope.Companion as ScreenScope
import app.snackbar.SnackbarShower
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import ru.surfstudio.android.core.ui.state.ScreenState
import dialognavigation.DialogNavigator
import dialognavigation.DialogNavigatorImpl
import connection.ConnectionProvider
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import ru.surfstudio.android.core.mvp.error.ErrorHandler
import snackbarui.SnackbarShowerImpl
import screeneventhandling.ScreenEventHandler

class ScreenModule {

    fun provideActivityNavigator(
        activityProvider: ActivityProvider,
        eventDelegateManager: ScreenEventDelegateManager,
    ): ActivityNavigator {
        return ActivityNavigatorImpl(activityProvider, eventDelegateManager)
    }

    fun provideBasePresenterDependency(
        schedulersProvider: SchedulersProvider,
        screenState: ScreenState,
        eventDelegateManager: ScreenEventDelegateManager,
        errorHandler: ErrorHandler,
        connectionProvider: ConnectionProvider,
        activityNavigator: ActivityNavigator,
    ): BasePresenterDependency {
        // Arguments are passed by position, so they must stay in the order the
        // BasePresenterDependency constructor declares.
        return BasePresenterDependency(
            schedulersProvider,
            screenState,
            eventDelegateManager,
            errorHandler,
            connectionProvider,
            activityNavigator,
        )
    }

    fun provideScreenEventHandler(
        screenState: ScreenState,
        screenEventDelegateManager: ScreenEventDelegateManager,
        eventLogger: EventLogger,
    ): ScreenEventHandler {
        return ScreenEventHandler(
            screenState,
            screenEventDelegateManager,
            eventLogger,
        )
    }

    fun provideErrorSubscriber(schedulersProvider: SchedulersProvider, errorHandler: ErrorHandler): ErrorSubscriber {
        return ErrorSubscriber(schedulersProvider, errorHandler)
    }

    /**
     * Reads the lateinit scope field, which throws UninitializedPropertyAccessException if
     * setActivityViewPersistentScope has not run yet.
     */
    fun provideActivityScopedNavigator(activityProvider: ActivityProvider): DialogNavigator {
        return DialogNavigatorImpl(activityProvider, activityViewPersistentScope)
    }

    fun provideScreenEventDelegateManager(persistentScope: ScreenScope): ScreenEventDelegateManager {
        // Returns the scope's existing manager instead of a new one, so the navigator, handler and
        // freezer built from this scope share it.
        return persistentScope.screenEventDelegateManager
    }

    fun provideEventLogger(): EventLogger {
        return EventLoggerImpl()
    }

    /**
     * Stays unset until setActivityViewPersistentScope runs, and only
     * provideActivityScopedNavigator reads it.
     */
    private lateinit var activityViewPersistentScope: ActivityViewPersistentScope

    /**
     * The instance made here is the one provideLifecycleSubscriptionFreezer later exposes as
     * SubscriptionFreezer.
     */
    fun provideSubscriptionFreezer(eventDelegateManager: ScreenEventDelegateManager): LifecycleSubscriptionFreezer =
        LifecycleSubscriptionFreezer(eventDelegateManager)

    fun provideActivityRouter(activityProvider: ActivityProvider): SnackbarShower =
        SnackbarShowerImpl(activityProvider)

    fun provideLifecycleSubscriptionHandler(
        eventDelegateManager: ScreenEventDelegateManager,
        subscriptionFreezer: SubscriptionFreezer,
    ): LifecycleSubscriptionHandler = LifecycleSubscriptionHandler(eventDelegateManager, subscriptionFreezer)

    /**
     * Provide a [ScreenState] entity that represents current screen's state
     * [persistentScope] to provide dependency.
     */
    fun provideScreenState(persistentScope: PersistentScope): ScreenState {
        return persistentScope.screenState
    }

    fun setActivityViewPersistentScope(activityViewPersistentScope: ActivityViewPersistentScope) {
        this.activityViewPersistentScope = activityViewPersistentScope
    }

    /**
     * ActivityViewPersistentScope, PersistentScope and ScreenScope all alias scope.Companion, so
     * this hands back the argument unchanged.
     */
    fun asScreenScope(persistentScope: PersistentScope): ScreenScope {
        return persistentScope
    }

    /**
     * Hands back the same freezer object under the SubscriptionFreezer type.
     */
    fun provideLifecycleSubscriptionFreezer(lifecycleSubscriptionFreezer: LifecycleSubscriptionFreezer): SubscriptionFreezer {
        return lifecycleSubscriptionFreezer
    }
}
