/*
 * Tells the photos list which items match by id and which changed in state or image source, and
 * sends a state-only change as a Bundle payload so the adapter can skip a full rebind.
 */
package imagepost

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import `is`.mdk.app.f_new_post.new_post.imagepost.model.PhotoUi

internal object PhotoDiffCallback : DiffUtil.ItemCallback<PhotoUi>() {
    override fun areItemsTheSame(oldItem: PhotoUi, newItem: PhotoUi): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * A change in file path or source URL alone gets no payload, so the tile is fully rebound and
     * its image reloads.
     */
    override fun areContentsTheSame(oldItem: PhotoUi, newItem: PhotoUi): Boolean {
        return oldItem.state == newItem.state &&
                oldItem.mediaItem.imageFilePath == newItem.mediaItem.imageFilePath &&
                oldItem.mediaItem.sourceUrl == newItem.mediaItem.sourceUrl
    }

    // Only a state change is delivered as a partial update.
    override fun getChangePayload(oldItem: PhotoUi, newItem: PhotoUi): Any? {
        return if (oldItem.state != newItem.state) bundleOf(
                "payload_state" to newItem.state
        ) else null
    }
}
