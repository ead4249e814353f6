package app.playback

/**
 * Receives pause and resume events.
 */
interface PlaybackListener {

    fun onPause()

    fun onResume()
}
