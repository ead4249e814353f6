/*
 * List item with the push_user_feed title that opens a TransitionRoute to the notification's
 * postId, always tagged with FeedSource.PUSH_OTHER.
 */
package analytics3

import `is`.mdk.app.base.app.analytics.source.FeedSource
import format.RocketStrings
import listitem.BaseListItem
import routing.IntentFactory
import app.nav.TransitionRoute

class UserFeedItem : BaseListItem() {

    private var position: Int = -1

    private fun getUserIdOrZero(): Long = notificationItem().notification()?.postId ?: 0

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun createRoute(): IntentFactory = TransitionRoute(
            postId = getUserIdOrZero(),
            source = FeedSource.PUSH_OTHER
    )


    override fun titleRes(): Int = RocketStrings.push_user_feed_title

    /**
     * Hashes the postId, so 42 gives 42; it returns -1 when there is no notification.
     */
    override fun itemId(): Int = notificationItem().notification()?.postId?.hashCode() ?: -1
}
