/*
 * List item tied to a FeedSource and a sourceId. It builds its own NotificationItem from sourceId.
 * The notification's postId serves two purposes: it seeds the item id during construction, and it
 * becomes the target of the TransitionRoute opened with that source.
 */
package analytics3

import `is`.mdk.app.base.app.analytics.source.FeedSource
import listitem.BaseListItem
import routing.IntentFactory
import app.notification5.NotificationItem
import app.nav.TransitionRoute

class SourcedItem(
        private val source: FeedSource,
        private val sourceId: Int
) : BaseListItem() {

    /**
     * Created on its first access, and the position initializer below already triggers that access
     * during construction.
     */
    private val contextLazy: NotificationItem by lazy { NotificationItem(sourceId) }

    // initialised after contextLazy, since it reads the notification through it
    private var position: Int = currentUserId().toInt()

    /**
     * Falls back to 0 when there is no notification; both the route and the initial position read
     * it.
     */
    private fun currentUserId(): Long = notificationItem().notification()?.postId ?: 0

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun notificationItem(): NotificationItem = contextLazy

    override fun createRoute(): IntentFactory = TransitionRoute(
            postId = currentUserId(),
            source = source
    )


    /**
     * Returns the postId captured at construction and cut to Int, so 4294967297 becomes 1, until
     * setPosition replaces it.
     */
    override fun itemId(): Int = position
}
