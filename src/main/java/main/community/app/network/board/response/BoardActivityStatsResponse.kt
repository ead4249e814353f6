/*
 * One user's standing in a board's activity ranking. It holds totals, a ban flag, a place, and a
 * per-category breakdown nested as BoardActivityCategoriesResponse.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reached through BoardActivityResponse.yourActivity. Any field may be null when its key is
 * absent.
 */
@Keep
data class BoardActivityStatsResponse(
    @SerializedName("activity")
    val activity: Float?,
    @SerializedName("boost")
    val boost: Float?,
    @SerializedName("coins")
    val coins: Float?,
    @SerializedName("tokens")
    val tokens: Double?,
    @SerializedName("isBanned")
    val isBanned: Boolean?,
    @SerializedName("place")
    val place: Int?,
    @SerializedName("categories")
    val categories: BoardActivityCategoriesResponse?
)
