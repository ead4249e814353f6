/*
 * Shows the notifications screen. It builds its presenter through the shared presenter factory and
 * hands that presenter to the base fragment. It then turns each loaded list of notifications into
 * adapter items, with new ones grouped under one header and seen ones under another. Taps on items
 * go back to the presenter through the adapter callbacks.
 */
package notifications2

import app.notifications.list.NotificationAdapter
import androidx.core.os.bundleOf
import values.AppDependencies
import domain.notification.Notification
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import paging.ObservableTagList
import notification.NotificationHeaderAdapter
import notifications.BaseNotificationsFragment
import presenter.BaseFragmentPresenter
import app.main.StringIds

class NotificationsFragment : BaseNotificationsFragment<Notification, ObservableTagList<Notification>, NotificationsScreenModel>() {

    lateinit var presenter3: NotificationsPresenter

    /**
     * Each callback reads presenter3 only when it fires, so the adapter can be built before the
     * presenter is assigned. A tap before assignment would throw.
     */
    private val notificationBinder =
        NotificationAdapter(
            { presenter3.openUserProfile(it) },
            { presenter3.openPost(it) },
            { presenter3.openBoard(it) },
            { postId: Long, amount: Long -> presenter3.sendTokens(postId, amount) },
            { presenter3.handleNotification(it) },
            { presenter3.openUrl(it) },
        )

    private val itemStyleFactory = NotificationHeaderAdapter()

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory()(arguments ?: bundleOf(), NotificationsFragment::class)
    }

    override fun getScreenName(): String = "NotificationsFragmentView"

    override fun notificationsPresenter(): NotificationsPresenter {
        return presenter3
    }

    /**
     * Example: one new and two old notifications give five entries: the new header, one item, the
     * old header, then two items. A group with no notifications adds no header.
     */
    override fun toNotificationList(notifications: List<Notification>): ListItemsModel {
        val newNotifications = notifications.filter { it.isNew }
        val oldNotifications = notifications.filterNot { it.isNew }
        return ListItemsModel.create()
            .apply {
                if (newNotifications.isNotEmpty()) {
                    add(getString(StringIds.NEW_NOTIFICATIONS_HEADER), itemStyleFactory)
                        .addAll(newNotifications, notificationBinder)
                }

                if (oldNotifications.isNotEmpty()) {
                    add(getString(StringIds.OLD_NOTIFICATIONS_HEADER), itemStyleFactory)
                        .addAll(oldNotifications, notificationBinder)
                }
            }
    }
}
