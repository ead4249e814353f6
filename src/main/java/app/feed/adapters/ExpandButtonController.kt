/*
 * Renders the row that lets a user expand a post in a feed list. The controller inflates a
 * titled-icon row for each holder, and binding only wires a click that passes the post id to the
 * injected callback; no field of the state is drawn into the row.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.ButtonExpandViewState
import app.ui.binding6.TitledIconRowBinding
import callbacks.ItemSelectCallback
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class ExpandButtonController(
    private val expandClickListener: ItemSelectCallback,
) :
    BindingDelegate<ButtonExpandViewState, ExpandButtonController.ExpandButtonViewHolder>() {

    /**
     * The id is the class name followed by postId, so a null item gives the suffix null.
     */
    override fun getItemId(item: ButtonExpandViewState?): String = "ExpandButtonController${item?.postId}"

    override fun createViewHolder(parent: ViewGroup?): ExpandButtonViewHolder =
        ExpandButtonViewHolder(
            TitledIconRowBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    inner class ExpandButtonViewHolder(private val binding: TitledIconRowBinding) :
        ItemController<ButtonExpandViewState>(binding.root) {

        override fun bind(data: ButtonExpandViewState) {
            // The listener is replaced on every bind, so a recycled row reports the id of the post
            // it currently shows.
            binding.root.setOnClickListener { expandClickListener.onItemSelected(data.postId) }
        }
    }
}
