package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding3.CountersBinding
import app.post.Post
import extensions.setTextOrHide
import format.formatShortCount
import delegates.BindingDelegate
import holders.ItemController
import kotlin.math.roundToInt

public class PostInfoItemController : BindingDelegate<Post, PostInfoItemController.PostInfoViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): PostInfoViewHolder {
        val binding = CountersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PostInfoViewHolder(binding)
    }

    override fun getKey(post: Post): String {
        return "${post.id}PostInfoItemController"
    }

    public inner class PostInfoViewHolder(
        private val binding: CountersBinding,
    ) : ItemController<Post>(binding.root) {

        override fun bindItem(post: Post) {
            val viewsText = post.viewsCount.formatShortCount(itemView.context)
            // The views label is hidden when the formatted text is empty, while the comments label
            // always shows.
            binding.postInfoViewsCountTv.setTextOrHide(viewsText)

            binding.firstCountText.text = post.commentsCount.formatShortCount(itemView.context)

            // Any nonzero value, including a negative one, makes the label visible. Text is only
            // written for positive values.
            binding.postInfoMdkValueTv.isVisible = post.mdkTokenValue != 0F
            // A negative value leaves the visible label with whatever text it had before. Values
            // are rounded, so 2.5 shows as 3.
            if (post.mdkTokenValue > 0F){
                val tokens =  post.mdkTokenValue.roundToInt()
                binding.postInfoMdkValueTv.text =  tokens.toString()
            }

        }
    }
}
