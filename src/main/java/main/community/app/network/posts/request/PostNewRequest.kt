/*
 * Request body for a new post that carries a title, integer publicationType and contentType codes,
 * media items and tags.
 */
package main.community.app.network.posts.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.board.response.BoardRequestResponse
import main.community.app.network.media.request.MediaItemRequest

/**
 * Tags reuse BoardRequestResponse as their serialized shape. Every field is non-null, so empty
 * lists go out as empty JSON arrays.
 */
@Keep
data class PostNewRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("publicationType")
    val publicationType: Int,
    @SerializedName("mediaItems")
    val mediaItems: List<MediaItemRequest>,
    @SerializedName("tags")
    val tags: List<BoardRequestResponse>,
    @SerializedName("contentType")
    val contentType: Int
)
