/*
 * Lists playback display states; only the two WITH_CONTROLS values report visible controls.
 */
package mediacontrols

enum class PlaybackVisibility {
    PAUSED, PLAYING, PAUSED_WITH_CONTROLS, PLAYING_WITH_CONTROLS, GONE;

    val isControlsVisible: Boolean get() = (this == PAUSED_WITH_CONTROLS || this == PLAYING_WITH_CONTROLS)
}
