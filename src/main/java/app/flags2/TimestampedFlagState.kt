package app.flags2

import app.flags.FlagStateSource

/**
 * Same as FlagState, except the timestamp is public and has no defaults.
 */
class TimestampedFlagState(
    private val enabled: Boolean,
    private var selected: Boolean,
    val timestamp: Long
) : FlagStateSource {

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isEnabled(): Boolean = enabled

    override fun isSelected(): Boolean = selected
}
