/*
 * Body for editComment, with the replacement text and an optional media item under the given keys.
 */
package `is`.mdk.app.i_comment.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `is`.mdk.app.i_network.response.MediaItemObj

@Keep
class CommentEditRequest (
    @SerializedName("text")      val text: String,
    @SerializedName("mediaItem") val mediaItem: MediaItemObj?)
