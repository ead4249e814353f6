/*
 * Creates the followed tags activity's presenter by building a component from the app component,
 * the screen module and a FollowedTagsModule whose route is built from the intent.
 * provideDependency returns that route.
 */
package app.di2

import android.content.Intent
import app.boards.FollowedTagsRoute
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.follow.tags.FollowedTagsActivityView
import presenter.ViewPresenter

class FollowedTagsScreen : ActivityRouteBase {

    /**
     * Secondary constructor that only forwards the intent to ActivityRouteBase; the class keeps no
     * property of its own for it.
     */
    constructor(intent: Intent):super(intent)

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.FollowedTagsComponent.builder()
            .appComponent(activityComponent)
            .presenterModule(activityScreenModule)
            .viewModule(
                FollowedTagsModule().apply {
                    route = FollowedTagsRoute(intent)
                }
            ).build()
    }

    interface FollowedTagsComponent : ViewPresenter<FollowedTagsActivityView>

    class FollowedTagsModule : RouteHolder<FollowedTagsRoute>() {

        fun provideDependency(): FollowedTagsRoute = route
    }
}
