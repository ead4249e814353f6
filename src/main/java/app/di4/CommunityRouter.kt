package app.di4

import android.os.Bundle
import app.community.CommunityFragment
import app.community.CommunityRoute
import app.core2.AppComponent
import app.di.FragmentModule
import app.di.RouteHolder
import app.screen.base.BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class CommunityRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * Null args throws IllegalArgumentException before CommunityRoute is built.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        CommunityPresenterComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                CommunityModule().apply { setRoute(CommunityRoute(requireNotNull(args))) }
            )
            .build()

    interface CommunityComponent : ViewPresenter<CommunityFragment>

    class CommunityModule : RouteHolder<CommunityRoute>() {
        // Returns the CommunityRoute set from the args bundle in createPresenter.
        val args get() = route
    }

}
