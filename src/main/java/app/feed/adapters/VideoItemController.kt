/*
 * Shows a post's video item in a feed list. Each bind casts the holder's root view to
 * FeedVideoView, gives it the feed click callback and then passes the state to bindViewState. The
 * controller itself only inflates the layout and routes that single callback.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.PostVideoItemViewState
import app.ui.binding6.FeedVideoBinding
import `is`.mdk.app.cf_posts.feed.view.FeedVideoView
import callbacks.ClickCallbacks
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class VideoItemController(val feedClickListener: ClickCallbacks) :
    BindingDelegate<PostVideoItemViewState, VideoItemController.VideoItemViewHolder>() {

    /**
     * The id is built from the state's hashCode, so a state whose hashCode changes is given a
     * different id.
     */
    override fun getItemId(item: PostVideoItemViewState?): String = "VideoItemController${item?.hashCode()}"

    override fun createViewHolder(parent: ViewGroup): VideoItemViewHolder =
        VideoItemViewHolder(
            FeedVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class VideoItemViewHolder(binding: FeedVideoBinding) :
        ItemController<PostVideoItemViewState>(binding.root) {

        override fun bind(data: PostVideoItemViewState) {
            // The cast requires the layout's root to be a FeedVideoView; any other root type
            // throws ClassCastException here.
            val videoView = itemView as FeedVideoView
            videoView.clickListener = feedClickListener
            videoView.bindViewState(data)
        }
    }
}
