/*
 * Hands out player views from a pool keyed by tag and prepares their media. bindPlayer obtains a
 * pool entry. Only when that player allows playback does it set repeat and scaling modes, mute the
 * player, prepare a source built from the media URL and attach the player to its view. In every
 * case it then sets playWhenReady from pause. The bulk methods forward to pool operations, and
 * pauseBond looks up an existing entry without creating one.
 */
package app.player

import android.content.Context
import android.net.Uri
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `in`.Media
import playerpool.PlayerPool
import mediasource.MediaSourceFactory

class PlayableBinder(
    private val playablePool: PlayerPool,
    private val mediaSourceFactory: MediaSourceFactory
) {
    private fun findBond(tag: String): PlayableBond? = playablePool.getPlayer(tag)

    fun bindPlayer(
        tag: String,
        media: Media,
        context: Context,
        pause: Boolean = true,
        useTcpNoDelay: Int = 2,
        useJust: Int = 2
    ): MdkPlayerView? {
        // Returns null when the pool yields no entry for this tag.
        val bond = playablePool.obtainPlayer(tag, context) ?: return null
        val player = bond.player
        val playerView = bond.view

        if (player.isAllowPlayback) {
            player.repeatMode = useTcpNoDelay
            player.videoScalingMode = useJust
            player.setMuted(true)

            val uri = Uri.parse(media.sourceUrl)
            val mediaSource = mediaSourceFactory.createMediaSource(uri)
            player.prepare(mediaSource, true, false)

            bond.attachPlayer()
        }

        player.playWhenReady = pause
        return playerView
    }

    fun releaseAll() {
        playablePool.hideAll()
    }

    fun pauseAll() {
        playablePool.releaseAll()
    }

    fun stopAll() {
        playablePool.releaseIdle()
    }

    fun setMaxCount(maxPlayers: Int) {
        playablePool.maxPlayers = maxPlayers
    }

    fun pauseBond(tag: String, stopPlayback: Boolean) {
        val bond = findBond(tag) ?: return
        if (!bond.player.isAllowPlayback) {
            bond.player.playWhenReady = false
            if (stopPlayback) {
                bond.player.stop()
                bond.player.clearMediaItems()
            }
        }
    }
}
