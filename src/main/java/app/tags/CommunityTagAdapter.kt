/*
 * Binds tags into frame rows, each holding one PopularTagWidgetView that is built when the holder
 * is created and wired to the click and subscription callbacks. Binding only passes the tag, the
 * counter mode and whether subscribing is offered to that view, which does the rendering.
 */
package app.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding3.FrameItemBinding
import `is`.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetView
import `is`.mdk.app.domain.tag.Tag
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class CommunityTagAdapter(
    private val onTagClickedAction: (Tag) -> Unit,
    private val onSubscribe: ((Tag) -> Unit)? = null,
    private val onUnsubscribe: ((Tag) -> Unit)? = null,
    private val counterMode: CounterMode
) : BindingDelegate<Tag, CommunityTagAdapter.CommunityTagViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CommunityTagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CommunityTagViewHolder(FrameItemBinding.inflate(inflater, parent, false))
    }

    /**
     * The id and hash include subscription, trend and coin threshold, so a change in any of them
     * makes the row count as a different item.
     */
    override fun getItemHash(tag: Tag): String =
        "CommunityItemController${tag.id}${tag.isSubscribed}${tag.isTrend}${tag.minCoinsToPost}"

    override fun getItemId(tag: Tag): String =
        "CommunityItemController${tag.id}${tag.isSubscribed}${tag.isTrend}${tag.minCoinsToPost}"

    inner class CommunityTagViewHolder(binding: FrameItemBinding) : ItemController<Tag>(binding.root) {

        /**
         * The widget is built in code and added to the inflated root, and the cast requires that
         * root to be a ViewGroup.
         */
        private val tagView: PopularTagWidgetView = PopularTagWidgetView(binding.root.context).apply {
            onTagClickedAction = this@CommunityTagAdapter.onTagClickedAction
            onSubscribeAction = onSubscribe
            onUnsubscribeAction = onUnsubscribe

            (binding.root as ViewGroup).addView(this)
        }

        override fun bind(newTag: Tag) {
            // Subscribing is offered only when both callbacks were given; one alone counts as
            // unavailable.
            val isSubscriptionAvailable = onSubscribe != null && onUnsubscribe != null
            tagView.bindTag(newTag, counterMode, isSubscriptionAvailable)
        }
    }
}
