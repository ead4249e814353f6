/*
 * Gson fills a comment's nullable rating and rateType; rateType reads the JSON key rate.
 */
package main.community.app.network.comment.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentRateResponse(
    @SerializedName("rating")
    val rating:Int?,
    @SerializedName("rate")
    val rateType:Int?
)
