/*
 * When invoked, it first dismisses the held confirm dialog and then asks the view's presenter to
 * open tag selection.
 */
package `is`.mdk.app.f_new_post.new_post

import app.dialog.ConfirmDialog

class ConfirmAndRefreshAction(
    private val confirmDialog: ConfirmDialog,
    private val view: NewPostActivityView
) : () -> Unit {
    override fun invoke() {
        confirmDialog.dismiss()
        view.presenter().openTagSelection()
    }
}
