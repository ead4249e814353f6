/*
 * Binds a post's photo thumbnail in a feed list. The controller inflates the thumbnail layout, and
 * each bind gives the layout's root view the click callback first and the state second.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.state.PostPhotoItemViewState
import app.ui.binding6.FeedThumbnailBinding
import callbacks.ClickCallbacks
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class PhotoItemController(val feedClickListener: ClickCallbacks) :
    BindingDelegate<PostPhotoItemViewState, PhotoItemController.PhotoItemViewHolder>() {


    /**
     * The id is built from the state's hashCode, so a state whose hashCode changes is given a
     * different id.
     */
    override fun getItemId(item: PostPhotoItemViewState?): String = "PhotoItemController${item?.hashCode()}"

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

        // No cast is needed here, because the binding's root is already typed, so clickListener
        // and bindViewState resolve on it directly.
        override fun bind(data: PostPhotoItemViewState) {
            binding.root.clickListener = feedClickListener
            binding.root.bindViewState(data)
        }
    }
}
