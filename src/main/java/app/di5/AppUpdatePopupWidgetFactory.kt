/*
 * Builds the presenter for the update popup widget: each createWidget call passes the app
 * component, the given presenter component and a fresh AppUpdatePopupWidgetModule to
 * AppUpdatePopupComponent's builder and returns the built component.
 */
package app.di5

import app.di.presenter.PresenterComponentBase
import `is`.mdk.app.f_main.feed.widget.update.AppUpdatePopupWidgetView

class AppUpdatePopupWidgetFactory : app.screen.base.ModuleWidgetFactory() {

    override fun createWidget(
            activityComponent: app.core2.AppComponent,
            widgetScreenModule: PresenterComponentBase
    ): presenter.ViewPresenter<*> {
        return AppUpdatePopupComponent.builder()
                .appComponent(activityComponent)
                .widgetScreenModule(widgetScreenModule)
                .appUpdatePopupWidgetModule(AppUpdatePopupWidgetModule())
                .build()
    }

    /**
     * Has no members, so a new instance carries no state from one build to the next.
     */
    class AppUpdatePopupWidgetModule

    interface AppUpdatePopupWidgetComponent : presenter.ViewPresenter<AppUpdatePopupWidgetView>
}
