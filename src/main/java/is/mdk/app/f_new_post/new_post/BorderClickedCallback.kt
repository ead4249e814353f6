/*
 * Forwards a Long key and a Boolean from a border click unchanged to the presenter's
 * moveMediaItem.
 */
package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class BorderClickedCallback(
    private val presenter: NewPostPresenter
) : Function2<Long, Boolean, Unit> {

    override fun invoke(p1: Long, p2: Boolean) {
        presenter.moveMediaItem(p1, p2)
    }
}
