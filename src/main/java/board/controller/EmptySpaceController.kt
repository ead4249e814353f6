/*
 * Supplies the list row for a no-data item: it inflates RootViewBinding into a holder with no bind
 * logic. Every such item returns the same fixed id.
 */
package board.controller

import ru.surfstudio.android.easyadapter.controller.NoDataItemController as SimpleItemController
import android.view.LayoutInflater
import android.view.ViewGroup
import app.board.layout.RootViewBinding
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemModel
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemHolder

class EmptySpaceController : SimpleItemController<EmptySpaceController.EmptySpaceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): EmptySpaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RootViewBinding.inflate(inflater, parent, false)
        return EmptySpaceViewHolder(binding)
    }

    override fun getItemId(item: ItemModel<EmptySpaceViewHolder>): String {
        // The id is a constant, so any two empty-space items get equal ids and are treated as the
        // same row.
        return "BoardEmptySpaceController"
    }

    inner class EmptySpaceViewHolder(binding: RootViewBinding) : ItemHolder(binding.root)
}
