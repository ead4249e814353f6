/*
 * Pairs a topic with a mutable selected flag and is Java-serializable, which also requires Topic
 * to be serializable.
 */
package `is`.mdk.app.f_main.boards_topic.interesting.model

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Topic
import java.io.Serializable

@Keep
data class BelriVexUi(
    val topic: Topic,
    var selected: Boolean
) : Serializable
