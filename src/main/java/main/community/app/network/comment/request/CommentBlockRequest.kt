/*
 * Request body with a block duration in hours and a numeric type; both are non-null, so both are
 * always sent.
 */
package main.community.app.network.comment.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentBlockRequest(
    @SerializedName("blockHours") val blockHours: Int,
    @SerializedName("type") val type: Int
)
