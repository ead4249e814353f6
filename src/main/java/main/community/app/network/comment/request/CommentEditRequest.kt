/*
 * Body for editing a comment, carrying the new text and an optional media item.
 */
package main.community.app.network.comment.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.media.response.MediaItemResponse

@Keep
data class CommentEditRequest(
    @SerializedName("text") val text: String,
    @SerializedName("mediaItem") val mediaItemResponse: MediaItemResponse?
)
