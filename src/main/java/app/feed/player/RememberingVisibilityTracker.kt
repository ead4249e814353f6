/*
 * Extends the tracker to remember the last position list it was given, before the playing filter.
 * reemitLastPositions can then push that list again, so the filter is re-run against the holders
 * bound now. If the filtered result and visibility match the last emission, distinctUntilChanged
 * drops it.
 */
package app.feed.player

import app.badge.BadgeSource
import app.player.PlayableBinder
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

class RememberingVisibilityTracker(
    performanceStrategy: BadgeSource,
    schedulersProvider: SchedulersProvider,
    exoPlayerHelper: PlayableBinder
) : PlayerVisibilityTracker(performanceStrategy,
    schedulersProvider,
    exoPlayerHelper) {

    private var lastPositions: List<Int> = emptyList()

    override fun acceptVisiblePositions(positions: List<Int>) {
        lastPositions = positions
        super.acceptVisiblePositions(positions)
    }

    fun reemitLastPositions() {
        acceptVisiblePositions(lastPositions)
    }

}
