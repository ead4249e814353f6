/*
 * Builds the post activity's presenter from the app component, the data module and a PostModule
 * whose route is a TransitionRoute made from the intent. provideDependency returns that route.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.TransitionRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_post.PostActivityView
import presenter.ViewPresenter

class PostScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.PostComponent.builder()
            .setAppComponent(activityComponent)
            .setDataModule(activityScreenModule)
            .setPostModule(
                PostModule().apply {
                    // Reads the method's intent parameter; the constructor's intent goes only to
                    // ActivityRouteBase.
                    route = TransitionRoute(intent)
                }
            ).build()
    }

    interface PostComponent : ViewPresenter<PostActivityView>

    class PostModule : RouteHolder<TransitionRoute>() {

        fun provideDependency(): TransitionRoute = route
    }
}
