/*
 * Specialises PlayerHolderView for a widget container. The widget supplies the id, and attaching
 * or detaching goes through the widget's own player-view methods rather than adding and removing
 * child views.
 */
package app.feed.player

import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView

interface WidgetPlayerHolder : PlayerHolderView {

    override val container: MdkPlayerWidgetView

    /** The tag the bound item gave the widget. */
    override val videoId: String get() = container.widgetTag

    override fun attachPlayerView() {
        if (isPlaying()) {
            val playerView: MdkPlayerView = createPlayerView(videoId, playerConfig) ?: return
            // The hasPlayerView guard stops a repeated release from attaching a second player
            // view.
            if (!container.hasPlayerView) {
                container.attachPlayerView(playerView)
            }
        }
    }

    override fun detachPlayerView(animate: Boolean) {
        if (isPlaying()) {
            stopPlayer(videoId, animate)
            container.detachPlayerView()
        }
    }

}
