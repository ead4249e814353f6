package app.flags

/**
 * A flag that can be enabled and, independently, selected.
 */
interface FlagStateSource {

    fun setSelected(selected: Boolean)

    fun isEnabled(): Boolean

    fun isSelected(): Boolean
}
