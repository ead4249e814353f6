/*
 * Creates the explore control widget's presenter through ExploreControlComponent's builder. It
 * passes the app component as the app dependency and the scoped presenter component as the module,
 * with no extra module object. The nested interface types the presenter to
 * ExploreControlWidgetView.
 */
package app.di5

import app.di.presenter.PresenterComponentBase as PresenterComponent
import `is`.mdk.app.cf_posts.explorecontrol.ExploreControlWidgetView

class ExploreControlWidgetFactory : app.screen.base.ModuleWidgetFactory() {

    override fun createWidget(
            activityComponent: app.core2.AppComponent,
            scopedWidgetModule: PresenterComponent
    ): presenter.ViewPresenter<*> {
        return ExploreControlComponent.builder()
                .setAppDependency(activityComponent)
                .setModule(scopedWidgetModule)
                .build()
    }

    interface ExploreControlWidgetComponent : presenter.ViewPresenter<ExploreControlWidgetView>
}
