/*
 * Tells DiffUtil how gallery items compare: the same image path means the same item, and source
 * plus selection decide whether its content changed.
 */
package app.gallery

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import app.image.ImageItem
import app.image.ImageSource

object GalleryDiffCallback : DiffUtil.ItemCallback<ImageItem>() {

    override fun areItemsTheSame(
        oldItem: ImageItem,
        newItem: ImageItem
    ): Boolean =
        oldItem.imagePath == newItem.imagePath

    override fun areContentsTheSame(
        oldItem: ImageItem,
        newItem: ImageItem
    ): Boolean =
        oldItem.source == newItem.source && oldItem.selected == newItem.selected

    override fun getChangePayload(
        oldItem: ImageItem,
        newItem: ImageItem
    ): Any? =
        if (oldItem.source == ImageSource.GALLERY && newItem.source == ImageSource.GALLERY) {
            when {
                // Only a selection change between two gallery items yields a payload carrying the
                // new selection; any other change returns null, so the row is fully rebound.
                oldItem.selected != newItem.selected -> bundleOf(PAYLOAD_SELECTED_NUMBER to newItem.selected)
                else -> null
            }
        } else null

    private const val PAYLOAD_SELECTED_NUMBER = "payload_selected"
}
