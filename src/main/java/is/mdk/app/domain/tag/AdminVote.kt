/*
 * One candidate entry: its user, rating and coins, with admin, moderator and own-vote flags.
 */
package `is`.mdk.app.domain.tag

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.User

@Keep
data class AdminVote(
    val user: User,
    val rating: Float,
    val coins: Float,
    val isAdmin: Boolean,
    val isModerator: Boolean,
    val isYourVote: Boolean
)
