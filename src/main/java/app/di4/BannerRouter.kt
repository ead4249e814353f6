/*
 * Creates the presenter for the board restrictions screen by passing the app component, the screen
 * module and a BannerModule that carries the route to a generated builder.
 */
package app.di4

import android.os.Bundle
import app.banner.injection.BoardRestrictionsFragment as BannerFragment
import app.banner.injection.BoardRestrictionsRoute as BannerRoute
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory as BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class BannerRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * The route is set on BannerModule inside apply, so it is in place before setFeatureModule
     * receives the module; a null bundle throws IllegalArgumentException instead.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        BannerPresenterComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                BannerModule().apply { route = BannerRoute(requireNotNull(args)) }
            )
            .build()

    interface BannerComponent : ViewPresenter<BannerFragment>

    class BannerModule : RouteHolder<BannerRoute>() {
        val args get() = route
    }

}
