package app.topics.choose

import `is`.mdk.app.domain.tag.TopicTag
import screen.BaseScreenModel

/**
 * Screen state of the board choice: the boards of the chosen topics and the ones checked to follow.
 */
class ChooseTopicsScreenModel : BaseScreenModel() {

    val boards: MutableList<TopicTag> = ArrayList()

    val checked: MutableSet<Long> = LinkedHashSet()

    /**
     * A board found under several topics is listed once; boards the user follows start checked.
     */
    fun setBoards(list: List<TopicTag>) {
        boards.clear()
        boards += list.distinctBy { it.id }
        checked.clear()
        checked += boards.filter { it.isSubscribed }.map { it.id }
    }

    fun boardsToFollow(): List<TopicTag> = boards.filter { it.id in checked && !it.isSubscribed }
}
