/*
 * Holds a topic with a mutable expanded flag, false by default.
 */
package `is`.mdk.app.f_main.boards_topic.choose.model

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Topic

@Keep
data class TopicBoardsUi(
    val topic: Topic,
    var expanded: Boolean = false,
)
