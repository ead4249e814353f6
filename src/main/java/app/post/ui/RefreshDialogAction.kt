/*
 * Dismisses the held dialog when invoked and does nothing else.
 */
package app.post.ui

import rocket.RocketDialogFragment

internal class RefreshDialogAction(
    private val dialog: RocketDialogFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
