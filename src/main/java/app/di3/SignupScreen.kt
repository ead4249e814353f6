/*
 * Creates a presenter through FifthScreenComponent's builder from the app dependencies, the
 * presenter module and a SignupModule given as the legacy module.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.screen.DialogScreenComponentFactory
import permission.NoCameraPermissionDialogContainer
import permission.NoCameraPermissionDialogFragment
import presenter.ViewPresenter

class SignupScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return FifthScreenComponent.builder()
                .setAppDependencies(appComponent)
                .setPresenterModule(presenterModule)
                .setLegacyModule(SignupModule().apply {
                    // The route is a new NoCameraPermissionDialogContainer made without the
                    // Bundle, so this method never reads args. SignupModule has nothing beyond
                    // what RouteHolder supplies.
                    route = NoCameraPermissionDialogContainer()
                })
                .build()
    }

    class SignupModule : RouteHolder<NoCameraPermissionDialogContainer>()

    interface SignupView : ViewPresenter<NoCameraPermissionDialogFragment>
}
