/*
 * Maps the vote-board JSON payload, with its coin balance, next vote time and candidate list, onto
 * the domain AdminsVoteResponse.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.AdminsVoteResponse
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class AdminsVoteResponseObj(
    @SerializedName("yourCoins") val yourCoins: Float?,
    @SerializedName("nextVoteTime") val nextVoteTime: String?,
    @SerializedName("candidates") val candidates: List<AdminVoteObj>?
) : Transformable<AdminsVoteResponse> {
    /**
     * Each candidate goes through AdminVoteObj.transform; a null list becomes empty and a null
     * nextVoteTime becomes an empty string.
     */
    override fun transform(): AdminsVoteResponse {
        return AdminsVoteResponse(
            yourCoins = yourCoins ?: 0f,
            nextVoteTime = nextVoteTime ?: "",
            candidates = candidates?.map { it.transform() } ?: emptyList()
        )
    }
}
