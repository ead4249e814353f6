/*
 * Builds the sign-in screen's presenter. SignInComponent's builder receives the app component, the
 * screen module and a Module whose StartScreen route wraps the launching intent, and the built
 * object is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.StartScreen
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_auth.sign_in.SignInActivityView
import presenter.ViewPresenter

class SignInScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return SignInComponent.builder()
            .appComponent(activityComponent)
            .screenModule(activityScreenModule)
            .signInModule(
                Module().apply {
                    // The route is set inside apply, so the Module is complete before signInModule
                    // receives it.
                    route = StartScreen(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<StartScreen>()   {
        /**
         * getModel exposes the StartScreen route set in createPresenter.
         */
        fun getModel(): StartScreen = route
    }

    interface Component : ViewPresenter<SignInActivityView>

}
