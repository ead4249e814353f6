package analytics3

import listitem.BaseListItem
import routing.IntentFactory
import app.nav.ProfileRoute
import app.showtype.ProfileShowType
import app.notification5.NotificationItem

class ShowUserItem : BaseListItem() {
    /**
     * Starts at the SHOW_USER type id until setPosition replaces it.
     */
    private var position: Int = ProfileShowType.SHOW_USER.id

    /**
     * Carries the SHOW_USER id, which NotificationType does not hold, so a tap finds this item again.
     */
    private val userItem = NotificationItem(ProfileShowType.SHOW_USER.id)

    override fun notificationItem(): NotificationItem = userItem

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun itemId(): Int = position

    /** создать [IntentFactory] */
    override fun createRoute(): IntentFactory = ProfileRoute(
            -1,
            notificationItem().notification()?.nickname.orEmpty(),
            true
    )
}
