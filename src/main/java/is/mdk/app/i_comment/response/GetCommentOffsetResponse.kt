/*
 * Maps the offset reply into a CommentOffset and puts 0 in place of either missing field, so a
 * reply without offsetInsideParent still gives a usable value.
 */
package `is`.mdk.app.i_comment.response

import androidx.annotation.Keep
import app.comments.CommentOffset
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class GetCommentOffsetResponse(
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("offsetInsideParent")
    val offsetInParent: Int?

):Transformable<CommentOffset>{
    override fun transform(): CommentOffset {
        return CommentOffset(offset?:0, offsetInParent?:0)
    }
}
