/*
 * Lets list items be marked selected or unselected by the selection helpers.
 */
package app.selection

interface Selectable {
    fun setSelected(isSelected: Boolean)
}
