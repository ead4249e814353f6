/*
 * Tracks a pager's swipes and keeps three fragment slots (previous, current, next), so the page
 * coming in is resumed and the one leaving is paused through PlaybackListener. The adapter calls
 * onSwipeStart for each fragment it creates and onSwipeProgress as positions settle. Both go
 * through onSwipeProgressUpdate, which compares the new position with the last target to detect a
 * reversal, flipping isSwipingForward and resetting offsetCount. Fragments rotate through the
 * slots on normal loads and are exchanged at the first and last page. A two-page pager is handled
 * by position alone.
 */
package app.pager

import androidx.fragment.app.Fragment
import app.playback.PlaybackListener
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class PagerLifecycleManager {

    /**
     * Counts onSwipeStart calls; when starting at the last page, calls one and two fill the
     * current and next slots directly.
     */
    private var transitionState = 0
    private var isSettling = false
    private var targetPosition = -1
    private var swipeDirectionChanged = false
    private var previousPosition = -1

    private var trackedFragments: Fragment? = null
    private var previousFragment: Fragment? = null
    private var nextFragment: Fragment? = null

    private val swipingForwardSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    /**
     * Emits through swipingForwardSubject only on an actual change, and the relay's default of
     * true matches the initial value.
     */
    var isSwipingForward = true
        set(value) {
            if (field != value) {
                field = value
                swipingForwardSubject.accept(value)
            }
        }

    private var startPosition = -1
    private var pageCount = -1
    var offsetCount = 0
    var totalCount = 0
        private set

    val swipingForwardObservable: Observable<Boolean>
        get() = swipingForwardSubject

    /**
     * After a final update, isSettling is set, and the next non-final call skips detection and
     * keeps the previous swipeDirectionChanged. Otherwise, moving forward with target 5 and new
     * position 4 counts as a reversal and flips direction via resetOffsetCount.
     */
    private fun onSwipeProgressUpdate(position: Int, final: Boolean) {
        if (final || !isSettling) {
            swipeDirectionChanged = if (isSwipingForward)
                targetPosition > position else targetPosition < position
            if (swipeDirectionChanged) {
                resetOffsetCount()
            }
            targetPosition = position
        }
        isSettling = final
    }

    // The first two loads fill the current and the next slot directly
    private fun setFragment(fragment: Fragment, position: Int) {
        when (transitionState) {
            1 -> {
                (fragment as? PlaybackListener)?.onPlaybackResumed()
                trackedFragments = fragment
            }
            2 -> {
                (fragment as? PlaybackListener)?.onPlaybackPaused()
                nextFragment = fragment
            }
            else -> handleNormalLoad(fragment, position)
        }
    }

    /**
     * Acts only when the pager runs into an end: reaching the last page moving forward, or page 0
     * moving back. With five pages, previous 3 and position 4 qualify. It pauses the current
     * fragment, resumes the next and exchanges the two. It then clears isPageChanging so the next
     * normal load skips its direction swap.
     */
    private fun swapFragments(position: Int) {
        val forward = previousPosition < position
        val shouldSwapAtEnd = (position == pageCount - 1 && forward)
                || (position == 0 && !forward)

        if (shouldSwapAtEnd) {
            if (isSwipingForward != forward) {
                swapFragments()
            }
            notifyFragments(currentFragment, getnextFragment())
            val tracked = trackedFragments
            trackedFragments = nextFragment
            nextFragment = tracked

            isPageChanging = false
        }
    }

    private val currentFragment: PlaybackListener?
        get() = trackedFragments as? PlaybackListener

    private val isAtLastPage: Boolean
        get() = startPosition == pageCount - 1

    private fun getnextFragment(): PlaybackListener? {
        return nextFragment as? PlaybackListener
    }

    /**
     * Starts true; cleared after an end swap and set again by each normal load.
     */
    private var isPageChanging = true

    private fun resetOffsetCount() {
        offsetCount = 0
        isSwipingForward = !isSwipingForward
    }

    private fun handleNormalLoad(fragment: Fragment, position: Int) {
        onSwipeProgressUpdate(position, false)
        // The previous and next slots are exchanged only when a reversal was seen and no end swap
        // just ran; the new fragment is then shifted in as next.
        if (swipeDirectionChanged && isPageChanging) {
            swapFragments()
        }
        isPageChanging = true
        shiftFragments(fragment)
    }

    /**
     * The outgoing current is paused and the incoming one resumed first. Current moves to previous
     * only if present, next becomes current, and the new fragment becomes next.
     */
    private fun shiftFragments(callback: Fragment) {
        notifyFragments(currentFragment, getnextFragment())
        trackedFragments?.also { previousFragment = it }
        trackedFragments = nextFragment
        nextFragment = callback
    }

    private fun swapFragments() {
        val previous = previousFragment
        previousFragment = nextFragment
        nextFragment = previous
    }

    private fun notifyFragments(from: PlaybackListener?, to: PlaybackListener?) {
        from?.onPlaybackPaused()
        to?.onPlaybackResumed()
    }

    private fun notifyCallbacksForPosition(position: Int) {
        // Shadows the property: here forward means exactly one of "position is 0" and "started at
        // the last page" holds, and that decides which of the two fragments is resumed.
        val isSwipingForward = (position == 0) xor isAtLastPage
        val current = currentFragment
        val next = getnextFragment()
        if (isSwipingForward) {
            notifyFragments(next, current)
        } else {
            notifyFragments(current, next)
        }
    }

    fun onSwipeStart(newFragment: Fragment, position: Int, startPosition: Int, count: Int) {
        transitionState++
        if (targetPosition == -1) {
            targetPosition = position
        }
        this.startPosition = startPosition
        this.pageCount = count

        if (isAtLastPage) {
            setFragment(newFragment, position)
        } else {
            handleNormalLoad(newFragment, position)
        }
    }

    fun onSwipeProgress(position: Int) {
        onSwipeProgressUpdate(position, true)
        // Counting starts only after onSwipeStart has set pageCount. With two pages, the position
        // alone picks the resumed fragment; otherwise end swaps are checked.
        if (pageCount != -1) {
            offsetCount++
            totalCount++
        }
        if (pageCount == 2) {
            notifyCallbacksForPosition(position)
        } else {
            swapFragments(position)
        }
        // Written last so swapFragments compares against the prior position.
        previousPosition = position
    }
}
