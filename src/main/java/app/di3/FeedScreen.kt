/*
 * Creates a presenter through FeedScreenComponent's builder, passing the app component, the
 * presenter module and a FeedModule as data module. FeedRoute is the alias under which
 * app.nav.ClaimScreen is imported, and provideRoute returns the instance set here.
 */
package app.di3

import android.os.Bundle
import app.claim.ClaimDialogView
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.nav.ClaimScreen as FeedRoute
import app.screen.DialogScreenComponentFactory
import presenter.ViewPresenter

class FeedScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return FeedScreenComponent.builder()
                .setAppComponent(appComponent)
                .setPresenterModule(presenterModule)
                .setDataModule(FeedModule().apply {
                    // A null args Bundle throws IllegalArgumentException at this point.
                    route = FeedRoute(requireNotNull(args))
                })
                .build()
    }

    class FeedModule : RouteHolder<FeedRoute>() {
        fun provideRoute(): FeedRoute {
            return route
        }
    }

    interface FeedView : ViewPresenter<ClaimDialogView>
}
