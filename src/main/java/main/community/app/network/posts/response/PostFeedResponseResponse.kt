/*
 * Gson model of one feed page: a board, regular and pinned posts, a query id and metadata.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.board.response.BoardResponse
import main.community.app.network.feed.response.MetadataResponse

@Keep
data class PostFeedResponseResponse(
    @SerializedName("tag") val boardResponse: BoardResponse?,
    @SerializedName("items") val posts: List<PostResponse>?,
    @SerializedName("pinned") val pinnedPosts: List<PostResponse>?,
    @SerializedName("queryID") val queryId: String?,
    @SerializedName("metadata") val metadataResponse: MetadataResponse?,
)
