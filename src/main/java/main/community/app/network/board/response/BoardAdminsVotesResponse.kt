/*
 * Admin-vote state: the caller's coins, the next vote time as an unparsed string, and the
 * candidates as OblaTiaResponse entries.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardAdminsVotesResponse(
    @SerializedName("yourCoins")
    val yourCoins: Float?,
    @SerializedName("nextVoteTime")
    val nextVoteTime: String?,
    @SerializedName("candidates")
    val candidates: List<OblaTiaResponse>?,
)
