/*
 * Immutable snapshot of the player controls. By default it is paused, muted, at progress zero,
 * hidden, and uses default time strings.
 */
package mediacontrols

import strings.DefaultStrings

data class PlayerControlsUiState(
    val progress: Int = 0,
    val isPaused: Boolean = true,
    val visibilityState: PlaybackVisibility = PlaybackVisibility.GONE,
    val videoIconVisibilityState: VideoIconVisibility = VideoIconVisibility.VISIBLE,
    val isMuted: Boolean = true,
    val isSeeking: Boolean = false,
    val timeElapsedString: String = DefaultStrings.defaultValue(),
    val timeRemainingString: String = DefaultStrings.defaultValue()
) {
    val isVideoIconGone: Boolean get() = (videoIconVisibilityState == VideoIconVisibility.GONE)
    /**
     * Builds a new state rather than copying, so every field other than the two strings returns to
     * its default.
     */
    fun withTimeStrings(timeElapsedString: String, timeRemainingString: String): PlayerControlsUiState {
        return PlayerControlsUiState(timeElapsedString = timeElapsedString, timeRemainingString = timeRemainingString)
    }
}
