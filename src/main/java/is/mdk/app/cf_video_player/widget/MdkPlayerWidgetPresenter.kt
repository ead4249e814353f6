/*
 * Drives the widget's video controls from user actions, gestures, player progress and bus events.
 * Most changes are built as a copy of the current controls state by
 * PlaybackWidgetState.updateState and pushed into relay. The relay subscription made in
 * attachPlayer passes each state to applyUiState, which applies it to the player view, stores it
 * and binds the widget view, so nothing is applied before attachPlayer or after detachPlayer. A
 * seven-second timer hides visible controls, and several actions post events to the RxBus.
 */
package `is`.mdk.app.cf_video_player.widget

import app.state2.Dimension
import app.state2.Outcome
import clickevents.PlayerClickEvent
import app.feed2.ToggleState
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import java.util.concurrent.TimeUnit
import mediacontrols.PlaybackVisibility
import mediacontrols.PlayerControlsUiState
import mediacontrols.VideoIconVisibility
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import com.jakewharton.rxrelay2.PublishRelay
import app.playback.state.PlaybackState
import app.audio.PlayerController as MdkPlayer
import res.R
import io.reactivex.disposables.Disposable
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.events3.RxBus
import app.performance.PlayerSettingsInteractor
import strings.StringsProvider
import app.timer.TimeFormatter
import app.timer.progressUpdates
import app.view.GestureEvent

/**
 * Presenter of [MdkPlayerWidgetView]: keeps the controls state in sync with the attached player,
 * hides the controls after a delay and reports user actions to the [RxBus].
 */
class MdkPlayerWidgetPresenter(
    basePresenterDependency: BasePresenterDependency,
    stringsProvider: StringsProvider,
    private val rxBus: RxBus,
    private val timeFormatter: TimeFormatter,
    private val playerSettingsInteractor: PlayerSettingsInteractor,
) : BasePresenter<MdkPlayerWidgetView>(basePresenterDependency) {

    /**
     * Holds position, duration, thumbnail and the current uiState; the default time strings come
     * from resources and are restored by reset.
     */
    private val playbackState = PlaybackWidgetState(
        defaultTimeElapsedString = stringsProvider.getString(R.string.default_time_elapsed),
        defaultTimeRemainingString = stringsProvider.getString(R.string.default_time_remaining),
    )

    /**
     * Carries new controls states to applyUiState; a PublishRelay keeps no value, so states
     * accepted while nothing is subscribed, before attachPlayer or after detachPlayer, are
     * dropped.
     */
    private val relay = PublishRelay.create<PlayerControlsUiState>()
    /**
     * The hide, gestures, progress and player-controls disposables are disposed before being
     * reassigned, so repeating the call keeps one subscription of each kind.
     */
    private var controlsHideDisposable: Disposable = Disposables.empty()
    private var gesturesDisposable: Disposable = Disposables.empty()
    private var progressDisposable: Disposable = Disposables.empty()
    private var playerControlsDisposable: Disposable = Disposables.empty()
    private var visibilityDisposable: Disposable = Disposables.empty()
    /**
     * True between startSeeking and stopSeeking; while it is set, progress ticks still move
     * position but emit no state, so they don't overwrite the user's drag.
     */
    private var isUserSeeking = false

    /** Mutes or unmutes the player by the user, by default switches the current state. */
    fun toggleMuted(muted: Boolean = !playbackState.isAudioEnabled) {
        // Restarts the hide timer only when the controls are already shown, so muting while they
        // are hidden starts no timer.
        if (playbackState.isControlsVisible) {
            scheduleControlsHide()
        }
        // The same value goes to the interactor and to the state, and attachPlayer reads it back
        // through isEnabled for the next player.
        playerSettingsInteractor.setEnabled(muted)
        relay.accept(playbackState.updateState(isMuted = muted))
    }

    /** Pauses or resumes the playback by the user, by default switches the current state. */
    fun togglePlayback(shown: Boolean = !playbackState.isPlaying) {
        // With the default argument, shown is the negation of isPlaying, which reads
        // uiState.isPaused; the timer restarts when the controls are shown or when shown is false.
        if (playbackState.isControlsVisible || !shown) {
            scheduleControlsHide()
        }
        // Once a duration has been reported the icon is GONE; before that it stays ANIMATING.
        val videoIconVisibility = if (playbackState.hasDuration) {
            VideoIconVisibility.GONE
        } else {
            VideoIconVisibility.ANIMATING
        }
        relay.accept(playbackState.updateState(isPaused = shown, videoIconVisibilityState = videoIconVisibility))
    }

    fun startSeeking() {
        // The hide timer is cancelled so the controls stay up for the whole drag.
        isUserSeeking = true
        cancelControlsHide()
        // Posts Outcome.Success; stopSeeking posts Outcome.Failure, so bus listeners see a pair
        // around each drag.
        emitPlaybackToggle(true)
    }

    fun stopSeeking(progress: Int) {
        emitPlaybackToggle(false)
        // Cleared before the seek so later progress ticks resume updating the bar from the new
        // position.
        isUserSeeking = false
        seekToProgress(progress)
    }

    /** Binds the controls state to the player of the given view. */
    fun attachPlayer(playerView: MdkPlayerView) {
        // The cast throws ClassCastException if the view holds another player type.
        val player = playerView.player as MdkPlayer
        // The view reports the duration later through this callback, which fills duration and sets
        // the video icon.
        playerView.durationCalculatedAction = ::handleDurationObtained
        observeProgress(player.progressUpdates())
        observePlayerControls(playerView)
        // isAllowPlayback is stored as isPaused, which PlaybackWidgetState reads back as
        // isPlaying.
        val isPlaying = player.isAllowPlayback
        // Example: with the controls visible and playback allowed this gives PAUSED_WITH_CONTROLS,
        // and the hide timer starts.
        val controlsVisibility = getControlsState(playbackState.isControlsVisible, isPlaying)
        if (controlsVisibility.isControlsVisible) {
            scheduleControlsHide()
        }
        // Set directly rather than through relay, so here it is neither applied to the player view
        // nor bound to the widget view.
        playbackState.uiState = PlayerControlsUiState(
            isPaused = isPlaying,
            visibilityState = controlsVisibility,
            videoIconVisibilityState = VideoIconVisibility.ANIMATING,
            isMuted = playerSettingsInteractor.isEnabled(),
        )
    }

    fun observeGestures(gesturesObservable: Observable<GestureEvent>) {
        gesturesDisposable.dispose()
        // throttleFirst passes the first event and drops the rest for 300 ms, so a quick double
        // tap toggles the controls once.
        gesturesDisposable = subscribe(gesturesObservable.throttleFirst(300L, TimeUnit.MILLISECONDS)) { event ->
            when (event) {
                is GestureEvent.Tap -> toggleControls()
                is GestureEvent.Fling -> changeVolume(event.velocityY)
                is GestureEvent.LongPress -> handleLongClick()
            }
        }
    }

    /**
     * Resets the given player view and the controls state and stops all subscriptions
     * related to the player.
     */
    fun detachPlayer(playerView: MdkPlayerView?) {
        // The reset state is bound to the view before the subscriptions are dropped, so the view
        // shows the default time strings; the ToggleState subscription from onFirstLoad is not
        // part of this teardown.
        playerView?.reset()
        playbackState.reset()
        isUserSeeking = false
        updateBoundView()
        playerControlsDisposable.dispose()
        gesturesDisposable.dispose()
        progressDisposable.dispose()
        controlsHideDisposable.dispose()
    }

    /**
     * Maps the two flags to one of four values: visible and playing gives PAUSED_WITH_CONTROLS,
     * visible only gives PLAYING_WITH_CONTROLS, playing only gives PAUSED, and neither gives
     * PLAYING.
     */
    private fun getControlsState(
        isControlsVisible: Boolean,
        isPlaying: Boolean,
    ): PlaybackVisibility {
        if (isControlsVisible && isPlaying) {
            return PlaybackVisibility.PAUSED_WITH_CONTROLS
        } else if (isControlsVisible && !isPlaying) {
            return PlaybackVisibility.PLAYING_WITH_CONTROLS
        } else if (!isControlsVisible && isPlaying) {
            return PlaybackVisibility.PAUSED
        }
        return PlaybackVisibility.PLAYING
    }

    private fun emitUserInteraction() {
        rxBus.post(PlayerClickEvent.Clicked)
    }

    private fun emitVolumeChange(volume: Float) {
        rxBus.post(Dimension(volume))
    }

    /**
     * Used only by startSeeking and stopSeeking.
     */
    private fun emitPlaybackToggle(value: Boolean) {
        val outcome = if (value) Outcome.Success else Outcome.Failure
        rxBus.post(outcome)
    }

    private fun applyUiState(
        state: PlayerControlsUiState,
        playerView: MdkPlayerView,
    ) {
        var newState = state
        // A frame is captured on the change into isPaused, when the new state is paused and the
        // stored one is not.
        if (newState.isPaused && !playbackState.isPlaying) {
            playbackState.thumbnail = playerView.getCurrentFrame()
        }
        // A seeking state restarts the hide timer, captures the frame, moves the player to
        // position and is stored with isSeeking false, so each emitted seek runs once.
        if (newState.isSeeking) {
            scheduleControlsHide()
            playbackState.thumbnail = playerView.getCurrentFrame()
            playerView.seekTo(playbackState.position)
            newState = newState.copy(isSeeking = false)
        }
        // The stored state is replaced only after the player view has been updated, and is then
        // bound to the widget view.
        playerView.applyPlaybackState(
            PlaybackState(newState.isPaused, newState.isMuted),
        )
        playbackState.uiState = newState
        updateBoundView()
    }

    private fun handleDurationObtained(durationMs: Long) {
        playbackState.duration = durationMs
        // isPlaying reads uiState.isPaused here, so VISIBLE goes with isPaused true.
        val videoIconVisibility = if (playbackState.isPlaying) {
            VideoIconVisibility.VISIBLE
        } else {
            VideoIconVisibility.GONE
        }
        relay.accept(playbackState.updateState(videoIconVisibilityState = videoIconVisibility))
    }

    private fun toggleControls() {
        // Example: if the controls are shown, visibility is computed for false and the timer is
        // cancelled; a Clicked event is posted in both directions.
        val shouldShowControls = !playbackState.isControlsVisible
        val controlsVisibility = getControlsState(
            isControlsVisible = shouldShowControls,
            isPlaying = playbackState.isPlaying,
        )
        val isControlsVisible = controlsVisibility.isControlsVisible
        relay.accept(playbackState.updateState(visibilityState = controlsVisibility))
        if (isControlsVisible) {
            scheduleControlsHide()
        } else {
            cancelControlsHide()
        }
        emitUserInteraction()
    }

    private fun changeVolume(newVolume: Float) {
        emitVolumeChange(newVolume)
    }

    private fun handleLongClick() {
        getView()?.invokeLongClickAction()
    }

    /**
     * Does nothing while no view is attached to the presenter.
     */
    private fun updateBoundView() = getView()?.bindState(playbackState)

    private fun seekToProgress(progress: Int) {
        // Example: duration 60000 and progress 2500 give 15000 ms; progressPermille then reads
        // back 2500, and the remaining time is formatted from 45000 ms.
        val newPosition = playbackState.fractionToMillis(progress)
        playbackState.position = newPosition
        // isSeeking true makes applyUiState perform the actual seek on the player view.
        relay.accept(
            playbackState.updateState(
                progress = playbackState.progressPermille,
                isSeeking = true,
                timeElapsedString = timeFormatter.formatDuration(newPosition, false),
                timeRemainingString = timeFormatter.formatDuration(playbackState.duration - newPosition, true),
            ),
        )
    }

    /** Hides the controls after seven seconds. */
    private fun scheduleControlsHide() {
        controlsHideDisposable.dispose()
        // Disposing first restarts the seven-second countdown on each call instead of stacking
        // timers.
        controlsHideDisposable = subscribe(Single.timer(7L, TimeUnit.SECONDS)) { onControlsHideTimeout(it) }
    }

    private fun onControlsHideTimeout(duration: Long?) {
        // Picks the hidden counterpart, matching getControlsState with the controls off: PAUSED
        // while isPlaying, otherwise PLAYING.
        val controlsVisibility = if (playbackState.isPlaying) {
            PlaybackVisibility.PAUSED
        } else {
            PlaybackVisibility.PLAYING
        }
        relay.accept(playbackState.updateState(visibilityState = controlsVisibility))
        emitUserInteraction()
    }

    private fun cancelControlsHide() {
        controlsHideDisposable.dispose()
    }

    private fun observeVisibility() {
        // Lets other components show or hide the controls by posting a ToggleState; unlike
        // toggleControls, no hide timer is started.
        visibilityDisposable = subscribe(rxBus.observe(ToggleState::class.java)) { onVisibilityChanged(it) }
    }

    private fun onVisibilityChanged(toggleState: ToggleState) {
        val isControlsVisible = toggleState.enabled
        val controlsVisibility = getControlsState(
            isControlsVisible = isControlsVisible,
            isPlaying = playbackState.isPlaying,
        )
        relay.accept(playbackState.updateState(visibilityState = controlsVisibility))
    }

    private fun observePlayerControls(playerView: MdkPlayerView) {
        playerControlsDisposable.dispose()
        // The subscription captures the view, so states reach the view given to the latest
        // attachPlayer until detachPlayer disposes it.
        playerControlsDisposable = subscribe(relay) { onPlayerControlsUpdated(it, playerView) }
    }

    private fun onPlayerControlsUpdated(
        uiState: PlayerControlsUiState,
        playerView: MdkPlayerView,
    ) {
        applyUiState(uiState, playerView)
    }

    private fun observeProgress(progressUpdates: Observable<Long>) {
        progressDisposable.dispose()
        progressDisposable = subscribe(progressUpdates) { onProgressUpdated(it) }
    }

    private fun onProgressUpdated(progressMs: Long) {
        // Position is stored on every tick even when no state is emitted.
        playbackState.position = progressMs
        // Emission is skipped while the stored state is seeking or the user is dragging.
        if (!playbackState.isSeeking && !isUserSeeking) {
            relay.accept(
                playbackState.updateState(
                    progress = playbackState.progressPermille,
                    timeElapsedString = timeFormatter.formatDuration(progressMs, false),
                    timeRemainingString = timeFormatter.formatDuration(playbackState.duration - progressMs, true),
                ),
            )
        }
    }

    /**
     * Subscribed once on first load, not on attach, so ToggleState events are handled even without
     * a player, though their states then reach no subscriber.
     */
    override fun onFirstLoad() {
        observeVisibility()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen detaches the player view, which goes through detachPlayer and clears
        // the state and subscriptions.
        getView()?.detachPlayerView()
    }
}
