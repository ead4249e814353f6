/*
 * Shows a post's link item in a feed list by handing all drawing to the custom view at the root of
 * the inflated layout. The controller keeps both callbacks, and each bind gives them to that view
 * before passing it the state.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.PostLinkItemViewState
import app.ui.binding6.FeedLinkBinding
import `is`.mdk.app.cf_posts.feed.view.FeedLinkView
import callbacks.ClickCallbacks
import callbacks.LinkCallbacks
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class LinkItemController(
    private val feedClickListener: ClickCallbacks,
    private val linkClickListener: LinkCallbacks
) :
    BindingDelegate<PostLinkItemViewState, LinkItemController.LinkItemViewHolder>() {

    /**
     * The id is built from the state's hashCode, so a state whose hashCode changes is given a
     * different id.
     */
    override fun getItemId(item: PostLinkItemViewState?): String = "LinkItemController${item?.hashCode()}"

    override fun createViewHolder(parent: ViewGroup): LinkItemViewHolder =
        LinkItemViewHolder(
            FeedLinkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class LinkItemViewHolder(binding: FeedLinkBinding) :
        ItemController<PostLinkItemViewState>(binding.root) {

        override fun bind(data: PostLinkItemViewState) {
            // The cast requires the layout's root to be a FeedLinkView; any other root type throws
            // ClassCastException here.
            val linkView = itemView as FeedLinkView
            linkView.rateClickListener = feedClickListener
            linkView.clickListener = linkClickListener
            linkView.bindViewState(data)
        }
    }
}
