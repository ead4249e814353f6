package commentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.comment.Comment
import `is`.mdk.app.R
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

/**
 * One comment of a user's comment list: its text, date and rating. A click opens the comment in
 * its post: the listener gets the post id and the comment id.
 */
class CommentItemController(
    private val onCommentClick: (postId: Long, commentId: Long) -> Unit
) : BindableItemController<Comment, CommentItemController.Holder>() {

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_comment, parent, false) as ViewGroup)

    override fun getItemId(data: Comment): String = data.id.toString()

    inner class Holder(root: ViewGroup) : BindableViewHolder<Comment>(root) {

        private val text: TextView = root.findViewById(R.id.profile_comment_text)
        private val date: TextView = root.findViewById(R.id.profile_comment_date)
        private val rating: TextView = root.findViewById(R.id.profile_comment_rating)

        override fun bind(data: Comment) {
            text.text = data.text
            date.text = data.dateCreated
            rating.text = data.rate.rating.toString()
            itemView.setOnClickListener { onCommentClick(data.postId, data.id) }
        }
    }
}
