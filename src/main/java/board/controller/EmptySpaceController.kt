package board.controller

import adapter.SimpleItemController
import android.view.LayoutInflater
import android.view.ViewGroup
import app.board.layout.RootViewBinding
import item.ItemModel
import viewholder.ItemHolder

class EmptySpaceController : SimpleItemController<EmptySpaceController.EmptySpaceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): EmptySpaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the adapter attaches the view itself.
        val binding = RootViewBinding.inflate(inflater, parent, false)
        return EmptySpaceViewHolder(binding)
    }

    /**
     * A constant key, so every empty-space item counts as the same item.
     */
    override fun getKey(item: ItemModel<EmptySpaceViewHolder>): String {
        return "BoardEmptySpaceController"
    }

    inner class EmptySpaceViewHolder(binding: RootViewBinding) : ItemHolder(binding.root)
}
