/*
 * Dismisses the dialog first, then asks the fragment's presenter to vote on the post.
 */
package app.post.ui

import rocket.RocketDialogFragment

internal class RunActionAndRefreshAction(
    private val dialog: RocketDialogFragment,
    private val postFragment: PostFragmentView
) : () -> Unit {
    override
    fun invoke() {
        dialog.dismiss()
        postFragment.presenter.votePost()
    }
}
