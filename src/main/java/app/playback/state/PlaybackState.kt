/*
 * Snapshot of pause and mute flags; playing means neither is set.
 */
package app.playback.state

data class PlaybackState(
    val isPaused: Boolean,
    val isMuted: Boolean
) {

    val isPlaying: Boolean
        get() = !isPaused && !isMuted
}
