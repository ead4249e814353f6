/*
 * Creates a presenter through ThirdScreenComponent's builder from the app dependencies, the
 * presenter module and a SettingsModule as screen module. The module holds a PostFragmentScreen
 * route taken from the argument Bundle. It also exposes whatever HideDialogPresenter it is given
 * under two interface types, so both consumers receive the presenter object passed in.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.hide.dialog.HideDialogPresenter
import app.hide.dialog.HideDialogView
import app.injection.activity.DialogHost
import app.injection.activity.MuteUserPresenter as DialogHostPresenter
import app.mute.MuteUserComponent
import app.mute.MuteUserPresenter
import app.nav.PostFragmentScreen
import app.screen.DialogScreenComponentFactory
import presenter.ViewPresenter

class SettingsScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(appComponent: AppComponent?,
                                 presenterModule: PresenterModule?,
                                 args: Bundle?): ViewPresenter<*> {
        return ThirdScreenComponent.builder()
                .setAppDependencies(appComponent)
                .setPresenterModule(presenterModule)
                .setScreenModule(SettingsModule().apply {
                    // A null args throws IllegalArgumentException here, before the component is
                    // built.
                    route = PostFragmentScreen(requireNotNull(args))
                })
                .build()
    }

    class SettingsModule : RouteHolder<PostFragmentScreen>() {
        fun provideRoute(): PostFragmentScreen {
            return route
        }

        /**
         * DialogHostPresenter is the alias for app.injection.activity.MuteUserPresenter, a
         * different type from the app.mute.MuteUserPresenter used below. Returning the argument
         * unchanged compiles only because HideDialogPresenter is a subtype of both.
         */
        fun provideRouter(presenter: HideDialogPresenter): DialogHostPresenter {
            return presenter
        }

        fun providePresenter(presenter: HideDialogPresenter): MuteUserPresenter {
            return presenter
        }
    }

    interface SettingsView : ViewPresenter<HideDialogView>, MuteUserComponent, DialogHost
}
