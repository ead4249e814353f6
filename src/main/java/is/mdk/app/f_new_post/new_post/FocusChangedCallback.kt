/*
 * Relays a Long key and a Boolean flag unchanged to the presenter's onMediaSelectionChanged.
 */
package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class FocusChangedCallback(
    private val presenter: NewPostPresenter
) : Function2<Long, Boolean, Unit> {

    override fun invoke(p1: Long, p2: Boolean) {
        presenter.onMediaSelectionChanged(p1, p2)
    }
}
