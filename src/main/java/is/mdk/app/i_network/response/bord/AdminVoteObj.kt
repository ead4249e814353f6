/*
 * Maps one JSON vote-candidate entry onto the domain AdminVote, replacing any missing or null
 * field with a neutral default.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.AdminVote
import `is`.mdk.app.domain.user.User
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class AdminVoteObj(
    @SerializedName("user") val user: User?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("coins") val coins: Float?,
    @SerializedName("isAdmin") val isAdmin: Boolean?,
    @SerializedName("isModerator") val isModerator: Boolean?,
    @SerializedName("isYourVote") val isYourVote: Boolean?
) : Transformable<AdminVote> {
    /**
     * Nulls become a default-constructed User, 0f for rating and coins, and false for each flag,
     * so an entry carrying only a user yields zero scores.
     */
    override fun transform(): AdminVote {
        return AdminVote(
            user = user ?: User(),
            rating = rating ?: 0f,
            coins = coins ?: 0f,
            isAdmin = isAdmin ?: false,
            isModerator = isModerator ?: false,
            isYourVote = isYourVote ?: false,
        )
    }
}
