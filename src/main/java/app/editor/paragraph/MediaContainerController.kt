/*
 * Shows one media item in a row whose height follows the item's aspect ratio at full screen width.
 * Listeners on the media view, cover image and icon image are attached once per holder and read
 * the item saved by the latest bind. A video whose load state is loadFeature is not bound to the
 * media view; its media frame is hidden and the empty frame is shown in its place.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mediacontrols.MediaItemUi
import app.screen.MediaBinding
import app.view.getDisplayMetrics2
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import `is`.mdk.app.base_ui.widget.media.MediaView
import loadstate.LoadStates
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class MediaContainerController(private val onAddPhotoClick: () -> Unit,
                               private val onDeletePhotoClick: (mediaId: Long) -> Unit,
                               private val onFocusChangeListener: (mediaId: Long, hasFocus: Boolean) -> Unit,
                               private val onMediaLoadedListener: () -> Unit,
                               private val onRefreshImageListener: (mediaItem: MediaItemUi, isVisible: Boolean) -> Unit) :
        BindingDelegate<MediaItemUi, MediaContainerController.MediaContainerViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): MediaContainerViewHolder {
        val binding = MediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaContainerViewHolder(binding)
    }

    /**
     * Ids are built from the item's position rather than its media id, so an item that moves gets
     * a new id, e.g. "MediaContainerItemController2".
     */
    override fun getItemId(mediaItemUi: MediaItemUi): String {
        return "MediaContainerItemController${mediaItemUi.position}"
    }

    inner class MediaContainerViewHolder(private val binding: MediaBinding) :
            ItemController<MediaItemUi>(binding.root) {

        private val mediaView: MediaView = binding.newPostImageContainer

        /**
         * Set in bind, and the focus and delete listeners pass its position as their mediaId
         * argument.
         */
        private lateinit var mediaItemUi: MediaItemUi

        init {
            bindListeners()
        }

        private fun bindListeners() {
            mediaView.onFocusChangeAction = {
                onFocusChangeListener.invoke(mediaItemUi.position, it)
            }
            // The refresh callback always receives true as isVisible.
            mediaView.onRefreshAction = {
                onRefreshImageListener.invoke(it, true)
            }
            // Assigned without a wrapper, so the media view calls the controller's listener
            // directly.
            mediaView.onMediaLoadedAction = onMediaLoadedListener
            binding.coverImage.setOnClickListener { onAddPhotoClick.invoke() }
            binding.iconImage.setOnClickListener { onDeletePhotoClick.invoke(mediaItemUi.position) }
        }

        override fun bind(mediaItemUi: MediaItemUi) {
            this.mediaItemUi = mediaItemUi

            setHeightByAspect(mediaItemUi.aspectRatio)

            // Only a video in the loadFeature state is hidden, and images are always bound.
            val hideMediaAsset = mediaItemUi.mediaItem.isVideo && mediaItemUi.loadState == LoadStates.loadFeature

            // When the item is hidden, the media view is left as the last bind set it, and only
            // its frame is hidden.
            if (!hideMediaAsset) {
                mediaView.bind(this.mediaItemUi)
            }

            binding.mediaContainer.visibility = if (hideMediaAsset) View.GONE else View.VISIBLE
            binding.emptyContainer.visibility = if (hideMediaAsset) View.VISIBLE else View.GONE
        }

        private fun setHeightByAspect(aspectRatio: Float) {
            // For example, a screen width of 1080 px and an aspect ratio of 1.5 give a height of
            // 720.
            val height = (getDisplayMetrics2().widthPixels / aspectRatio).toInt()

            itemView.layoutParams.apply {
                // The top and bottom padding are added so that the content area between them, not
                // the whole row, gets the computed height.
                this.height = height + itemView.paddingTop + itemView.paddingBottom
            }.also {
                // Assigning layoutParams back makes the view request a new layout, which changing
                // the height field alone does not.
                itemView.layoutParams = it
            }
        }
    }
}

// The views of MediaBinding, under the names this controller gives them.
private val MediaBinding.newPostImageContainer get() = mediaView
private val MediaBinding.mediaContainer get() = topFrame
private val MediaBinding.emptyContainer get() = bottomFrame
