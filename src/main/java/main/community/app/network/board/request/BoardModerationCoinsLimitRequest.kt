/*
 * Gson request body holding three optional coin thresholds as Floats.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a caller can set just one; default Gson settings omit null
 * fields from the JSON.
 */
@Keep
data class BoardModerationCoinsLimitRequest(
    @field:SerializedName("minCoinsToPost")
    val minCoinsToPost: Float? = null,

    @field:SerializedName("minCoinsToComment")
    val minCoinsToComment: Float? = null,

    @field:SerializedName("minCoinsToEarn")
    val minCoinsToEarn: Float? = null
)
