/*
 * Builds the info screen's presenter. InfoActivityComponent's builder receives the app component,
 * the screen module and a Module holding a new InfoActivityIntentFactory, and the built object is
 * returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.info.InfoActivityIntentFactory
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.info.InfoActivityView
import presenter.ViewPresenter

class InfoScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return InfoActivityComponent.builder()
            .setInteractorModule(activityComponent)
            .setPresenterModule(activityScreenModule)
            .setDependencies(
                Module().apply {
                    // The factory is built without the intent, so this Module carries nothing from
                    // the launching intent.
                    route = InfoActivityIntentFactory()
                }
            )
            .build()
    }

    class Module : RouteHolder<InfoActivityIntentFactory>()

    interface Component : ViewPresenter<InfoActivityView>

}
