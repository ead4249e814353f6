/*
 * A UI model that pairs an Admin with an integer index, kept by @Keep through code shrinking.
 */
package main.community.app.board.election.model

import admins.Admin
import androidx.annotation.Keep

@Keep
data class CandidateUi(
    val index: Int,
    val admin: Admin
)
