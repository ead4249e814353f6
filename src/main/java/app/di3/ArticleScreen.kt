/*
 * Builds a presenter from a Bundle of arguments: createPresenter feeds the app component, the
 * presenter module and an ArticleModule into MainScreenComponent's builder and returns what build
 * yields. The ArticleModule holds a FragmentRoute made from that Bundle.
 */
package app.di3

import android.os.Bundle
import app.auth.AuthDialogView
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.nav.FragmentRoute
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

class ArticleScreen(args: Bundle) : ScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return MainScreenComponent.builder()
                .setAppComponent(appComponent)
                .setPresenterModule(presenterModule)
                .setScreenModule(ArticleModule().apply {
                    // requireNotNull throws IllegalArgumentException when args is null, so the
                    // route is never built from a missing Bundle.
                    route = FragmentRoute(requireNotNull(args))
                })
                .build()
    }

    class ArticleModule : RouteHolder<FragmentRoute>()

    interface ArticleView : ViewPresenter<AuthDialogView>
}
