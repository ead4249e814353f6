package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.PresentersModule
import app.di.RouteHolder
import app.screen.base.BaseScreenRouter
import app.topics.choose.ChooseTopicsArgs
import app.topics.choose.ChooseTopicsFragment
import presenter.ViewPresenter

/**
 * Screen router that builds a Dagger component for the topic chooser; the component is created
 * from the screen's argument bundle.
 */
class ChooseTopicsScreenController(args: Bundle) : BaseScreenRouter(args) {

    override fun createComponent(appComponent: AppComponent, presentersModule: PresentersModule, bundle: Bundle?): ViewPresenter<*> {
        return DaggerChooseTopicsScreenController_ChooseTopicsScreenComponent.builder()
            .appComponent(appComponent)
            .presentersModule(presentersModule)
            .chooseTopicsScreenBuilder(
                ChooseTopicsScreenBuilder().apply {
                    // A null bundle fails here with IllegalArgumentException, so this screen must
                    // always be opened with arguments.
                    route = ChooseTopicsArgs(requireNotNull(bundle))
                }
            )
            .build()
    }

    interface ChooseTopicsScreenComponent: ViewPresenter<ChooseTopicsFragment>

    class ChooseTopicsScreenBuilder : RouteHolder<ChooseTopicsArgs>() {
        /**
         * Read-only view of the route, so the builder can expose the parsed arguments under a
         * separate name.
         */
        val screenArgs: ChooseTopicsArgs get() = route
    }
}
