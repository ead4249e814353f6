/*
 * Shows gallery items in a RecyclerView, diffed by GalleryDiffCallback, and builds each row as an
 * ImageViewHolder that gets the camera and image click callbacks. A change that affects only the
 * selection arrives as a Bundle payload and updates just the selection marker instead of binding
 * the whole item.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.image.ImageItem
import app.screen.GroupLayoutBinding

class GalleryAdapter(
    private val onCameraClick: () -> Unit,
    private val onImageSelected: (imagePos: Int) -> Unit
) : ListAdapter<ImageItem, ImageViewHolder>(GalleryDiffCallback) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without a Bundle payload the call falls back to a full bind of the item.
        if (payloads.isEmpty() || payloads.first() !is Bundle) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (payloads.first() as Bundle).apply {
                when {
                    // The key must equal the one GalleryDiffCallback writes; a Bundle without that
                    // key changes nothing.
                    containsKey(PAYLOAD_SELECTED_NUMBER) -> holder.updateSelection(getInt(PAYLOAD_SELECTED_NUMBER))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(
            GroupLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onCameraClick, onImageSelected
        )

    companion object {
        private const val PAYLOAD_SELECTED_NUMBER = "payload_selected"
    }
}
