/*
 * Builds the community screen presenter: the bundle is wrapped in a CommunityRoute on
 * CommunityModule, and that module, the app component and the screen module go to a generated
 * builder.
 */
package app.di4

import android.os.Bundle
import app.community.CommunityFragment
import app.community.CommunityRoute
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class CommunityRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * A null bundle throws IllegalArgumentException from requireNotNull; otherwise the route is
     * set on the module before setFeatureModule receives it.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        app.di4.CommunityComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                CommunityModule().apply { route = CommunityRoute(requireNotNull(args)) }
            )
            .build()

    interface CommunityComponent : ViewPresenter<CommunityFragment>

    class CommunityModule : RouteHolder<CommunityRoute>() {
        val args get() = route
    }

}
