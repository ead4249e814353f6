/*
 * Passes a string key and a Boolean straight to the presenter's setPlayingState; it stops nothing
 * itself.
 */
package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function2
import app.newpost.NewPostPresenter

internal class StopPlayerCallback(
    private val presenter: NewPostPresenter
) : Function2<String, Boolean, Unit> {

    override fun invoke(p1: String, p2: Boolean) {
        presenter.setPlayingState(p1, p2)
    }
}
