/*
 * Callback contract notified when playback pauses and when it resumes.
 */
package app.playback

interface PlaybackListener {

    fun onPlaybackPaused()

    fun onPlaybackResumed()
}
