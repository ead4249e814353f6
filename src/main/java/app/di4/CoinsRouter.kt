/*
 * Builds, on each createPresenter call, an anonymous CoinsComponent whose CoinsPresenter is
 * created on the first inject and reused afterwards. The presenter gets a BasePresenterDependency
 * assembled from the app.di static providers on the screen module, the CoinsRoute read from the
 * arguments, and the app's auth interactor.
 */
package app.di4

import android.os.Bundle
import app.coins3.CoinsDialogView
import app.coins3.CoinsPresenter
import app.coins3.CoinsRoute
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
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Builds the component of the board-coin sheet (app/coins3): its presenter gets the coin's values
 * from the sheet's arguments and opens the help page through the app's browser tabs.
 */
class CoinsRouter(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(
        appComponent: AppComponent?,
        presenterModule: ScreenModule?,
        args: Bundle?
    ): ViewPresenter<*> {
        val app = requireNotNull(appComponent)
        // A null screen module gets no default here and throws IllegalArgumentException, as do a
        // null app component and null args.
        val module = requireNotNull(presenterModule)
        // The route is read before the component is returned, so null arguments fail in
        // createPresenter rather than at inject.
        val route = CoinsRoute(requireNotNull(args))
        return object : CoinsComponent {
            // Kotlin's lazy delegate, synchronized by default, builds the presenter once per
            // component object.
            private val presenter by lazy {
                val scope = ActivityRouterFactory.provide(module, app.storage)
                // This one events instance goes to both the dependency and the ActivityNavigator,
                // so they share one event manager.
                val events = ScreenEventDelegateManagerFactory.provide(module, scope)
                val snackbar = ScreenScopeFactory.provide(module, app.activityProvider())
                val dependency = BasePresenterDependencyFactory.provide(
                    module,
                    app.schedulersProvider,
                    ActivityScopedNavigatorFactory.provide(module, scope),
                    events,
                    ErrorSubscriberFactory.provide(MessageErrorDebouncerFactory(), snackbar, app.dataStore, app.activityProvider()),
                    app.activityHolder,
                    LifecycleSubscriptionHandlerFactory.provide(module, app.activityProvider(), events)
                )
                CoinsPresenter(dependency, route, app.authInteractor)
            }

            override fun inject(view: CoinsDialogView) {
                view.presenter = presenter
            }
        }
    }

    interface CoinsComponent : ViewPresenter<CoinsDialogView>
}
