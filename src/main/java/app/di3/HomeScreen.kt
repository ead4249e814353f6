/*
 * Creates a presenter through SecondScreenComponent's builder from the activity component, the
 * screen module and a HomeModule whose HomeRoute wraps the argument Bundle.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.PresenterModule
import app.di.RouteHolder
import app.screen.DialogScreenComponentFactory
import home.HomeDialogView
import home.HomeRoute
import presenter.ViewPresenter

class HomeScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    /**
     * Unlike the nullable signatures in the other screens of this package, all three parameters
     * here are non-null, and PresenterModule comes straight from app.di. As a result, args goes to
     * HomeRoute with no null check.
     */
    override fun createPresenter(
            activityComponent: AppComponent,
            fragmentScreenModule: PresenterModule,
            args: Bundle): ViewPresenter<*> {
        return SecondScreenComponent.builder()
                .setAppDependencies(activityComponent)
                .setPresenterModule(fragmentScreenModule)
                .setScreenModule(HomeModule().apply {
                    route = HomeRoute(args)
                })
                .build()
    }

    class HomeModule : RouteHolder<HomeRoute>() {
        fun provideRoute(): HomeRoute {
            return route
        }
    }

    interface HomeView : ViewPresenter<HomeDialogView>
}
