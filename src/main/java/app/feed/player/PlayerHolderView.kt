/*
 * Builds Playable on a container view. Stopping calls stopPlayer and then clears the container.
 * Releasing attaches the view from createPlayerView. Both happen only when the media config has
 * animation. Implementers supply stopPlayer and createPlayerView, and the defaults pass them the
 * holder's own videoId and playerConfig.
 */
package app.feed.player

import android.view.ViewGroup
import `in`.Media
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

interface PlayerHolderView : Playable {

    val container: ViewGroup
    val videoId: String
    val playerConfig: Media

    /**
     * A holder plays when its media is animated (a video or a gif).
     */
    override fun isPlaying(): Boolean = isAnimationEnabled()

    override fun stop(animate: Boolean) = detachPlayerView(animate)

    /**
     * Here release means attaching a player view, not freeing one.
     */
    override fun release() = attachPlayerView()

    fun stopPlayer(videoId: String, animate: Boolean)

    fun createPlayerView(videoId: String, playerConfig: Media): MdkPlayerView?

    fun getPlayerConfigValue(): String = playerConfig.code

    fun isAnimationEnabled(): Boolean = playerConfig.hasAnimation()

    fun attachPlayerView() {
        if (isPlaying()) {
            val playerView = createPlayerView(videoId, playerConfig) ?: return
            // The empty-container check means a repeated release never adds a second player view.
            if (container.childCount == 0) {
                container.addView(playerView)
            }
        }
    }

    fun detachPlayerView(animate: Boolean) {
        if (isPlaying()) {
            stopPlayer(videoId, animate)
            container.removeAllViews()
        }
    }

}
