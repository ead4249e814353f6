/*
 * Builds the profile screen presenter with the ScreenComponent2 builder: setNetworkModule takes
 * the app component, setAppModule the presenters module, and the screen module is a
 * ProfileScreenBuilder holding ProfileArgs from the bundle. ProfileScreenComponent joins the
 * profile, mute, blacklist and moderation component interfaces, and the builder lets
 * ProfilePresenter2 fill the mute and blacklist presenter roles.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresentersModule
import app.di.RouteHolder
import app.inject2.AddUserToBlacklistComponent
import app.inject2.AddUserToBlacklistPresenter
import app.mute.MuteUserComponent
import app.mute.MuteUserPresenter
import app.profile3.ProfileArgs
import app.profile3.ProfileFragment
import app.profile3.ProfilePresenter2
import app.profilecomponent.ProfileComponent
import app.screen.ScreenComponentFactory
import dagger.Provides
import moderation.ModerationComponent
import presenter.ViewPresenter

class ProfileScreenController(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(appComponent: AppComponent?, presentersModule: PresentersModule?, bundle: Bundle?): ViewPresenter<*> {
        return ScreenComponent2.builder()
            .setNetworkModule(appComponent)
            .setAppModule(presentersModule)
            .setScreenModule(
                ProfileScreenBuilder().apply {
                    route = ProfileArgs(requireNotNull(bundle))
                }
            )
            .build()
    }

    interface ProfileScreenComponent: ViewPresenter<ProfileFragment>,
        ProfileComponent,
        MuteUserComponent,
        AddUserToBlacklistComponent,
        ModerationComponent

    class ProfileScreenBuilder : RouteHolder<ProfileArgs>() {
        val screenArgs: ProfileArgs get() = route

        @Provides
        fun provideAddUserToBlacklistPresenter(presenter: ProfilePresenter2): AddUserToBlacklistPresenter {
            return presenter
        }

        /**
         * Same mapping for MuteUserPresenter; the argument is returned as is, with no wrapper.
         */
        @Provides
        fun provideMuteUserPresenter(presenter: ProfilePresenter2): MuteUserPresenter {
            return presenter
        }
    }
}
