/*
 * Forwards three scroll integers unchanged and in order to the presenter's onScrolled.
 */
package app.feed

internal class OnScrolledReference(private val presenter: FeedPresenter) : (Int, Int, Int) -> Unit {
    override fun invoke(one: Int, two: Int, three: Int) =
        presenter.onScrolled(one, two, three)
}
