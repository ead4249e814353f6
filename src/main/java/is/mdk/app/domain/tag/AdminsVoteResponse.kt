/*
 * Pairs the viewer's coins and unparsed next-vote-time string with the AdminVote candidate list.
 */
package `is`.mdk.app.domain.tag

import androidx.annotation.Keep

@Keep
data class AdminsVoteResponse(
    val yourCoins: Float,
    val nextVoteTime: String,
    val candidates: List<AdminVote>
)
