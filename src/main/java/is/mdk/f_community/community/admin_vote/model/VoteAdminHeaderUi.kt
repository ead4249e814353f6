/*
 * Serializable UI model holding a float coins amount and a long time value.
 */
package `is`.mdk.f_community.community.admin_vote.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoteAdminHeaderUi(val coins: Float, val time: Long) : Serializable
