/*
 * Gson model of one page of posts: regular items, pinned posts, page metadata and a query id, each
 * left null when its JSON key is absent.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.feed.response.MetadataResponse

@Keep
data class PostsResponse(
    @SerializedName("items")
    val postsResponse: List<PostResponse>?,

    @SerializedName("pinned")
    val pinnedPosts: List<PostResponse>?,

    @SerializedName("metadata")
    val metadataResponse: MetadataResponse?,

    @SerializedName("queryID")
    val queryId: String?
)
