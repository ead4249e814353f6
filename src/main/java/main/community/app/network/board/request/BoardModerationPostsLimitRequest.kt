/*
 * Gson request body with a daily post cap as a non-null Int.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardModerationPostsLimitRequest(
    @field:SerializedName("maxPostPerDay")
    val maxPostPerDay: Int
)
