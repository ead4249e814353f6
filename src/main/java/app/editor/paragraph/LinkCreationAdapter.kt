/*
 * Shows link previews in the editor list: each holder passes its bound MediaItemUi to the preview
 * view and dims it while dragged. Border clicks, drag starts and focus changes go to the
 * constructor callbacks, keyed by media item id. bind must run before any of these fire.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.dragdrop.BorderClickable
import app.dragdrop.BorderDragTarget
import app.dragdrop.DragStartable
import app.screen.LinkPreviewBinding
import mediacontrols.MediaItemUi

internal class LinkCreationAdapter(
    private val onFocusChange: (Long, Boolean) -> Unit,
    private val onDragStarted: (Long) -> Unit,
    private val onBorderClicked: (Long, Boolean) -> Unit
) : BindingDelegate<MediaItemUi, LinkCreationAdapter.LinkViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) =
        LinkViewHolder(
            LinkPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class LinkViewHolder(private val binding: LinkPreviewBinding) :
        ItemController<MediaItemUi>(binding.root), BorderDragTarget, DragStartable, BorderClickable {

        private lateinit var mediaItemUi: MediaItemUi

        init {
            // Both actions read dragItemId when they fire, so a recycled holder reports the item
            // bound last.
            itemView.setBorderClickAction { onBorderClicked(dragItemId, it) }
            binding.linkPreviewView.setDragAction { onDragStarted(dragItemId) }
        }

        override val dragItemId get() = mediaItemUi.mediaItem.id

        override fun bind(item: MediaItemUi) {
            mediaItemUi = item
            binding.linkPreviewView.apply {
                // Sets the preview view's own property, because inside apply the view is the
                // nearest implicit receiver; the alpha check below names the holder explicitly.
                mediaItemUi = item

                // The view reports (isFocused, itemId) but the callback takes (itemId, isFocused),
                // so the order is swapped here.
                onFocusChangeAction = { isFocused, itemId ->
                    onFocusChange(itemId, isFocused)
                }
                alpha = if (this@LinkViewHolder.mediaItemUi.isDragged)
                    0.2f
                else 1.0f
            }
        }
    }

    /**
     * The list key comes from the media id, e.g. id 7 gives "LinkCreationItemController 7".
     */
    override fun getItemId(data: MediaItemUi) =
        "LinkCreationItemController " + data.mediaItem.id
}
