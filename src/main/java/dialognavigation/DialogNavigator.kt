package dialognavigation

import component.ScreenComponent

/**
 * Opens the dialogs of a screen.
 */
interface DialogNavigator {

    /**
     * Shows the dialog fragment of the route under the route's tag.
     */
    fun showDialog(route: ScreenComponent)

    /**
     * The same as [showDialog]; most callers use this name.
     */
    fun show(route: ScreenComponent) = showDialog(route)

    /**
     * Dismisses the route's dialog, found by the route's tag, if it is shown.
     */
    fun close(route: ScreenComponent)
}
