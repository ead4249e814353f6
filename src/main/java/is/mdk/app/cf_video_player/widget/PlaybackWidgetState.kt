package `is`.mdk.app.cf_video_player.widget

import android.graphics.Bitmap
import state.BaseState
import mediacontrols.PlaybackVisibility
import mediacontrols.PlayerControlsUiState
import mediacontrols.VideoIconVisibility

/**
 * Holds the [uiState] of the widget controls together with the playback position,
 * the video duration and the last captured frame.
 */
class PlaybackWidgetState(
    private val defaultTimeElapsedString: String,
    private val defaultTimeRemainingString: String,
) : BaseState() {

    var uiState = PlayerControlsUiState(
        timeElapsedString = defaultTimeElapsedString,
        timeRemainingString = defaultTimeRemainingString,
    )

    /**
     * Position and duration are in milliseconds and start at zero until the player reports them.
     */
    var position = 0L
    var duration = 0L

    /** Current position scaled to the 0..10000 range of the progress bar. */
    val progressPermille: Int
        get() = (position.toFloat() / duration * 10000).toInt()

    /** Converts a progress value in the 0..10000 range to milliseconds. */
    fun fractionToMillis(progress: Int): Long = progress * duration / 10000

    val isPlaying: Boolean
        get() = uiState.isPaused

    val isAudioEnabled: Boolean
        get() = uiState.isMuted

    val isSeeking: Boolean
        get() = uiState.isSeeking

    val hasDuration: Boolean
        get() = duration != 0L

    var thumbnail: Bitmap? = null

    private val controlsVisibility: PlaybackVisibility
        get() = uiState.visibilityState

    private val videoIconVisibility: VideoIconVisibility
        get() = uiState.videoIconVisibilityState

    /**
     * Clears playback data and restores the default time strings while keeping the other ui flags.
     */
    fun reset() {
        position = 0L
        duration = 0L
        thumbnail = null
        uiState = uiState.withTimeStrings(
            defaultTimeElapsedString,
            defaultTimeRemainingString,
        )
    }

    val isControlsVisible: Boolean
        get() = controlsVisibility.isControlsVisible

    /** Returns a copy of [uiState] with the given values; [uiState] itself is left unchanged. */
    fun updateState(
        progress: Int = uiState.progress,
        isPaused: Boolean = isPlaying,
        visibilityState: PlaybackVisibility = controlsVisibility,
        videoIconVisibilityState: VideoIconVisibility = videoIconVisibility,
        isMuted: Boolean = isAudioEnabled,
        isSeeking: Boolean = uiState.isSeeking,
        timeElapsedString: String = uiState.timeElapsedString,
        timeRemainingString: String = uiState.timeRemainingString,
    ): PlayerControlsUiState {
        return uiState.copy(
            progress = progress,
            isPaused = isPaused,
            visibilityState = visibilityState,
            videoIconVisibilityState = videoIconVisibilityState,
            isMuted = isMuted,
            isSeeking = isSeeking,
            timeElapsedString = timeElapsedString,
            timeRemainingString = timeRemainingString,
        )
    }

    companion object
}
