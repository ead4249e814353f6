/*
 * Logs the confirm dialog's screen view, then asks the view's presenter to close without saving,
 * in that order.
 */
package `is`.mdk.app.f_new_post.new_post

import app.dialog.ConfirmDialog
import kotlin.jvm.functions.Function0

internal class DismissSheetAction(
    private val dialog: ConfirmDialog,
    private val view: NewPostActivityView
) : Function0<Unit> {

    override fun invoke() {
        dialog.logScreenView()
        view.presenter.closeWithoutSaving()
    }
}
