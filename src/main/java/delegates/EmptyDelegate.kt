package delegates

import android.view.ViewGroup
import android.widget.Space
import ru.surfstudio.android.easyadapter.controller.NoDataItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem

/**
 * The board search list's first row: an empty space above the sections.
 */
class EmptyDelegate : NoDataItemController<BaseViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(Space(parent.context))

    override fun getItemId(item: NoDataItem<BaseViewHolder>): String = "EmptyDelegate"
}
