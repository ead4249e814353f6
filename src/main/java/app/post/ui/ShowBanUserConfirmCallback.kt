/*
 * Passes a poster id to the fragment view's showBanUserInBoardConfirmDialog.
 */
package app.post.ui

internal class ShowBanUserConfirmCallback(
    private val receiver: PostFragmentView
) : (Long) -> Unit {
    override fun invoke(posterId: Long) {
        receiver.showBanUserInBoardConfirmDialog(posterId)
    }
}
