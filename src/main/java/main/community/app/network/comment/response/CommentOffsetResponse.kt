/*
 * Gson fills these two nullable offsets; offsetInParent reads the JSON key offsetInsideParent.
 */
package main.community.app.network.comment.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentOffsetResponse(
    @SerializedName("offset")
    val offset:Int?,
    @SerializedName("offsetInsideParent")
    val offsetInParent:Int?
)
