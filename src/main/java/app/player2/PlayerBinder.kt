/*
 * Binder that pairs player events with the settings holder but draws nothing for any event.
 */
package app.player2

import app.binding.ComponentBinder
import playerevent.PlayerEvent

class PlayerBinder() : ComponentBinder<PlayerEvent, AutoPlaybackSettings> {
    override fun render(holder: AutoPlaybackSettings, event: PlayerEvent) {
        // Events need no rendering here.
    }

}
