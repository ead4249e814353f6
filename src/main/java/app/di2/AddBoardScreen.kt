/*
 * Builds the presenter for the add-board activity. createPresenter passes three things to a
 * component builder: the app component, the screen module and a fresh AddBoardModule whose route
 * wraps the intent. It returns the built object typed as ViewPresenter.
 */
package app.di2

import android.content.Intent
import app.addboard.AddBoardRoute
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_new_post.board.AddBoardActivityView
import presenter.ViewPresenter

class AddBoardScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return app.di2.AddBoardComponent.builder()
            .setViewModule(activityComponent)
            .setPresenterModule(activityScreenModule)
            .setModuleDependencies(
                AddBoardModule().apply {
                    route = AddBoardRoute(intent)
                }
            ).build()
    }

    interface AddBoardComponent : ViewPresenter<AddBoardActivityView>

    class AddBoardModule : RouteHolder<AddBoardRoute>() {

        /**
         * Returns the route that createPresenter assigned inside apply, so everything that
         * receives it reads the same intent-based AddBoardRoute.
         */
        fun provideDependency(): AddBoardRoute = route
    }
}
