package analytics3

import listitem.BaseListItem
import routing.BaseRoute
import app.nav.BoardRoute
import app.showtype.ShowPostType
import app.notification5.NotificationItem

class BoardVoteItem : BaseListItem() {

    /**
     * Starts at the SHOW_BOARD_VOTE type id until setPosition replaces it; itemId returns it
     * directly.
     */
    private var position: Int = ShowPostType.SHOW_BOARD_VOTE.id

    /**
     * Carries the SHOW_BOARD_VOTE id, which NotificationType does not hold, so a tap finds this item again.
     */
    private val voteItem = NotificationItem(ShowPostType.SHOW_BOARD_VOTE.id)

    override fun notificationItem(): NotificationItem = voteItem

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun itemId(): Int = position

    /**
     * The first argument is fixed at 0; a missing nickname becomes an empty string.
     */
    override fun createRoute(): BaseRoute = BoardRoute(0, getUserNameOrEmpty())

    private fun getUserNameOrEmpty(): String = notificationItem().notification()?.nickname.orEmpty()
}
