package app.editor.paragraph

import android.view.ViewGroup
import app.resources.BoardItemType
import delegates.ViewDelegate
import holders.LayoutViewHolder
import items.ItemInfo

/**
 * Shows a fixed empty-space layout and has no data to bind.
 */
class EmptySpaceController : ViewDelegate<EmptySpaceController.EmptySpaceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): EmptySpaceViewHolder {
        return EmptySpaceViewHolder(parent)
    }

    /**
     * Every item gets the same constant key.
     */
    override fun getItemKey(item: ItemInfo<EmptySpaceViewHolder>): String {
        return "SearchEmptySpaceController"
    }

    inner class EmptySpaceViewHolder(parent: ViewGroup) :
        LayoutViewHolder(parent, BoardItemType.emptySpace)
}
