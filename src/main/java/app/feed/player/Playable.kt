/*
 * Lets feed holders report playback and be stopped or released.
 */
package app.feed.player

interface Playable {
    fun isPlaying(): Boolean
    fun stop(animate: Boolean = false)
    fun release()
}
