/*
 * Builds the presenter for UserActivityView from an Intent: the intent is wrapped in a
 * UserActivityRoute on UserActivityModule and given with the activity component and screen module
 * to a generated builder.
 */
package app.di4

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.UserActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_useractivity.presentation.UserActivityView
import presenter.ViewPresenter

class UserActivityRouter(intent: Intent) : ActivityRouteBase(intent) {

    /**
     * The parameters are non-null, so the intent is wrapped directly without a null check.
     */
    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> =
        UserActivityComponentImpl.builder()
            .appComponent(activityComponent)
            .userActivityModule(activityScreenModule)
            .screenDependencies(
                UserActivityModule().apply { route = UserActivityRoute(intent) }
            )
            .build()

    interface UserActivityViewComponent : ViewPresenter<UserActivityView>

    class UserActivityModule : RouteHolder<UserActivityRoute>() {
        val intentArgs get() = route
    }
}
