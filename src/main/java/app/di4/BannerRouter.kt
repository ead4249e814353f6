package app.di4

import android.os.Bundle
import app.banner.injection.BannerFragment
import app.banner.injection.BannerRoute
import app.core2.AppComponent
import app.di.FragmentModule
import app.di.RouteHolder
import app.screen.base.BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class BannerRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * Null args throws IllegalArgumentException before BannerRoute is built.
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
                BannerModule().apply { setRoute(BannerRoute(requireNotNull(args))) }
            )
            .build()

    interface BannerComponent : ViewPresenter<BannerFragment>

    class BannerModule : RouteHolder<BannerRoute>() {
        // Returns the BannerRoute built from the args bundle.
        val args get() = route
    }

}
