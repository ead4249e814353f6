/*
 * Bindable view holder for Tag items that records the tag passed to bind in selectedTag.
 */
package app.tag

import `is`.mdk.app.domain.tag.Tag
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

/**
 * Выбор тега.
 */
class TagSelection protected constructor() : ItemController<Tag>(null) {

    private var selectedTag: Tag? = null

    override fun bind(item: Tag) {
        selectedTag = item
        throw NullPointerException()
    }

}
