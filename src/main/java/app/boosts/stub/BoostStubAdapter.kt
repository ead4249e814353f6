package app.boosts.stub

import android.view.ViewGroup
import android.widget.TextView
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder
import app.post.Post

/**
 * A post card of the profile's favorites carousel: it shows the post's title; a post is told
 * apart by its id.
 */
class BoostStubAdapter : BindingDelegate<Post, BoostStubAdapter.Holder>() {
    override fun getItemId(item: Post): String {
        return item.id.toString()
    }

    override fun createViewHolder(parent: ViewGroup) = Holder(TextView(parent.context))

    class Holder(private val titleView: TextView) : BindableViewHolder<Post>(titleView) {
        override fun bind(data: Post) {
            titleView.text = data.title
        }
    }
}
