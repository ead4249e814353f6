/*
 * Callback pair for a primary and a secondary action.
 */
package app.dragdrop

interface ActionListener {

    fun onPrimaryAction()

    fun onSecondaryAction()

}
