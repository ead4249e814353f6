/*
 * Drives a full-screen media pager. GalleryState is built from the route's items and start index,
 * and the view renders it after loads, page selections and control changes. Changing pages pauses
 * the previously shown animated item and binds the player to the new one, announcing both over the
 * RxBus. onFirstLoad subscribes to bus events that toggle or hide controls, animate closing and
 * start the postponed enter transition. onPause pauses every player, and onResume rebinds the
 * current item and logs a screen view.
 */
package gallery

import analytics2.AnalyticsTracker
import app.feed2.ToggleState
import app.nav.MediaPagerScreen
import app.nav.WebUrlRoute as OpenPost
import app.player.PlayableBinder
import app.player.source.FlagHolder
import app.player.source.SourcePlayer
import app.player.source.SourceUrlHolder
import app.player.source.VideoUrl
import player.FullscreenRequest as VisibilityChanged
import fullscreen.FullscreenEvent.CydaRaRelease as ControlsToggled
import app.events3.RxBus
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import `is`.mdk.app.f_gallery.gallery.GalleryActivityView

class GalleryPresenter(
    route: MediaPagerScreen,
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator,
    private val analyticsService: AnalyticsTracker,
    private val exoPlayerHelper: PlayableBinder,
    private val rxBus: RxBus,
) :
    BasePresenter<GalleryActivityView>(basePresenterDependency) {

    private val state = GalleryState(route.mediaItems, route.startIndex)

    private fun sendControlsCallback() {
        rxBus.emit(ToggleState(state.showingControls))
    }

    // Pauses the previously shown animated item and binds the player to the newly shown one
    private fun updateCurrentMedia() {
        // lastPosition starts at -1, so on the first call getOrNull yields null and nothing is
        // paused; currentPosition must be a valid index.
        val lastMedia = state.mediaItems.getOrNull(state.lastPosition)
        val newMedia = state.mediaItems[state.currentPosition]
        if (lastMedia != null && lastMedia.hasAnimation()) {
            exoPlayerHelper.pauseBond(lastMedia.code, false)
            rxBus.emit(SourceUrlHolder(lastMedia.sourceUrl))
        }
        if (newMedia.hasAnimation()) {
            // SourcePlayer is emitted only when bindPlayer returns a non-null player.
            exoPlayerHelper.bindPlayer(newMedia.code, newMedia, view)?.let {
                rxBus.emit(SourcePlayer(newMedia.sourceUrl, it))
            }
        }
    }

    private fun subscribePlaybackStart() {
        subscribe(rxBus.observe(FlagHolder::class.java)) {
            view.animateClose(it.flag)
        }
    }

    private fun subscribePlaybackEnd() {
        subscribe(rxBus.observe(VideoUrl::class.java)) {
            // Only the item the gallery opened on releases the postponed transition, matched by
            // its source URL.
            if (it.url == state.mediaItems[state.startPosition].sourceUrl) {
                view?.supportStartPostponedEnterTransition()
            }
        }
    }

    private fun subscribeVisibilityChange() {
        subscribe(rxBus.observe(VisibilityChanged::class.java)) {
            // Hides controls unconditionally, whereas ControlsToggled below flips them.
            state.showingControls = false
            sendControlsCallback()
            view.render(state)
        }
    }

    private fun subscribeControlsToggle() {
        subscribe(rxBus.observe(ControlsToggled::class.java)) {
            state.showingControls = !state.showingControls
            sendControlsCallback()
            view.render(state)
        }
    }

    fun refreshMedia() {
        updateCurrentMedia()
    }

    fun selectPosition(position: Int) {
        // Both positions must be updated before updateCurrentMedia, which reads them to pause the
        // old item and bind the new one.
        state.lastPosition = state.currentPosition
        state.currentPosition = position
        updateCurrentMedia()
        sendControlsCallback()
        view.render(state)
    }

    fun openCurrentPost() {
        val currentMedia = state.mediaItems[state.currentPosition]
        activityNavigator.start(OpenPost(currentMedia.sourceUrl))
    }

    override fun onFirstLoad() {
        subscribeControlsToggle()
        subscribePlaybackStart()
        subscribeVisibilityChange()
        subscribePlaybackEnd()
    }

    override fun onLoad(isPauseResume: Boolean) {
        view.render(state)
    }

    override fun onPause() {
        exoPlayerHelper.pauseAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateCurrentMedia()
        analyticsService.trackScreen("post_photo")
    }
}
