/*
 * Gson response for a page of followed tags: transform converts each TagObj into a Tag and wraps
 * the results with paging numbers in an ObservableTagList.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_network.response.bord.TagObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
class GetFollowedTagsResponse(
        @SerializedName("items")
        private val tags: List<TagObj>?,

        @SerializedName("metadata")
        private val metadata: MetadataObj?
) : Transformable<ObservableTagList<Tag>> {

    override fun transform(): ObservableTagList<Tag> {
        // A null items array yields an empty list. The user-list responses instead map their lists
        // directly.
        val items = tags?.map { it.transform() } ?: listOf()
        // Limit, offset and count each fall back to 0, whether the whole metadata object is absent
        // or only that field is null.
        return ObservableTagList(
                items,
                metadata?.limit ?: 0,
                metadata?.offset ?: 0,
                metadata?.count ?: 0
        )
    }
}
