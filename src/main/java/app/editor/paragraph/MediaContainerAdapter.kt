/*
 * Shows media rows in the editor list, each pairing a media view with a player widget. bind runs
 * in a fixed order: it tags the widget with the item position, shows the widget only for animated
 * items with a caption, sizes the widget and the row from the screen width, binds the media view,
 * then applies focus and drag dimming. As a WidgetPlayerHolder, each holder exposes the widget, a
 * position-based video id and the media item. Creating and stopping players is left to the
 * constructor callbacks. Drag, border and focus callbacks are keyed by position.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.dragdrop.BorderClickable
import app.dragdrop.BorderDragTarget
import app.dragdrop.DragStartable
import app.feed.player.WidgetPlayerHolder
import `in`.Media
import `in`.MediaItem
import app.screen.VideoPlayerBinding
import app.view.getDisplayMetrics2 as getDisplayMetrics
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView
import mediacontrols.MediaItemUi

internal class MediaContainerAdapter(
    private val onFocusChangeListener: (Long, Boolean) -> Unit,
    private val onMediaLoadedListener: () -> Unit,
    private val onRefreshImageListener: (MediaItemUi, Boolean) -> Unit,
    private val onDragStarted: (Long) -> Unit,
    private val onBorderClicked: (Long, Boolean) -> Unit,
    private val onPlayerInit: (String, Media) -> MdkPlayerView,
    private val onPlayerStop: (String, Boolean) -> Unit
) : BindingDelegate<MediaItemUi, MediaContainerAdapter.MediaViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) =
        MediaViewHolder(
            VideoPlayerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    inner class MediaViewHolder(private val binding: VideoPlayerBinding) :
        ItemController<MediaItemUi>(binding.root), BorderDragTarget, DragStartable, BorderClickable,
        WidgetPlayerHolder {

        private val playerWidget = binding.newPostPlayerContainer
        private val mediaView = binding.newPostMediaContainer

        private lateinit var mediaItemUi: MediaItemUi

        init {
            setupListeners()
        }

        override fun bind(item: MediaItemUi) {
            mediaItemUi = item
            // This is the same value as videoId, so the widget tag and the player tag both come
            // from the position.
            container.widgetTag = videoId
            container.isVisible = (mediaItemUi.isAnimated && !item.isCaptionEmpty)
            applyAspectRatio(mediaItemUi.aspectRatio)
            mediaView.bind(mediaItemUi)
            applyFocusState(mediaItemUi.isFocused, mediaItemUi.isDragged, mediaItemUi.isAnimated)
        }

        // Keyed by list position, not media id. Because the item is lateinit, reading this before
        // the first bind throws.
        override val dragItemId get() = mediaItemUi.position

        override val container: MdkPlayerWidgetView get() = playerWidget
        override val videoId get() = mediaItemUi.position.toString()
        override val playerConfig: MediaItem get() = mediaItemUi.mediaItem

        override fun stopPlayer(tag: String, closeWidget: Boolean) {
            onPlayerStop(tag, closeWidget)
        }

        override fun createPlayerView(tag: String, media: Media): MdkPlayerView =
            onPlayerInit(tag, media)

        // Runs once per holder from init. Each lambda reads the current item when it fires, so it
        // follows rebinding.
        private fun setupListeners() {
            itemView.setBorderClickAction { onBorderClicked(dragItemId, it) }
            mediaView.setDragAction { onDragStarted(dragItemId) }
            // A long press on the widget is handed to the media view as its own long click.
            container.onLongClickAction = mediaView::performLongClick
            mediaView.apply {
                onFocusChangeAction = { isFocused ->
                    onFocusChangeListener(this@MediaViewHolder.mediaItemUi.position, isFocused)
                }
                // The second argument is always true.
                onRefreshAction = { mediaItem ->
                    onRefreshImageListener(mediaItem, true)
                }
                onMediaLoadedAction = onMediaLoadedListener
            }
        }

        private fun applyFocusState(
            isFocused: Boolean,
            isDragged: Boolean,
            isAnimated: Boolean
        ) {
            if (isFocused) {
                mediaView.requestFocus()
            }
            // Dragged rows drop to 0.2 alpha and others return to 1.0. Focus is only requested
            // here, never cleared.
            val alpha =
                if (isDragged) EDITOR_VIEW_DRAG_ALPHA else DEFAULT_VIEW_ALPHA_VALUE
            // The widget's alpha follows the drag state only for animated items, since other items
            // never show the widget.
            if (isAnimated)
                container.alpha = alpha
            mediaView.alpha = alpha
        }

        private fun applyAspectRatio(aspectRatio: Float) {
            // The height fills the screen width at the item's ratio, e.g. 1080 px wide at ratio
            // 1.5 gives 720 px.
            val height =
                (getDisplayMetrics().widthPixels / aspectRatio).toInt()
            container.layoutParams =
                container.layoutParams.apply {
                    this.height = height
                }
            itemView.layoutParams =
                itemView.layoutParams.apply {
                    // The row adds its vertical padding so the widget keeps its full height, e.g.
                    // 720 + 16 + 16 = 752.
                    this.height = height + itemView.paddingTop + itemView.paddingBottom
                }
        }
    }

    /**
     * The list key comes from the position with no separator, e.g. position 3 gives
     * "MediaContainerItemController3".
     */
    override fun getItemId(mediaItemUi: MediaItemUi) =
        "MediaContainerItemController" + mediaItemUi.position

    private companion object {
        private const val EDITOR_VIEW_DRAG_ALPHA = 0.2f
        private const val DEFAULT_VIEW_ALPHA_VALUE = 1.0f
    }
}

// The views of VideoPlayerBinding, under the names this adapter gives them.
private val VideoPlayerBinding.newPostPlayerContainer get() = playerView
private val VideoPlayerBinding.newPostMediaContainer get() = mediaView
