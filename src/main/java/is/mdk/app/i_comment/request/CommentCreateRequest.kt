/*
 * Body for createComment; Gson serializes the text, replyCommentId and mediaItem under these keys,
 * and mediaItem may be null.
 */
package `is`.mdk.app.i_comment.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `is`.mdk.app.i_network.response.MediaItemObj

@Keep
class CommentCreateRequest (
    @SerializedName("replyCommentId") val replyCommentId: Long,
    @SerializedName("text")           val text: String,
    @SerializedName("mediaItem")      val mediaItem: MediaItemObj?)
