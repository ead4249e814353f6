/*
 * Creates a presenter through ScreenComponent's builder from the app component, the presenter
 * module and a ChatModule given as the legacy module.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.permission.NoGalleryPermissionDialogContainer
import app.permission.NoGalleryPermissionDialogFragment
import app.screen.DialogScreenComponentFactory
import presenter.ViewPresenter

class ChatScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return ScreenComponent.builder()
                .dependencies(appComponent)
                .module(presenterModule)
                .legacyModule(ChatModule().apply {
                    // The route is a new NoGalleryPermissionDialogContainer built with no
                    // arguments, so this method never reads args and a null Bundle does not stop
                    // creation. ChatModule declares nothing beyond what RouteHolder gives.
                    route = NoGalleryPermissionDialogContainer()
                })
                .build()
    }

    class ChatModule : RouteHolder<NoGalleryPermissionDialogContainer>()

    interface ChatView : ViewPresenter<NoGalleryPermissionDialogFragment>
}
