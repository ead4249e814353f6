package app.useractivity

/**
 * Активити, в которой показывается нижний диалог
 */
interface BottomBehaviorHost {

    /**
     * Called from the dialog's toolbar navigation button.
     */
    fun onActionClick()
}
