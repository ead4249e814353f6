/*
 * Body for posting a comment: the id of the comment being replied to, the text, and an optional
 * media item reusing the response model.
 */
package main.community.app.network.comment.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.media.response.MediaItemResponse

@Keep
data class CommentCreateRequest(
    @SerializedName("replyCommentId") val replyCommentId: Int,
    @SerializedName("text") val text: String,
    @SerializedName("mediaItem") val mediaItemResponse: MediaItemResponse?
)
