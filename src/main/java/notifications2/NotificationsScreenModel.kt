/*
 * Holds the notifications list state for the MY feed tab, starting with an empty ObservableTagList
 * and isLoaded set to true.
 */
package notifications2

import domain.notification.Notification
import app.feedtab.FeedTab
import notifications.NotificationsScreenModel as BaseNotificationsScreenModel
import paging.ObservableTagList

class NotificationsScreenModel : BaseNotificationsScreenModel<Notification, ObservableTagList<Notification>>() {
    override var items: List<Notification> = ObservableTagList.empty<Notification>()
    override val tab: FeedTab = FeedTab.MY
    override var isLoaded: Boolean = true

    // True while the server reports more items than the loaded pages cover
    fun canLoadMore(): Boolean = with(items as ObservableTagList<Notification>) {
        // Example: totalCount 45, offset 20 and limit 20 give 45 > 40, so true; at offset 40 they
        // give 45 > 60, so false.
        totalCount > offset + limit
    }
}
