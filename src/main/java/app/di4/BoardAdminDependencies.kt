package app.di4

import app.core2.AppComponent
import app.debounce.ErrorSubscriberFactory
import app.debounce.MessageErrorDebouncerFactory
import app.di.ActivityRouterFactory
import app.di.ActivityScopedNavigatorFactory
import app.di.BasePresenterDependencyFactory
import app.di.LifecycleSubscriptionHandlerFactory
import app.di.ScreenEventDelegateManagerFactory
import app.di.ScreenModule
import app.di.ScreenScopeFactory
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

/**
 * The presenter dependency of the Compose board-administration screens (administration menu,
 * automoderator, posting restrictions), built as the other screen components build it: on the host
 * activity's persistent scope, with its screen events, navigator and error handler.
 */
internal object BoardAdminDependencies {

    fun presenterDependency(app: AppComponent, module: ScreenModule): BasePresenterDependency {
        val scope = ActivityRouterFactory.provide(module, app.storage)
        val events = ScreenEventDelegateManagerFactory.provide(module, scope)
        val navigator = LifecycleSubscriptionHandlerFactory.provide(module, app.activityProvider(), events)
        val errors = ErrorSubscriberFactory.provide(
            MessageErrorDebouncerFactory(),
            ScreenScopeFactory.provide(module, app.activityProvider()),
            app.dataStore,
            app.activityProvider()
        )
        return BasePresenterDependencyFactory.provide(
            module, app.schedulersProvider, ActivityScopedNavigatorFactory.provide(module, scope),
            events, errors, app.activityHolder, navigator
        )
    }
}
