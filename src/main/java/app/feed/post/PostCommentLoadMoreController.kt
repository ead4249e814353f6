package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.LoadingFooterBinding
import app.post2.ResIds

class PostCommentLoadMoreController( // "load more comments" button click handler
    private val onLoadMoreCommentsAction: () -> Unit,
) : r30.b_2<Long, PostCommentLoadMoreController.CommentLoadMoreViewHolder>() {

    // unique not null identifier for this item
    override fun l(item: Long): String {
        // The key is the id's hash plus the class name, so it stays apart from other controllers'
        // keys for the same number.
        return item.hashCode().toString() + "PostCommentLoadMoreController"
    }

    // binds the given layout type and returns its holder
    override fun b(parent: ViewGroup): CommentLoadMoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LoadingFooterBinding.inflate(inflater, parent, false)
        return CommentLoadMoreViewHolder(binding)
    }

    inner class CommentLoadMoreViewHolder(private val binding: LoadingFooterBinding) :
        x30.b_2<Long>(binding.getRoot()) {

        /**
         * Binds data to the ui
         */
        override fun a0(item: Long) {
            // Rebinding resets the button and loader, undoing the state left by a previous click
            // on this recycled holder.
            binding.commentShowMoreBtn.setVisibility(View.VISIBLE)
            binding.loadingIndicator.smoothToHide()
            binding.commentShowMoreBtn.setText(itemView.resources.getString(ResIds.loadMoreComments))

            // The button is hidden as soon as it is tapped, so it cannot be tapped again before
            // the next bind.
            binding.commentShowMoreBtn.setOnClickListener {
                binding.commentShowMoreBtn.setVisibility(View.GONE)
                binding.loadingIndicator.smoothToShow()
                // No id is passed; the caller decides which page of comments to load.
                onLoadMoreCommentsAction()
            }
        }
    }
}
