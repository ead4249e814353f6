/*
 * Mutable render state for the tag widget: the tag and a pending flag.
 */
package `is`.mdk.app.cf_tags.widget.post_tag

import `is`.mdk.app.domain.tag.Tag
import state.BaseState

data class PostTagWidgetModel(
        var tag: Tag = Tag()
) : BaseState() {
    var pending: Boolean = false
}
