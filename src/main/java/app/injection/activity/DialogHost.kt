/*
 * Callback for a component receiving MuteUserConfirmDialogFragment once that fragment is created.
 */
package app.injection.activity

interface DialogHost {
    fun onDialogReady(fragment: MuteUserConfirmDialogFragment)
}
