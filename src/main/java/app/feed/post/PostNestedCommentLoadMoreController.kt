/*
 * Binds a pair of reply count and parent comment id to a row showing a plural reply-count text.
 * Tapping the text swaps it for a loader and passes the parent id to the callback. Every bind
 * restores the text state first.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.LoadingBinding
import app.post2.PluralIds

class PostNestedCommentLoadMoreController( // "load more comments" button click handler
    private val onLoadMoreCommentsAction: (Long) -> Unit,
) : ru.surfstudio.android.easyadapter.controller.BindableItemController<Pair<Int, Long>, PostNestedCommentLoadMoreController.NestedLoadMoreViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(item: Pair<Int, Long>): String {
        // The id comes from the pair's hashCode. The same count and parent id give the same id,
        // while a changed count gives a different one.
        return item.hashCode().toString() + "PostNestedCommentLoadMoreController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): NestedLoadMoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LoadingBinding.inflate(inflater, parent, false)
        return NestedLoadMoreViewHolder(binding)
    }

    inner class NestedLoadMoreViewHolder(private val binding: LoadingBinding) :
        ru.surfstudio.android.easyadapter.holder.BindableViewHolder<Pair<Int, Long>>(binding.getRoot()) {

        /**
         * Binds data to the ui
         */
        override fun bind(data: Pair<Int, Long>) {
            val commentsCount: Int = data.first
            val parentCommentId: Long = data.second

            binding.text.setVisibility(View.VISIBLE)
            binding.loader.smoothToHide()
            // getQuantityString picks the plural form from commentsCount and also formats the
            // count into it. For example, a count of 3 selects the "other" form in English with 3
            // inserted.
            binding.text.setText(
                itemView.resources.getQuantityString(
                    PluralIds.replyCount,
                    commentsCount,
                    commentsCount
                )
            )

            binding.text.setOnClickListener {
                binding.text.setVisibility(View.GONE)
                binding.loader.smoothToShow()
                onLoadMoreCommentsAction(parentCommentId)
            }
        }
    }
}
