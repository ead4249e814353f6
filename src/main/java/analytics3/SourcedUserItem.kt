package analytics3

import `is`.mdk.app.base.app.analytics.source.EntrySource
import listitem.BaseListItem
import routing.BaseRoute
import app.nav.FeedTabRoute
import app.nav2.MainTab
import app.notification5.NotificationItem

class SourcedUserItem(private val initialId: Int = 0, eventId: Int? = null) : BaseListItem() {

    /**
     * Carries the id it is registered under, where NotificationType does not hold it, so a tap finds this item again.
     */
    private val userItem = NotificationItem(eventId)

    /**
     * Runs during construction, calling notificationItem(); the Long tag id is
     * truncated to Int.
     */
    private var position: Int = getUserIdValue().toInt()

    private fun getUserIdValue(): Long = notificationItem().notification()?.tagId ?: 0

    private fun getUserNameValue(): String = notificationItem().notification()?.nickname.orEmpty()

    override fun notificationItem(): NotificationItem = userItem

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun createRoute(): BaseRoute {
        // A non-zero tagId routes by id; otherwise the route goes by nickname slug, which may be
        // empty.
        return if (getUserIdValue() != 0L) {
            // Here initialId is passed as the route position, not the item's own position.
            FeedTabRoute(MainTab.FEED, getUserIdValue(), EntrySource.PUSH, position = initialId)
        } else {
            FeedTabRoute(MainTab.FEED, source = EntrySource.PUSH, slug = getUserNameValue(), position = initialId)
        }
    }


    override fun itemId(): Int = position
}
