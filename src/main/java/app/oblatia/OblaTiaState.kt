/*
 * Holds the mutable admin-vote screen state that OblaTiaPresenter fills in and renders, including
 * candidates, progress and the vote reset time.
 */
package app.oblatia

import screen.BaseScreenModel as BaseState
import app.time.TimeFormatter
import `is`.mdk.app.domain.tag.AdminVote
import `is`.mdk.f_community.community.admin_vote.model.CandidateUi

class OblaTiaState(
    var tagId: Long,
    val boardUrl: String
) : BaseState() {

    var moderated: Boolean = false
    var progress: Float = 0f
    var candidates: List<AdminVote> = emptyList()
    var resetTimeMillis: Long = 0L

    /** Seconds until the vote resets, as set by [setResetTime]. */
    var resetTimestamp: Long = 0L
        private set


    /**
     * Rebuilt on each read; candidates are numbered from 1 in list order.
     */
    val viewModels: List<CandidateUi>
        get() = candidates.mapIndexed { index, candidate ->
            CandidateUi(index + 1, candidate)
        }

    fun hasVoted(): Boolean = candidates.any { it.user.isMe }

    /**
     * Integer division truncates: 59999 ms gives resetTimestamp 59.
     */
    fun setResetTime(timeToReset: String) {
        resetTimeMillis = TimeFormatter.millisSince(timeToReset)
        resetTimestamp = resetTimeMillis / 1000L
    }
}
