/*
 * Feeds photo tiles and an add tile to a list, picks each view type from the item's isAddItem flag
 * and diffs through PhotoDiffCallback. Stable ids come from each item's id, so ids must be unique
 * within the list. Full binds go only to photo tiles. A Bundle payload carrying a state updates
 * just that tile's state views, and the add tile needs no binding because its holder sets its
 * click once.
 */
package imagepost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.screen.FrameBinding
import app.screen.LoadingStatusBinding
import `is`.mdk.app.f_new_post.new_post.imagepost.model.PhotoUi
import loadstate2.UploadState as PhotoState

internal class PhotosAdapter(
        private val onUploadPhotoClick: () -> Unit,
        private val onPhotoRemoveClick: (Long) -> Unit,
        private val onPhotoReloadClick: (Long) -> Unit
) : ListAdapter<PhotoUi, ViewHolder>(PhotoDiffCallback) {

    private companion object {
        const val VIEW_TYPE_PHOTO_ADD = 0
        const val VIEW_TYPE_PHOTO_ITEM = 1
        /**
         * Must match the key that PhotoDiffCallback puts into its payload Bundle.
         */
        const val PAYLOAD_STATE = "payload_state"
    }

    init {
        // Stable ids must be set before any observer registers, which is why this happens in init.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun getItemViewType(position: Int): Int {
        return if (!getItem(position).isAddItem) VIEW_TYPE_PHOTO_ITEM else VIEW_TYPE_PHOTO_ADD
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (!item.isAddItem) {
            (holder as PhotoViewHolder).run { bind(item) }
        }
    }

    // A state payload only refreshes the state views of a photo item.
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is read, so when several updates are merged the newest state wins;
        // a Bundle without the state key causes no rebind at all.
        if (!payloads.isNullOrEmpty() && payloads.last() is Bundle) {
            (payloads.last() as Bundle).let { bundle ->
                if (bundle.containsKey(PAYLOAD_STATE)) {
                    val state = bundle.getSerializable(PAYLOAD_STATE) as PhotoState
                    if (getItemViewType(position) == VIEW_TYPE_PHOTO_ITEM) {
                        (holder as PhotoViewHolder).showState(state)
                    }
                }
            }
        } else {
            // Empty or non-Bundle payloads fall through to the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PHOTO_ADD -> {
                AddPhotoViewHolder(
                        FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        onUploadPhotoClick
                )
            }
            VIEW_TYPE_PHOTO_ITEM -> {
                PhotoViewHolder(
                        LoadingStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        onPhotoRemoveClick,
                        onPhotoReloadClick
                )
            }
            else -> throw IllegalStateException("Incorrect ViewType")
        }
    }
}
