/*
 * Keeps a fixed enabled flag and a settable selected flag behind FlagStateSource, plus a public
 * timestamp. No constructor argument has a default.
 */
package app.flags2

import app.flags.FlagStateSource
import app.userevents.MutePerformedEvent

class TimestampedFlagState(
    private val enabled: Boolean,
    private var selected: Boolean,
    val timestamp: Long
) : MutePerformedEvent(), FlagStateSource {

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isEnabled(): Boolean = enabled

    override fun isSelected(): Boolean = selected
}
