/*
 * Creates the post tag widget's presenter through PostTagComponentImpl's builder. It passes the
 * parent app component and the scoped presenter component straight through, with no extra module.
 * The nested interface types it to PostTagWidgetView.
 */
package app.di5

import app.di.presenter.PresenterComponentBase as PresenterComponent
import `is`.mdk.app.cf_tags.widget.post_tag.PostTagWidgetView

class PostTagWidgetFactory : app.screen.base.ModuleWidgetFactory() {

    override fun createWidget(
            parentComponent: app.core2.AppComponent,
            scopedWidgetModule: PresenterComponent
    ): presenter.ViewPresenter<*> {
        return PostTagComponentImpl.builder()
                .appComponent(parentComponent)
                .scopedWidgetModule(scopedWidgetModule)
                .build()
    }

    interface PostTagWidgetComponent : presenter.ViewPresenter<PostTagWidgetView>
}
