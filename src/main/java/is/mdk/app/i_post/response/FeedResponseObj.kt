/*
 * Turns a feed response into a FeedBundle: the items become a paged ObservableTagList, the pinned
 * posts become a plain list, and the tag and query id carry over with fallbacks when they are
 * absent.
 */
package `is`.mdk.app.i_post.response

import androidx.annotation.Keep
import app.feed6.FeedBundle
import tags.orEmptyTag
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_network.response.bord.TagObj
import `is`.mdk.app.i_network.response.post.PostObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
data class FeedResponseObj(
    @SerializedName("tag")
    val tag: TagObj?,
    @SerializedName("items")
    val posts: List<PostObj>?,
    @SerializedName("pinned")
    val pinnedPosts: List<PostObj>?,
    @SerializedName("queryID")
    val queryId: String?,
    @SerializedName("metadata")
    val metadata: MetadataObj?
) : Transformable<FeedBundle> {

    override fun transform(): FeedBundle {
        // A null items list gives an empty page, and each missing paging field defaults to 0.
        val observableTagList = ObservableTagList(
            objects = posts?.map { it.transform() } ?: emptyList(),
            limit = metadata?.limit ?: 0,
            offset = metadata?.offset ?: 0,
            totalCount = metadata?.count ?: 0
        )

        // A missing queryID becomes an empty string and missing pinned posts become an empty list,
        // while a null tag goes to orEmptyTag.
        return FeedBundle(
            tag = tag?.transform().orEmptyTag(),
            posts = observableTagList,
            pinnedPosts = pinnedPosts?.map { it.transform() } ?: emptyList(),
            queryId = queryId ?: ""
        )
    }
}
