/*
 * Creates the popular tag widget's presenter through PopularTagComponentImpl's builder. It passes
 * the app component and the scoped presenter component straight through, with no extra module. The
 * nested interface types it to PopularTagWidgetView.
 */
package app.di5

import app.di.presenter.PresenterComponentBase as PresenterComponent
import `is`.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetView

class PopularTagWidgetFactory : app.screen.base.ModuleWidgetFactory() {

    override fun createWidget(
            activityComponent: app.core2.AppComponent,
            scopedWidgetModule: PresenterComponent
    ): presenter.ViewPresenter<*> {
        return PopularTagComponentImpl.builder()
                .appComponent(activityComponent)
                .scopedWidgetModule(scopedWidgetModule)
                .build()
    }

    interface PopularTagWidgetComponent : presenter.ViewPresenter<PopularTagWidgetView>
}
