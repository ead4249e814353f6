/*
 * Builds the comments screen presenter through the SecondScreenComponent builder, passing the app
 * component, the presenters module and a CommentsScreenBuilder whose route is a
 * UserRocketsFragment made from the bundle; screenArgs returns that route.
 */
package app.di4

import android.os.Bundle
import comments2.CommentsFragment
import app.core2.AppComponent
import app.di.ScreenModule as PresentersModule
import app.di.RouteHolder
import app.nav.UserRocketsFragment
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

class CommentsScreenController(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(appComponent: AppComponent?, presentersModule: PresentersModule?, bundle: Bundle?): ViewPresenter<*> {
        return SecondScreenComponent.builder()
            .appComponent(appComponent)
            .presentersModule(presentersModule)
            .screenModule(
                CommentsScreenBuilder().apply {
                    // A null bundle makes requireNotNull throw IllegalArgumentException before
                    // build runs.
                    route = UserRocketsFragment(requireNotNull(bundle))
                }
            )
            .build()
    }

    interface CommentsScreenComponent: ViewPresenter<CommentsFragment>

    class CommentsScreenBuilder : RouteHolder<UserRocketsFragment>() {
        val screenArgs: UserRocketsFragment get() = route
    }
}
