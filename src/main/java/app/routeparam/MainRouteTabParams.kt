package app.routeparam

import app.feedtab.FeedTab
import app.nav2.MainTab
import routing.CallbackParams

/**
 * Opens the main screen on the notifications tab, on the given notifications sub-tab.
 */
class MainRouteTabParams(private val notificationTabType: FeedTab) : MainRouteParams, CallbackParams {
    override fun tab(): MainTab = MainTab.NOTIFICATION

    override fun callback(): FeedTab = notificationTabType
}
