/*
 * One candidate entry in BoardAdminsVotesResponse.candidates. It holds a user with a rating,
 * coins, role flags, and whether the caller voted for them.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.base.User

/**
 * The user key is parsed directly into User from the base package.
 */
@Keep
data class OblaTiaResponse(
    @SerializedName("user")
    val user: User?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("coins")
    val coins: Float?,
    @SerializedName("isAdmin")
    val isAdmin: Boolean?,
    @SerializedName("isModerator")
    val isModerator: Boolean?,
    @SerializedName("isYourVote")
    val isYourVote: Boolean?,
)
