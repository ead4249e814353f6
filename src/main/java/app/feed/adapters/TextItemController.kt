/*
 * Binds a post's text block in a feed list. The holder sets the feed callback and the link
 * callback on the binding's root view, then passes it the state together with the holder's adapter
 * position. The position is read at bind time, so the view gets whatever slot the holder fills on
 * that pass.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.PostTextItemViewState
import app.ui.binding6.FeedTextBinding
import callbacks.ClickCallbacks
import callbacks.LinkCallbacks
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class TextItemController(
    val feedClickListener: ClickCallbacks,
    val onLinkClickListener: LinkCallbacks
) :
    BindingDelegate<PostTextItemViewState, TextItemController.TextItemViewHolder>() {

    /**
     * The id is built from the state's hashCode, so a state whose hashCode changes is given a
     * different id.
     */
    override fun getItemId(item: PostTextItemViewState?): String = "TextItemController${item?.hashCode()}"

    override fun createViewHolder(parent: ViewGroup?): TextItemViewHolder =
        TextItemViewHolder(
            FeedTextBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    inner class TextItemViewHolder(private val binding: FeedTextBinding) :
        ItemController<PostTextItemViewState>(binding.root) {

        // Inside with, bind resolves to the root view's bind(state, adapterPosition), not this holder's
        // one-argument bind.
        override fun bind(textViewState: PostTextItemViewState) {
            with(binding.root) {
                clickListener = feedClickListener
                linkClickListener = onLinkClickListener
                // adapterPosition is read from the holder at this moment and passed on unchanged.
                bind(textViewState, adapterPosition)
            }
        }
    }
}
