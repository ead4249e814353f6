/*
 * Creates the presenter for the horizontal posts activity. The builder gets the app component, the
 * data module and a PostsHorizontalModule whose route is a PostFeedRoute built from the intent,
 * and build returns the result as a ViewPresenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.PostFeedRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_post.post.horizontal.PostsHorizontalActivityView
import presenter.ViewPresenter

class PostsHorizontalScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.PostsHorizontalComponent.builder()
            .setAppComponent(activityComponent)
            .setDataModule(activityScreenModule)
            .setHorizontalModule(
                PostsHorizontalModule().apply {
                    route = PostFeedRoute(intent)
                }
            ).build()
    }

    interface PostsHorizontalComponent : ViewPresenter<PostsHorizontalActivityView>

    class PostsHorizontalModule : RouteHolder<PostFeedRoute>() {

        /**
         * Returns the PostFeedRoute set in createPresenter, so the feed route follows the intent
         * passed to that method.
         */
        fun provideDependency(): PostFeedRoute = route
    }
}
