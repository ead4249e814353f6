/*
 * Builds the moderation screen presenter: the bundle becomes a ModerationRoute on
 * ModerationScreenModule, which builder81 receives together with the app component and the screen
 * module.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.FragmentModule
import app.di.RouteHolder
import app.moderationscreen.ModerationFragment
import app.moderationscreen.ModerationRoute
import app.screen.base.BaseScreenRouter
import presenter.ViewPresenter

class ModerationRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * requireNotNull rejects a null bundle with IllegalArgumentException just before viewModule
     * would receive the module.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        ModuleComponentImpl.builder81()
            .appModule(deps)
            .presenterModule(module)
            .viewModule(
                ModerationScreenModule().apply { route = ModerationRoute(requireNotNull(args)) }
            )
            .build()

    interface ModerationScreenComponent : ViewPresenter<ModerationFragment>

    class ModerationScreenModule : RouteHolder<ModerationRoute>() {
        val args get() = route
    }

}
