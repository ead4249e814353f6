package `is`.mdk.app.f_new_post.new_post

import newpost.NewPostPresenter

/**
 * Forwards an item id and flag to the presenter while a drag moves.
 */
class DraggedRef(private val receiver: NewPostPresenter) : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) {
        return receiver.onDragged(p1, p2)
    }
}
