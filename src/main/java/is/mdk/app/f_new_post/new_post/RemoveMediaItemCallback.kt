package `is`.mdk.app.f_new_post.new_post

import kotlin.jvm.functions.Function1
import app.newpost.NewPostPresenter

/**
 * Exposes removal as a Unit function, so the presenter's result cannot reach callers.
 */
internal class RemoveMediaItemCallback(
    private val presenter: NewPostPresenter
) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        // The Boolean result of removeMediaItem is ignored
        presenter.removeMedia(p1)
    }
}
