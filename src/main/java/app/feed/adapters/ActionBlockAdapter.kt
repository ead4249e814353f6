/*
 * Binds a post's action-block view state into a list row. The controller inflates the row from
 * FeedActionViewBinding. Each bind hands both click listeners to the root view, then passes it the
 * state and the row's current adapter position.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.PostActionViewState
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.ui.binding6.FeedActionViewBinding
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `is`.mdk.app.cf_posts.feed.view.FeedActionView
import callbacks.ClickCallbacks
import callbacks.ItemActionCallbacks

class ActionBlockAdapter(
		private val clickListener: ItemActionCallbacks,
		private val feedClickListener: ClickCallbacks,
) : BindingDelegate<PostActionViewState, ActionBlockAdapter.ActionViewHolder>() {

	override fun createViewHolder(parent: ViewGroup): ActionViewHolder {
		return ActionViewHolder(FeedActionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	/**
	 * The id is built from the post id, so rows for the same post share an id; a null item or post
	 * gives the suffix "null".
	 */
	override fun getItemId(item: PostActionViewState?): String = "ActionBlockController${item?.post?.id}"

	inner class ActionViewHolder(binding: FeedActionViewBinding)
		: ItemController<PostActionViewState>(binding.root) {

		override fun bind(actionViewState: PostActionViewState) {
			(itemView as FeedActionView).apply {
				actionClickListener = clickListener
				commentClickListener = feedClickListener
				bindState(actionViewState, this@ActionViewHolder.adapterPosition)
			}
		}
	}
}
