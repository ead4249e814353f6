/*
 * Builds the topics screen presenter: the bundle becomes a TopicsRoute on TopicsModule, handed to
 * screenDependencies with the app component and the screen module.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.inject.TopicsFragment
import app.inject.TopicsRoute
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

class TopicsRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * requireNotNull makes a null bundle throw IllegalArgumentException.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        SettingsComponentImpl.builder()
            .appComponent(deps)
            .screenModule(module)
            .screenDependencies(
                TopicsModule().apply { route = TopicsRoute(requireNotNull(args)) }
            )
            .build()

    interface TopicsComponent : ViewPresenter<TopicsFragment>

    class TopicsModule : RouteHolder<TopicsRoute>() {
        val args get() = route
    }

}
