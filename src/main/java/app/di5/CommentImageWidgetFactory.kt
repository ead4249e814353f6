/*
 * Builds the comment image widget's presenter: each call gives CommentImageComponent's builder the
 * app component, the screen module returned by the inherited widgetScreenModule() and a new empty
 * CommentImageWidgetModule. The nested interface types that presenter to CommentImageView.
 */
package app.di5

import app.di.presenter.PresenterComponentBase
import `is`.mdk.app.f_post.post.comment_image.CommentImageView

class CommentImageWidgetFactory : app.screen.base.ModuleWidgetFactory() {

    override fun createWidget(parent: app.core2.AppComponent, module: PresenterComponentBase): presenter.ViewPresenter<*> {
        return CommentImageComponent.builder()
                .appComponent(parent)
                .widgetScreenModule(widgetScreenModule())
                .commentImageWidgetModule(CommentImageWidgetModule())
                .build()
    }

    class CommentImageWidgetModule

    interface CommentImageWidgetComponent : presenter.ViewPresenter<CommentImageView>
}
