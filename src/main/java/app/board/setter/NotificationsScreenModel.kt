package app.board.setter

import app.feedtab.FeedTab
import model.BaseScreenModel

class NotificationsScreenModel(
    var notificationsCount: Int,
    var followingNotificationsCount: Int
): BaseScreenModel() {
    /**
     * Starts on MY until a page change or pager event selects another tab.
     */
    var tab: FeedTab = FeedTab.MY
}
