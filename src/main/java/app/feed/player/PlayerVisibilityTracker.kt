/*
 * Keeps playback in a RecyclerView in step with what is on screen. A range observer sends the
 * adapter positions whose holders are Playable and report isPlaying into a relay. That relay is
 * combined with the screen-visibility stream, throttled to one value per 100 ms, deduplicated and
 * handled on the main thread. While the screen is visible, positions beyond the strategy's count
 * are dropped, positions that left the kept set are stopped and the kept ones get release. When
 * the screen is hidden, the kept positions are stopped with animation.
 */
package app.feed.player

import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeSource
import logging.Logger
import app.player.PlayableBinder
import app.view.observeVisibleRange
import app.view.observeVisibleRangeAll
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import com.jakewharton.rxrelay2.PublishRelay
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import java.util.concurrent.TimeUnit

open class PlayerVisibilityTracker(
    private var performanceStrategy: BadgeSource,
    private val schedulersProvider: SchedulersProvider,
    private val exoPlayerHelper: PlayableBinder
) {

    private var recyclerView: RecyclerView? = null
    /**
     * Keeps the constructor's strategy so resetPerformanceStrategy can return to it after
     * setPerformanceStrategy has replaced the var.
     */
    private val defaultPerformanceStrategy: BadgeSource = performanceStrategy
    private var subscription: Disposable = Disposables.empty()

    /**
     * A PublishRelay replays nothing, and combineLatest stays silent until both the relay and the
     * visibility stream have emitted at least once.
     */
    private val positionsSubject: PublishRelay<List<Int>> = PublishRelay.create()

    /**
     * The positions kept at the last visible emission. They are compared with the next set to find
     * which holders to stop.
     */
    private val visiblePositions = mutableListOf<Int>()

    fun attach(recyclerView: RecyclerView,
               screenVisibilityObservable: Observable<Boolean>) {
        this.recyclerView = recyclerView
        exoPlayerHelper.setMaxCount(performanceStrategy.getCount())
        attachScrollListener()
        subscribeToVisibility(screenVisibilityObservable)
    }

    fun detach() {
        recyclerView = null
        subscription.dispose()
    }

    fun resetPerformanceStrategy() {
        setPerformanceStrategy(defaultPerformanceStrategy)
    }

    fun setPerformanceStrategy(performanceStrategy: BadgeSource) {
        this.performanceStrategy = performanceStrategy
        exoPlayerHelper.setMaxCount(performanceStrategy.getCount())
    }


    private fun attachScrollListener() {
        // The range observer is chosen only here at attach, so a strategy set later changes the
        // count limit but not which observer is used.
        if (performanceStrategy.isVisible()) {
            recyclerView?.observeVisibleRange { visiblePositions ->
                acceptVisiblePositions(visiblePositions)
            }
        } else {
            recyclerView?.observeVisibleRangeAll { visiblePositions ->
                acceptVisiblePositions(visiblePositions)
            }
        }
    }

    private fun findViewHolder(position: Int): RecyclerView.ViewHolder? {
        return recyclerView?.findViewHolderForAdapterPosition(position)
    }

    private fun limitPositions(positions: List<Int>): List<Int> {
        val countVideoToShow = performanceStrategy.getCount()
        // With a count of 2, positions [3, 4, 5] become [3, 4]. A list of two or fewer is returned
        // unchanged.
        return if (positions.size > countVideoToShow) positions.take(countVideoToShow) else positions
    }

    private fun stopPlayerOnPositions(positions: List<Int>, animate: Boolean = false) {
        positions.forEach { position ->
            (findViewHolder(position) as? Playable)?.stop(animate)
        }
    }

    private fun releasePlayers(positions: List<Int>) {
        positions.forEach { position ->
            (findViewHolder(position) as? Playable)?.release()
        }
    }

    private fun subscribeToVisibility(screenVisibilityObservable: Observable<Boolean>) {
        // Disposing first means a second attach leaves only one live subscription.
        subscription.dispose()
        // distinctUntilChanged compares the pair of list and flag by equality, so an identical
        // position list with the same visibility is dropped.
        subscription = Observables.combineLatest(positionsSubject, screenVisibilityObservable)
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(schedulersProvider.main())
            .subscribe({ (positions, isVisible) ->
                onVisibilityChanged(positions, isVisible)
            }, ::onError)
    }

    private fun onError(e: Throwable) {
        Logger.e(e)
    }

    protected open fun acceptVisiblePositions(positions: List<Int>) {
        // The playing check runs when the positions arrive, against the holders bound at that
        // moment.
        positionsSubject.accept(positions.filter(::isPlayingAt))
    }

    private fun isPlayingAt(position: Int): Boolean {
        val viewHolder = findViewHolder(position)
        return viewHolder is Playable && viewHolder.isPlaying()
    }

    protected open fun onVisiblePositionsChanged(visiblePositions: List<Int>) {
        val limitedPositions = limitPositions(visiblePositions)
        // Example: the previous kept set [1, 2, 3] and the new limited set [2, 3, 4] give hidden
        // [1]. Position 1 is stopped and 2, 3 and 4 all get release again, even those already
        // attached.
        val hiddenPositions = this.visiblePositions.filter { !limitedPositions.contains(it) }
        this.visiblePositions.run {
            clear()
            addAll(limitedPositions)
        }

        stopPlayerOnPositions(hiddenPositions)
        releasePlayers(limitedPositions)
    }

    protected open fun onVisibilityChanged(visiblePositions: List<Int>, isVisible: Boolean) {
        if (isVisible) {
            onVisiblePositionsChanged(visiblePositions)
        } else {
            // The kept list is not cleared here, so on becoming visible again those positions
            // still count as kept and are not treated as hidden.
            stopPlayerOnPositions(this.visiblePositions, true)
        }
    }

}
