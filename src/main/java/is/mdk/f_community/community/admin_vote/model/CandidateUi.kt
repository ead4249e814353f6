/*
 * Serializable UI model pairing an AdminVote with an integer index, kept from code shrinking.
 */
package `is`.mdk.f_community.community.admin_vote.model

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.AdminVote
import java.io.Serializable

@Keep
data class CandidateUi(val index: Int, val admin: AdminVote) : Serializable
