/*
 * Takes the tag chosen for a post. The dialog passes null to clear it.
 */
package ui.tagchooser

import app.post.Post
import `is`.mdk.app.domain.tag.Tag

interface TagChooserPresenter {
    fun applyTag(post: Post, tag: Tag?)
}
