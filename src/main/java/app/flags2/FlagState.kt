/*
 * Holds a fixed enabled flag and a settable selected flag behind FlagStateSource, along with a
 * feed id. Both flags default to false.
 */
package app.flags2

import app.flags.FlagStateSource
import app.userevents.MutePerformedEvent

class FlagState(
    private val enabled: Boolean = false,
    private var selected: Boolean = false,
    private val feedId: Long
) : MutePerformedEvent(), FlagStateSource {
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isEnabled(): Boolean = enabled

    override fun isSelected(): Boolean = selected
}
