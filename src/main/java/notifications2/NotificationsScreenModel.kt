package notifications2

import domain.notification.Notification
import app.feedtab.FeedTab
import notifications.BaseNotificationsScreenModel
import paging.ObservableTagList

class NotificationsScreenModel : BaseNotificationsScreenModel<Notification, ObservableTagList<Notification>>() {
    override var notifications: List<Notification> = ObservableTagList.empty<Notification>()
    override val paginationState: FeedTab = FeedTab.MY
    override var isLoaded: Boolean = true

    // True while the server reports more items than the loaded pages cover
    fun canLoadMore(): Boolean = with(notifications as ObservableTagList<Notification>) {
        totalCount > offset + pageSize
    }
}
