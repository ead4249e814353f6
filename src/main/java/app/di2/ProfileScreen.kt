/*
 * Builds the profile activity's presenter via builder12, which receives the app component, the
 * screen module and a ProfileModule whose route is a ProfileRoute made from the intent.
 * provideDependency returns that route.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.ProfileRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.profile.ProfileActivityView
import presenter.ViewPresenter

class ProfileScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.ProfileComponent.builder12()
            .appDependency(activityComponent)
            .screenModule(activityScreenModule)
            .viewModule(
                ProfileModule().apply {
                    // apply sets the route before viewModule receives the module, so the route is
                    // in place when build runs.
                    route = ProfileRoute(intent)
                }
            ).build()
    }

    interface ProfileComponent : ViewPresenter<ProfileActivityView>


    class ProfileModule : RouteHolder<ProfileRoute>() {

        fun provideDependency(): ProfileRoute = route
    }
}
