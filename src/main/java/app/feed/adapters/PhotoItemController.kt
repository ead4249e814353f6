package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.PostPhotoItemViewState
import app.ui.binding6.FeedThumbnailBinding
import callbacks.ClickCallbacks
import delegate.BindingDelegate
import holder.ItemController

class PhotoItemController(val feedClickListener: ClickCallbacks) :
    BindingDelegate<PostPhotoItemViewState, PhotoItemController.PhotoItemViewHolder>() {


    /**
     * The key uses the state's hashCode, so equal-hashing photo states produce the same key.
     */
    override fun itemKey(item: PostPhotoItemViewState?): String = "PhotoItemController${item?.hashCode()}"

    override fun createViewHolder(parent: ViewGroup?): PhotoItemViewHolder =
        PhotoItemViewHolder(
            FeedThumbnailBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    inner class PhotoItemViewHolder(private val binding: FeedThumbnailBinding) :
        ItemController<PostPhotoItemViewState>(binding.root) {

        override fun bind(data: PostPhotoItemViewState) {
            // The listener is set before bindViewState and reassigned on each bind, so reused
            // holders never keep an old one.
            binding.root.clickListener = feedClickListener
            binding.root.bindViewState(data)
        }
    }
}
