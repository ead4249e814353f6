/*
 * Decides how the view shows the tag after a change, based on the post's editing flag and the new
 * tag.
 */
package `is`.mdk.app.f_new_post.new_post

import android.widget.LinearLayout
import app.newpost.ComposePostViewModel
import `is`.mdk.app.domain.tag.Tag

class TagChangeHandler(
    private val post: ComposePostViewModel,
    private val view: NewPostActivityView
) : (LinearLayout, Tag) -> Unit {
    override fun invoke(p1: LinearLayout, p2: Tag) {
        applyTagChange(p1, p2)
    }

    fun applyTagChange(p1: LinearLayout, p2: Tag) {
        // Editing comes first: the post's tag is shown even when the new tag equals a default
        // Tag(). The empty-tag view appears only when not editing.
        if (post.isEditing) {
            view.showTag(post)
        } else if (p2 == Tag()) {
            view.showEmptyTag()
        } else {
            view.showTag(post)
        }
    }
}
