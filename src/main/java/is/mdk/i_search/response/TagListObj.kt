/*
 * Converts a parsed tag search page into a TagsContainer that pairs trending tags with the paged
 * result list.
 */
package `is`.mdk.i_search.response

import androidx.annotation.Keep
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_network.response.bord.TagObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.tags2.TagsContainer
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

@Keep
class TagListObj(
    @SerializedName("trends") private val trends: List<TagObj>?,
    @SerializedName("items") private val tags: List<TagObj>?,
    @SerializedName("metadata") private val metadata: MetadataObj?
) : Transformable<TagsContainer> {

    override fun transform(): TagsContainer {
        // Absent trends are replaced by an empty list, while the items list is passed on as
        // parsed.
        val trendsList = transformCollection(trends.orEmpty())
        val tagsList = transformCollection(tags)
        // Absent metadata yields a limit, offset and count of 0 for the paged list.
        val limit = metadata?.limit ?: 0
        val offset = metadata?.offset ?: 0
        val count = metadata?.count ?: 0
        val tags = ObservableTagList(
            tagsList,
            limit,
            offset,
            count
        )
        return TagsContainer(
            trendsList,
            tags
        )
    }
}
