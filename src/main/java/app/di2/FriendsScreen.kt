/*
 * Builds the friends activity's presenter from the app component, the screen module and a
 * FriendsModule whose route is an ItemScreen made from the intent. provideDependency returns that
 * route.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.ItemScreen
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_friend.FriendsActivityView
import presenter.ViewPresenter

class FriendsScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return app.di2.FriendsComponent.builder()
            .appComponent(activityComponent)
            .presenterModule(activityScreenModule)
            .viewModule(
                FriendsModule().apply {
                    // Reads the intent passed to createPresenter, not the one given to the
                    // constructor, which goes only to ActivityRouteBase.
                    route = ItemScreen(intent)
                }
            ).build()
    }

    interface FriendsComponent : ViewPresenter<FriendsActivityView>

    class FriendsModule : RouteHolder<ItemScreen>() {

        fun provideDependency(): ItemScreen = route
    }
}
