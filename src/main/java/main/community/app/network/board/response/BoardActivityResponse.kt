/*
 * Top-level board activity payload parsed by Gson. It holds the monthly reward figures, a total
 * place count, and the caller's own stats nested as BoardActivityStatsResponse. Every field is
 * nullable.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardActivityResponse(
    @SerializedName("monthlyReward")
    val monthlyReward: Float?,
    @SerializedName("monthlyUserReward")
    val monthlyUserReward: Float?,
    @SerializedName("yourActivity")
    val yourActivity: BoardActivityStatsResponse?,
    @SerializedName("totalPlaces")
    val totalPlaces: Int?,
)
