/*
 * Holds one user's ranking figures on a board as Gson reads them; each value, including the ban
 * flag and place, stays null when its JSON key is absent.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardRankingStatsResponse(
    @SerializedName("activity")
    val activity: Float?,

    @SerializedName("boost")
    val boost: Float?,

    @SerializedName("coins")
    val coins: Float?,

    @SerializedName("tokens")
    val tokens: Float?,

    @SerializedName("isBanned")
    val isBanned: Boolean?,

    @SerializedName("place")
    val place: Int?
)
