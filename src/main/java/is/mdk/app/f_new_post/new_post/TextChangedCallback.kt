/*
 * Sends the string and the Long key to the presenter's updateMediaText in the same order it
 * receives them.
 */
package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class TextChangedCallback(
    private val presenter: NewPostPresenter
) : Function2<String, Long, Unit> {

    override fun invoke(p1: String, p2: Long) {
        presenter.updateMediaText(p1, p2)
    }
}
