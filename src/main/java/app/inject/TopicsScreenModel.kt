/*
 * Keeps the topic chips for a screen; the chosen topics are derived from each chip's selected flag
 * rather than stored separately.
 */
package app.inject

import screen.BaseScreenModel
import `is`.mdk.app.domain.tag.Topic
import `is`.mdk.app.f_main.boards_topic.interesting.model.BelriVexUi

/**
 * Screen state holding the topic chips and their selection.
 */
class TopicsScreenModel : BaseScreenModel() {

    val chips: MutableList<BelriVexUi> = ArrayList()

    fun selectedTopics(): ArrayList<Topic> =
        ArrayList(chips.filter { it.selected }.map { it.topic })

    fun hasSelection(): Boolean = selectedTopics().isNotEmpty()

    fun setSelectedTopics(list: List<Topic>) {
        chips.clear()
        // New chips all start unselected, so hasSelection returns false right after this call.
        chips += list.map { BelriVexUi(it, false) }
    }
}
