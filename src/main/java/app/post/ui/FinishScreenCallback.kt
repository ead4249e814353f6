/*
 * Takes no arguments and calls the presenter's finish when invoked.
 */
package app.post.ui

internal class FinishScreenCallback(
    private val receiver: PostDetailPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}
