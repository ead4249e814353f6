/*
 * Builds the player widget's presenter: each call hands VideoPlayerComponent's builder the parent
 * app component, the screen module from the inherited widgetScreenModule() and a fresh empty
 * MdkPlayerWidgetModule. The nested interface types that presenter to MdkPlayerWidgetView.
 */
package app.di5

import app.core2.AppComponent
import app.di.presenter.PresenterComponentBase
import app.screen.base.ModuleWidgetFactory
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView

class MdkPlayerWidgetFactory : ModuleWidgetFactory() {

    override fun createWidget(parent: AppComponent, module: PresenterComponentBase): presenter.ViewPresenter<*> {
        return VideoPlayerComponent.builder()
                .appComponent(parent)
                .widgetScreenModule(widgetScreenModule())
                .mdkPlayerWidgetModule(MdkPlayerWidgetModule())
                .build()
    }

    class MdkPlayerWidgetModule

    interface MdkPlayerWidgetComponent : presenter.ViewPresenter<MdkPlayerWidgetView>
}
