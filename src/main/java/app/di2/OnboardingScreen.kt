/*
 * Creates the onboarding activity's presenter by building a component from the app component, the
 * data module and an OnboardingModule whose route is a PlainRoute built with no arguments.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.PlainRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_main.onboarding.OnboardingActivityView
import presenter.ViewPresenter

class OnboardingScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.OnboardingComponent.builder()
            .setAppComponent(activityComponent)
            .setDataModule(activityScreenModule)
            .setOnboardingModule(
                OnboardingModule().apply {
                    route = PlainRoute()
                }
            ).build()
    }

    interface OnboardingComponent : ViewPresenter<OnboardingActivityView>

    /**
     * Offers no providers. It only holds the route inherited from RouteHolder, which is set before
     * the module reaches setOnboardingModule.
     */
    class OnboardingModule : RouteHolder<PlainRoute>()
}
