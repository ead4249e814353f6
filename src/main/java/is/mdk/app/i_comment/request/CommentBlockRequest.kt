/*
 * Body for blockComment, carrying the block length in hours and an integer type.
 */
package `is`.mdk.app.i_comment.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CommentBlockRequest(
    @SerializedName("blockHours")
    val blockHours: Int,
    @SerializedName("type")
    val type: Int
)
