/*
 * Holds the screen's two badge counts and selected tab, plus the inherited refresh state.
 */
package app.board.setter

import app.feedtab.FeedTab
import screenmodel.RefreshableScreenModel

class NotificationsScreenModel(
    var notificationsCount: Int,
    var followingNotificationsCount: Int
): RefreshableScreenModel() {
    var tab: FeedTab = FeedTab.MY
}
