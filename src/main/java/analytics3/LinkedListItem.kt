/*
 * List item with the push_linked title and subtitle that takes its id from the notification's
 * postId; setPosition keeps the value in a private field.
 */
package analytics3

import format.RocketStrings
import listitem.BaseListItem

class LinkedListItem : BaseListItem() {

    private var position: Int = -1

    override fun setPosition(newPosition: Int) {
        position = newPosition
    }

    override fun titleRes(): Int = RocketStrings.push_linked_title

    override fun subtitleRes(): Int = RocketStrings.push_linked_text

    /**
     * A postId of 42 hashes to 42, because a Long hash folds its high and low halves together; -1
     * marks the case with no notification.
     */
    override fun itemId(): Int {
        notificationItem().notification()?.let {

            return it.postId.hashCode()
        }
        return -1
    }
}
