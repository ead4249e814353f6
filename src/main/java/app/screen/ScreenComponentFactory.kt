package app.screen

import android.os.Bundle
import app.core2.AppComponent
import app.di.FragmentScreenModule
import app.di.ScreenModule
import app.screen.base.BaseScreenRouter
import presenter.ViewPresenter

/**
 * Configurator of a dialog screen: its component is built on the host activity's component, with
 * a screen module on the activity's persistent scope, so the dialog shares the activity's screen
 * events and navigators.
 */
abstract class ScreenComponentFactory(args: Bundle) : BaseScreenRouter(args) {

    abstract fun createPresenter(
        appComponent: AppComponent?,
        presenterModule: ScreenModule?,
        args: Bundle?
    ): ViewPresenter<*>

    override fun newPresenter(view: AppComponent, model: FragmentScreenModule, bundle: Bundle?): ViewPresenter<*> {
        val screenModule = ScreenModule().apply { setActivityViewPersistentScope(view.storage) }
        return createPresenter(view, screenModule, bundle)
    }
}
