/*
 * Opens the ban-user confirmation dialog on the fragment view for the given id.
 */
package app.post.ui

class ShowBanUserConfirmFunction(private val view: PostFragmentView) : Function1<Long, Unit> {
    override operator fun invoke(id: Long) {
        PostFragmentView.showBanUserInBoardConfirmDialogStatic(view, id)
    }
}
