/*
 * Wraps the presenter as a two-argument function so callers can pass a Long and a string list
 * straight to addParagraphs.
 */
package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class AddNewParagraphsCallback(
    private val presenter: NewPostPresenter
) : Function2<Long, List<String>, Unit> {

    override fun invoke(p1: Long, p2: List<String>) {
        presenter.addParagraphs(p1, p2)
    }
}
