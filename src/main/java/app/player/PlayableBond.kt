/*
 * Pairs a player with its view; attachPlayer assigns the player only when the view holds a
 * different one.
 */
package app.player

import app.audio.PlayerController
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

data class PlayableBond(
    var player: PlayerController,
    var view: MdkPlayerView
) {
    fun attachPlayer() {
        if (view.player != player) {
            view.player = player
        }
    }

    fun detachPlayer() {
        view.player = null
    }
}
