/*
 * Pairs a user with that user's ranking stats on a board; Gson reads both, and both are nullable.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.users.response.UserResponse

@Keep
data class BoardRankingResponse(
    @SerializedName("user")
    val user: UserResponse?,

    @SerializedName("stats")
    val stats: BoardRankingStatsResponse?
)
