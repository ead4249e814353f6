/*
 * Handles the tip dialog's two answers. Both of them track a PushAllowEvent tagged with the
 * route's push source, and enabling also opens the settings redirect screen. The state is built
 * once from the route's UI bundle and handed to the view on every load.
 */
package app.notification.tip2

import analytics2.AnalyticsTracker
import analyticsevents.PushAllowEvent
import app.nav.SettingsRedirectRoute
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class NotificationTipPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: NotificationTipDialogArgs,
        private val activityNavigator: ActivityNavigator,
        private val analyticsService: AnalyticsTracker
) : BasePresenter<NotificationTipDialogFragment>(basePresenterDependency) {

    private val state = NotificationTipState(route.dialogUiBundle)

    fun onLaterSelected() {
        analyticsService.track(PushAllowEvent(
                isAllowed = false,
                source = route.pushSource
        ))
    }

    fun onEnableSelected() {
        analyticsService.track(PushAllowEvent(
                isAllowed = true,
                source = route.pushSource
        ))
        activityNavigator.open(SettingsRedirectRoute())
    }

    override fun onLoad(firstLoad: Boolean) {
        // When no view is attached, nothing is rendered.
        view?.bindState(state)
    }
}
