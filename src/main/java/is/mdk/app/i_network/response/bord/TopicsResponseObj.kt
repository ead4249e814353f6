/*
 * Transforms each TopicObj of the response's items array into a Topic, keeping their order; a
 * missing items array gives an empty list.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Topic
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class TopicsResponseObj(
    @SerializedName("items") val items: List<TopicObj>?
) : Transformable<List<Topic>> {

    override fun transform() = items?.map { it.transform() } ?: emptyList()
}
