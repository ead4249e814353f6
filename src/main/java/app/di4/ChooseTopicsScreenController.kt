/*
 * Builds the choose-topics screen presenter by handing the app component and presenters module to
 * the ScreenComponent builder, with a ChooseTopicsScreenBuilder whose route is ChooseTopicsArgs
 * made from the bundle passed to createPresenter. screenArgs reads that route back.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresentersModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import app.topics.choose.ChooseTopicsArgs
import app.topics.choose.ChooseTopicsFragment
import presenter.ViewPresenter

class ChooseTopicsScreenController(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(appComponent: AppComponent?, presentersModule: PresentersModule?, bundle: Bundle?): ViewPresenter<*> {
        return ScreenComponent.builder()
            .appComponent(appComponent)
            .presentersModule(presentersModule)
            .screenModule(
                ChooseTopicsScreenBuilder().apply {
                    // requireNotNull throws IllegalArgumentException for a null bundle, so this
                    // screen cannot be built without arguments.
                    route = ChooseTopicsArgs(requireNotNull(bundle))
                }
            )
            .build()
    }

    interface ChooseTopicsScreenComponent: ViewPresenter<ChooseTopicsFragment>

    class ChooseTopicsScreenBuilder : RouteHolder<ChooseTopicsArgs>() {
        val screenArgs: ChooseTopicsArgs get() = route
    }
}
