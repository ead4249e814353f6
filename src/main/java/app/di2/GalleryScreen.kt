/*
 * Creates the gallery activity's presenter. A component builder gets the parent component, the
 * screen module and a GalleryModule whose route is a MediaPagerScreen built from the intent, and
 * provideDependency returns that route.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.MediaPagerScreen
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_gallery.gallery.GalleryActivityView
import presenter.ViewPresenter

class GalleryScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.GalleryComponent.builder()
            .appComponent(parentComponent)
            .presenterModule(activityScreenModule)
            .viewModule(
                GalleryModule().apply {
                    route = MediaPagerScreen(intent)
                }
            ).build()
    }

    interface GalleryComponent : ViewPresenter<GalleryActivityView>

    class GalleryModule : RouteHolder<MediaPagerScreen>() {

        /**
         * Hands out the same MediaPagerScreen instance the module was given in createPresenter,
         * not a new one.
         */
        fun provideDependency(): MediaPagerScreen = route
    }
}
