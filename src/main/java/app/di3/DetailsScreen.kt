/*
 * Creates a presenter through DetailScreenComponent's builder from the app component, the
 * presenter module and a DetailsModule as screen module. Its route is a DetailsRoute, the alias
 * under which routes.BoardFundRoute is imported, made from the argument Bundle.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import routes.BoardFundRoute as DetailsRoute
import app.screen.ScreenComponentFactory
import talvirel.TalviRelDialog
import presenter.ViewPresenter

class DetailsScreen(args: Bundle) : ScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return DetailScreenComponent.builder()
                .setAppComponent(appComponent)
                .setPresenterModule(presenterModule)
                .setScreenModule(DetailsModule().apply {
                    // requireNotNull turns a null Bundle into an IllegalArgumentException before
                    // build is reached, so provideRoute never returns a route made without
                    // arguments.
                    route = DetailsRoute(requireNotNull(args))
                })
                .build()
    }

    class DetailsModule : RouteHolder<DetailsRoute>() {
        fun provideRoute(): DetailsRoute {
            return route
        }
    }

    interface DetailsView : ViewPresenter<TalviRelDialog>
}
