/*
 * Exposes the presenter's like on the post as a no-argument callback.
 */
package app.post.ui

class RatePostLikeAction(private val presenter: PostDetailPresenter) : Function0<Unit> {
    override operator fun invoke() {
        presenter.ratePostWithLike()
    }
}
