/*
 * Supplies a fixed empty-space row for the list adapter. It creates a view holder from the
 * emptySpace layout type, and every item it handles reports the same constant id, so all such
 * items count as one entry.
 */
package app.editor.paragraph

import android.view.ViewGroup
import app.resources.BoardItemType
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as ViewDelegate
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as LayoutViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemInfo

class EmptySpaceController : ViewDelegate<EmptySpaceController.EmptySpaceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): EmptySpaceViewHolder {
        return EmptySpaceViewHolder(parent)
    }

    override fun getItemId(item: ItemInfo<EmptySpaceViewHolder>): String {
        return "SearchEmptySpaceController"
    }

    inner class EmptySpaceViewHolder(parent: ViewGroup) :
        LayoutViewHolder(parent, BoardItemType.emptySpace)
}
