/*
 * Binds a Long item to a footer row that shows a "load more comments" label. Tapping the label
 * hides it, shows the loading indicator and calls the supplied callback. Every bind resets the row
 * to the label state, so a reused holder becomes clickable again.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.LoadingFooterBinding
import app.post2.ResIds

class PostCommentLoadMoreController( // "load more comments" button click handler
    private val onLoadMoreCommentsAction: () -> Unit,
) : ru.surfstudio.android.easyadapter.controller.BindableItemController<Long, PostCommentLoadMoreController.CommentLoadMoreViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(item: Long): String {
        // The id is the item's hashCode followed by the class name, so footers with equal Long
        // values share one id.
        return item.hashCode().toString() + "PostCommentLoadMoreController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): CommentLoadMoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LoadingFooterBinding.inflate(inflater, parent, false)
        return CommentLoadMoreViewHolder(binding)
    }

    inner class CommentLoadMoreViewHolder(private val binding: LoadingFooterBinding) :
        ru.surfstudio.android.easyadapter.holder.BindableViewHolder<Long>(binding.getRoot()) {

        /**
         * Binds data to the ui
         */
        override fun bind(item: Long) {
            // Restores the idle state on each bind, undoing the switch to the loader made by the
            // click handler below.
            binding.messageText.setVisibility(View.VISIBLE)
            binding.loadingIndicator.smoothToHide()
            binding.messageText.setText(itemView.resources.getString(ResIds.loadMoreComments))

            // The callback takes no argument, so the bound Long value is never passed on when the
            // label is tapped.
            binding.messageText.setOnClickListener {
                binding.messageText.setVisibility(View.GONE)
                binding.loadingIndicator.smoothToShow()
                onLoadMoreCommentsAction()
            }
        }
    }
}
