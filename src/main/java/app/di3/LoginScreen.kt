/*
 * Creates a presenter through FourthScreenComponent's builder from the app dependencies, the
 * presenter module and a LoginModule given as the legacy module.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.imagesource.ImageSourceDialogFactory
import app.imagesource.ImageSourceSelectDialogFragment
import app.screen.DialogScreenComponentFactory
import presenter.ViewPresenter

class LoginScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return FourthScreenComponent.builder()
                .setAppDependencies(appComponent)
                .setPresenterModule(presenterModule)
                .setLegacyModule(LoginModule().apply {
                    // The route is a new ImageSourceDialogFactory built without the Bundle, so a
                    // null args does not stop creation here. LoginModule adds nothing to
                    // RouteHolder.
                    route = ImageSourceDialogFactory()
                })
                .build()
    }

    class LoginModule : RouteHolder<ImageSourceDialogFactory>()

    interface LoginView : ViewPresenter<ImageSourceSelectDialogFragment>
}
