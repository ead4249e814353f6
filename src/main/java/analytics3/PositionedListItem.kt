/*
 * List item with only a push_positioned title, no subtitle override, and an id that is the hash of
 * the notification's postId, or -1 when there is none.
 */
package analytics3

import format.RocketStrings
import listitem.BaseListItem

class PositionedListItem : BaseListItem() {

    private var position: Int = -1

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun titleRes(): Int = RocketStrings.push_positioned_title

    override fun itemId(): Int {
        notificationItem().notification()?.let {
            return it.postId.hashCode()
        }
        return -1
    }
}
