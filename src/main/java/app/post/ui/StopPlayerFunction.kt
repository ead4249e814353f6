/*
 * Forwards a player URL and a flag to the presenter's stopPlayer, as a callback.
 */
package app.post.ui

class StopPlayerFunction(private val presenter: PostDetailPresenter) : Function2<String, Boolean, Unit> {
    override operator fun invoke(url: String, flag: Boolean) {
        return presenter.stopPlayer(url, flag)
    }
}
