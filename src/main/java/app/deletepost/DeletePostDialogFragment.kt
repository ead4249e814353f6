/*
 * Shows a confirmation dialog for deleting a post and, when the positive button is pressed, hands
 * the post id to an injected DeletePostPresenter. The id comes from the fragment arguments under
 * the key DeletePostScreen writes. Injection in onCreate runs before onCreateDialog, so the
 * presenter is set by the time the button can be pressed.
 */
package app.deletepost

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import format.R

import dialog.BaseDialogFragment

import javax.inject.Inject

class DeletePostDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var presenter: DeletePostPresenter

    override fun getName() = "DeletePostDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenComponent(DeletePostInjector::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments and a missing key both yield 0L.
        val postId = arguments?.getLong("EXTRA_FIRST") ?: 0L

        return AlertDialog.Builder(requireContext(), theme)
            .setTitle(R.string.delete_post_title)
            .setPositiveButton(R.string.delete_post_action) { _, _ -> onDeleteConfirmed(postId) }
            .setNegativeButton(R.string.general_cancel, null)
            .create()
    }

    private fun onDeleteConfirmed(postId: Long) {
        presenter.deletePost(postId)
    }

}
