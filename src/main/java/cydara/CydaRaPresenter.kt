/*
 * Holds the fullscreen media state and drives the view from gestures, image load results and RxBus
 * events. Each change updates loadState on the CydaRaViewState built from the route's media, then
 * render pushes that state to the view. On first load it subscribes to player attach and detach
 * events, filtered to this media's sourceUrl, and to Dimension events, which go to the same offset
 * notifier as fling gestures. Pausing always detaches the player.
 */
package cydara

import app.events3.RxBus
import app.state2.Dimension
import fullscreen.FullscreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import app.tokens.LoadStates as LoadState
import player.FullscreenRequest
import app.player.source.VideoUrl as MediaFullscreenOpened
import app.player.source.SourcePlayer
import app.player.source.SourceUrlHolder
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import scroll.ScrollThresholdNotifier

class CydaRaPresenter(
    route: CydaRaRoute,
    basePresenterDependency: BasePresenterDependency,
    private val rxBus: RxBus
) : BasePresenter<CydaRaFragmentView>(basePresenterDependency) {

    private val zoomReporter = ScrollThresholdNotifier(rxBus)
    private val state = CydaRaViewState(route.getMedia())

    private var measureDisposable = Disposables.disposed()
    private var pauseDisposable = Disposables.disposed()

    // Renders once after the first layout pass, then stops listening.
    fun bindMeasure(measureObservable: Observable<Unit>) {
        measureDisposable = subscribe(measureObservable) {
            // After this dispose, later layout passes, including those caused by applySize
            // resizing views, do not render again.
            measureDisposable.dispose()
            render()
        }
    }

    fun onCloseRequested() {
        rxBus.emit(FullscreenEvent.CydaRaRelease)
    }

    fun onTogglePressed() {
        // Retry shows progress first, then calls bindMedia directly, because onRender rebinds only
        // when the media code changes.
        state.loadState = LoadState.loading()
        render()
        view?.bindMedia(state.getMedia())
    }

    fun onLoadSuccess() {
        notifyMediaOpened()
        rxBus.emit(MediaFullscreenOpened(state.getMedia().sourceUrl))
        state.loadState = LoadState.success()
        render()
    }

    fun onLoadError() {
        // Error still reports the media as opened, so listeners hear about it on either load
        // outcome.
        notifyMediaOpened()
        state.loadState = LoadState.error()
        render()
    }

    fun onFullscreenRequested() {
        rxBus.emit(FullscreenRequest())
    }

    fun onScaleChanged(offset: Float) {
        zoomReporter.onOffsetChanged(offset)
    }

    private fun subscribeScale() {
        subscribe(
            rxBus.observe(Dimension::class.java)
                .map { it.value }) { onScaleChanged(it) }
    }

    private fun subscribePlayerAttached() {
        subscribe(
            rxBus.observe(SourcePlayer::class.java)
                .filter { it.sourceUrl == state.getMedia().sourceUrl }
        ) { player ->
            attachPlayer(player.playerView)
        }
    }

    private fun subscribePlayerDetached() {
        subscribe(
            rxBus.observe(SourceUrlHolder::class.java)
                .filter { it.sourceUrl == state.getMedia().sourceUrl }
        ) { detachPlayer() }
    }

    override fun onFirstLoad() {
        subscribePlayerAttached()
        subscribePlayerDetached()
        subscribeScale()
    }

    override fun onPause() {
        // The player is detached before the base pause logic runs, so the view stops playback
        // whenever the screen pauses.
        detachPlayer()
        super.onPause()
    }

    private fun notifyMediaOpened() {
        rxBus.emit(MediaFullscreenOpened(state.getMedia().sourceUrl))
    }

    private fun attachPlayer(view: MdkPlayerView) {
        this.view?.attachPlayerView(view)
    }

    private fun detachPlayer() {
        pauseDisposable.dispose()
        this.view?.stopPlayer()
    }

    private fun render() = this.view?.render(
        state
    )
}
