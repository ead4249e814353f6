/*
 * Builds the presenter for ViewTarget from the app component and the fragment module only.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.FragmentModule
import app.screen.base.BaseScreenRouter
import app.viewtarget.ViewTarget
import presenter.ViewPresenter

class ViewTargetRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * The args bundle is not read, so null is accepted.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        ViewComponentImpl.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .build()

    interface ViewTargetComponent : ViewPresenter<ViewTarget>
}
