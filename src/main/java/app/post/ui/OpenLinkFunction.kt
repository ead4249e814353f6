/*
 * Passes a link string to the presenter to open it, as a callback.
 */
package app.post.ui

class OpenLinkFunction(private val presenter: PostDetailPresenter) : Function1<String, Unit> {
    override operator fun invoke(link: String) {
        presenter.openLink(link)
    }
}
