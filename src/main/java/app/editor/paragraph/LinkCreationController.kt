/*
 * Shows a link-creation row for one media item, and a Boolean decides whether its trash icon is
 * visible. Each holder wires border clicks and drag starts once, at creation, and both read
 * dragItemId from the item saved by the latest bind. Each bind hands the item and the focus,
 * preview, delete and invalid-link callbacks to the inner link-creation view.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dragdrop.BorderClickable
import app.dragdrop.BorderDragTarget
import app.dragdrop.DragStartable
import mediacontrols.MediaItemUi
import app.screen.LinkCreationBinding
import ru.surfstudio.android.easyadapter.controller.DoubleBindableItemController as PairController
import ru.surfstudio.android.easyadapter.holder.DoubleBindableViewHolder as PairViewHolder

internal class LinkCreationController(
    private val onMakeLinkPreview: (MediaItemUi) -> Unit,
    private val onFocusChange: (mediaId: Long, hasFocus: Boolean) -> Unit,
    private val onDragStarted: (mediaId: Long) -> Unit,
    private val onDelete: (mediaId: Long) -> Unit,
    private val onBorderClicked: (mediaId: Long, isFocused: Boolean) -> Unit,
    private val onLinkInvalidAction: () -> Unit
) : PairController<MediaItemUi, Boolean, LinkCreationController.LinkCreationViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): LinkCreationViewHolder {
        val binding = LinkCreationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LinkCreationViewHolder(binding)
    }

    /**
     * The id holds the media id and the flag, so toggling trash visibility changes the id, e.g.
     * "LinkCreationItemController 7 true".
     */
    override fun getItemId(firstData: MediaItemUi, secondData: Boolean): String {
        return "LinkCreationItemController ${firstData.mediaItem.id} $secondData"
    }

    //-------------------------------------------------
    // View holder
    //-------------------------------------------------

    internal inner class LinkCreationViewHolder(
        private val binding: LinkCreationBinding
    ) : PairViewHolder<MediaItemUi, Boolean>(binding.root),
        BorderDragTarget,
        DragStartable,
        BorderClickable {

        /**
         * Set only by bind, and dragItemId reads it, so a border click or drag before the first
         * bind throws UninitializedPropertyAccessException.
         */
        private lateinit var mediaItemUi: MediaItemUi

        override val dragItemId: Long
            get() = mediaItemUi.mediaItem.id

        init {
            attachBorderClickListener(itemView) { onBorderClicked(dragItemId, it) }
            attachDragListener(binding.linkCreationView) { onDragStarted(dragItemId) }
        }

        override fun bind(firstData: MediaItemUi, secondData: Boolean) {
            mediaItemUi = firstData
            binding.linkCreationView.apply {
                setTrashIconVisible(secondData)
                mediaItemUi = firstData
                // The view's callback supplies (hasFocus, mediaId), and this lambda reorders them
                // into the controller's (mediaId, hasFocus).
                onFocusChangeAction = { hasFocus, mediaId -> onFocusChange(mediaId, hasFocus) }
                onMakeLinkPreviewAction = { onMakeLinkPreview(it) }
                onDeleteAction = { onDelete(it) }
                // The qualifier is needed because inside apply the view's own property of the same
                // name would be the target.
                onLinkInvalidAction = this@LinkCreationController.onLinkInvalidAction
                // A dragged item is drawn at 0.2 opacity and every other item at full opacity.
                alpha = if (this@LinkCreationViewHolder.mediaItemUi.isDragged) 0.2f else 1f
            }
        }
    }
}
