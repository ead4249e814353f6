/*
 * Binds events to a BoardSettingsState, but render leaves both the state and the event untouched.
 */
package app.board.settings

import app.binding.ComponentBinder
import events.Event

class BoardSettingsFeature : ComponentBinder<Event, BoardSettingsState> {

    override fun render(holder: BoardSettingsState, event: Event) {

    }
}
