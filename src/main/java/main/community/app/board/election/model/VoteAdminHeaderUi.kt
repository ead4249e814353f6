/*
 * A UI model that holds a coin amount and a time value, kept by @Keep through code shrinking.
 */
package main.community.app.board.election.model

import androidx.annotation.Keep

@Keep
data class VoteAdminHeaderUi(
    val coins: Float,
    val time: Long
)
