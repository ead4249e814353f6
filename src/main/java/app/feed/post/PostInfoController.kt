/*
 * Binds a post's counters into one list row: comments go to the first label, views to the second
 * and the token value to the third. createViewHolder inflates the counters layout without
 * attaching it to the parent, and the adapter then calls bind on the holder with each Post.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding3.CountersBinding
import app.post.Post
import app.view.setTextOrHide
import format.formatShortCount
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import kotlin.math.roundToInt

public class PostInfoController : BindingDelegate<Post, PostInfoController.PostInfoViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): PostInfoViewHolder {
        val binding = CountersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PostInfoViewHolder(binding)
    }

    override fun getItemId(post: Post): String {
        // The id is the post id with the controller name appended, so one post yields one stable
        // id for this row.
        return "${post.id}PostInfoItemController"
    }

    public inner class PostInfoViewHolder(
        private val binding: CountersBinding,
    ) : ItemController<Post>(binding.root) {

        override fun bind(post: Post) {
            val viewsText = post.viewsCount.formatShortCount(itemView.context)
            binding.secondCountText.setTextOrHide(viewsText)

            // The comment count is written straight to the label, with no hide step like the one
            // used for the views label.
            binding.firstCountText.text = post.commentsCount.formatShortCount(itemView.context)

            // Any nonzero value, including a negative one, makes the label visible. Text is
            // written for every nonzero value.
            binding.thirdCountText.isVisible = post.mdkTokenValue != 0F
            // A negative value is written like a positive one. Values
            // are rounded, so 2.5 shows as 3.
            if (post.mdkTokenValue != 0F){
                val tokens =  post.mdkTokenValue.roundToInt()
                binding.thirdCountText.text =  tokens.toString()
            }

        }
    }
}
