/*
 * Converts a post-list response into a GetPostBundle that holds the posts as a paged
 * ObservableTagList together with the query id.
 */
package `is`.mdk.app.i_post.response

import androidx.annotation.Keep
import app.feed6.GetPostBundle
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_network.response.post.PostObj
import com.google.gson.annotations.SerializedName
import paging.ObservableTagList
import app.data.source.Transformable

@Keep
class GetPostsResponse(
    @SerializedName("items")
    val posts: List<PostObj>,
    @SerializedName("metadata")
    val metadata: MetadataObj,
    @SerializedName("queryID")
    val queryId: String?,
) : Transformable<GetPostBundle> {

    override fun transform(): GetPostBundle {
        // Items and metadata are declared non-null here, unlike in the feed response, so only the
        // metadata's own limit, offset and count fall back to 0.
        val observableTagList = ObservableTagList(
            objects = posts.map { it.transform() },
            limit = metadata.limit ?: 0,
            offset = metadata.offset ?: 0,
            totalCount = metadata.count ?: 0
        )

        return GetPostBundle(
            posts = observableTagList,
            queryId = queryId ?: ""
        )
    }

}
