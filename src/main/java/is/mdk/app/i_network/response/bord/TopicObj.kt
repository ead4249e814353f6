/*
 * Holds one topic as Gson reads it, with tags read straight into domain Tag objects rather than
 * TagObj; transform wraps each tag in a TopicTag and defaults a missing id to 0, text to empty and
 * tags to an empty list.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.tag.Topic
import `is`.mdk.app.domain.tag.TopicTag
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class TopicObj(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("emoji") val emoji: String?,
    @SerializedName("tags") val tags: List<Tag>?
) : Transformable<Topic> {

    override fun transform() = Topic(
        id = id ?: 0,
        title = title.orEmpty(),
        emoji = emoji.orEmpty(),
        tags = tags?.mapTo(ArrayList()) { TopicTag(it) } ?: ArrayList()
    )
}
