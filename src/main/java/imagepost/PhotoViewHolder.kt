/*
 * Shows one photo tile: bind stores the photo's media id, loads its image and applies its upload
 * state. Clicks on the icon view and the content layout report that stored id to the remove and
 * reload callbacks, so they act on whichever photo was last bound. showState can also be called
 * alone for state-only updates.
 */
package imagepost

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.screen.LoadingStatusBinding
import `in`.MediaItem
import `is`.mdk.app.f_new_post.new_post.imagepost.model.PhotoUi
import loadstate2.UploadState as PhotoState
import request.ImageLoader

internal class PhotoViewHolder(
        private val binding: LoadingStatusBinding,
        private val onPhotoRemoveClick: (id: Long) -> Unit,
        private val onPhotoReloadAction: (id: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays 0 until the first bind.
     */
    private var photoId: Long = 0

    init {
        binding.iconView.setOnClickListener { onRemoveClicked(it) }
        binding.contentLayout.setOnClickListener { onReloadClicked(it) }
    }

    private fun onRemoveClicked(ignored: View) {
        onPhotoRemoveClick(photoId)
    }

    private fun onReloadClicked(ignored: View) {
        onPhotoReloadAction(photoId)
    }

    fun bind(photo: PhotoUi) {
        photoId = photo.mediaItem.id
        loadImage(photo.mediaItem)
        showState(photo.state)
    }

    // Prefers the source URL and falls back to the local file path.
    private fun loadImage(media: MediaItem) {
        // An empty source URL makes the loader use the file path; if both are missing, the URL is
        // an empty string.
        val path = media.imageFilePath ?: ""
        val url = media.sourceUrl.ifEmpty { path }
        ImageLoader.with(binding.root.context)
                .url(url)
                .clear(binding.arrowView)
    }

    fun showState(state: PhotoState) {
        // Only LOADING shows the indicator and only FAILURE shows the content layout used for
        // reload; any other state hides both.
        binding.loadingIndicator.isVisible = state == PhotoState.LOADING
        binding.contentLayout.isVisible = state == PhotoState.FAILURE
    }
}
