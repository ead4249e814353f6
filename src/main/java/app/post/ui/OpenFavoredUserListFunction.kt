/*
 * Exposes the presenter's favored-user list screen opener as a no-argument callback.
 */
package app.post.ui

class OpenFavoredUserListFunction(private val presenter: PostDetailPresenter) : Function0<Unit> {
    override operator fun invoke() {
        presenter.openFavoredUserListScreen()
    }
}
