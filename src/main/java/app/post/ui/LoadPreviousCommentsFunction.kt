/*
 * Exposes the presenter's loading of earlier comments as a no-argument callback.
 */
package app.post.ui

class LoadPreviousCommentsFunction(private val presenter: PostDetailPresenter) : Function0<Unit> {
    override operator fun invoke() {
        presenter.loadPreviousComments()
    }
}
