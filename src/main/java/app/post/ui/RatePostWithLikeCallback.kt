/*
 * Takes no arguments and calls the presenter's ratePostWithLike when invoked.
 */
package app.post.ui

internal class RatePostWithLikeCallback(
    private val receiver: PostDetailPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.ratePostWithLike()
    }
}
