/*
 * Creates a presenter through ChatScreenComponent's builder from only the app component and the
 * presenter module. No route module is set, so args goes unused and may be null without failing.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.screen.DialogScreenComponentFactory
import presenter.ViewPresenter
import rocket.RocketDialogFragment

class MapScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return ChatScreenComponent.builder()
                .dependencies(appComponent)
                .module(presenterModule)
                .build()
    }

    interface MapView : ViewPresenter<RocketDialogFragment>
}
