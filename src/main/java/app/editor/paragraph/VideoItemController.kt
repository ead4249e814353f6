/*
 * Adapts a MediaItemUi video entry to a list row that holds a player widget and a media view. Each
 * ViewHolder wires its view callbacks to the constructor lambdas once, in init. bind then stores
 * the item, tags the widget, sizes the row and shows either the media view or the empty container.
 * As a WidgetPlayerHolder, the holder passes player creation and stopping to onPlayerInit and
 * onPlayerStop, using the item position as the player id.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.feed.player.WidgetPlayerHolder
import app.screen.MediaPlayerBinding
import app.view.getDisplayMetrics2
import loadstate.LoadStates
import mediacontrols.MediaItemUi
import `in`.Media
import `in`.MediaItem
import `is`.mdk.app.base_ui.widget.media.MediaView
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class VideoItemController(
    private val onAddVideoClick: () -> Unit,
    private val onDeleteVideoClick: (Long) -> Unit,
    private val onFocusChangeListener: (Long, Boolean) -> Unit,
    private val onMediaLoadedListener: () -> Unit,
    private val onRefreshImageListener: (MediaItemUi, Boolean) -> Unit,
    private val onPlayerInit: (tag: String, wrapper: Media) -> MdkPlayerView,
    private val onPlayerStop: (String, Boolean) -> Unit
) : BindingDelegate<MediaItemUi, VideoItemController.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(MediaPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The id depends only on the position, so position 3 gives "VideoItemController3" and two
     * items at the same position share an id.
     */
    override fun getItemId(mediaItemUi: MediaItemUi): String {
        return "VideoItemController${mediaItemUi.position}"
    }

    inner class ViewHolder(private val binding: MediaPlayerBinding) : ItemController<MediaItemUi>(binding.root),
        WidgetPlayerHolder {

        /**
         * Set on each bind and read by the callbacks, videoId, playerConfig and the delete
         * handler, so any of them running before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mediaItemUi: MediaItemUi

        private val playerWidget: MdkPlayerWidgetView = binding.newPostPlayerContainer

        private val mediaView: MediaView = binding.newPostVideoView

        init {
            initActions()
        }

        override val container: MdkPlayerWidgetView get() = playerWidget

        /**
         * The same string is set as the widget tag in bind and passed to stopPlayer when the item
         * is deleted.
         */
        override val videoId: String get() = mediaItemUi.position.toString()

        override val playerConfig: MediaItem get() = mediaItemUi.mediaItem

        override fun stopPlayer(tag: String, force: Boolean) {
            onPlayerStop.invoke(tag, force)
        }

        override fun createPlayerView(tag: String, media: Media): MdkPlayerView {
            return onPlayerInit(tag, media)
        }

        private fun initActions() {
            // A long press on the player widget is forwarded to the media view's own long-click
            // handling.
            container.setOnLongClickAction(mediaView::performLongClick)
            // The listener reads mediaItemUi when focus changes, not now, so it reports the
            // position of whichever item was bound last.
            mediaView.setOnFocusChangeAction { isFocused ->
                onFocusChangeListener(mediaItemUi.position, isFocused)
            }
            mediaView.setOnRefreshAction { mediaItem ->
                onRefreshImageListener(mediaItem, true)
            }
            mediaView.setOnMediaLoadedAction {
                onMediaLoadedListener()
                release()
            }
            binding.thumbnailImageView.setOnClickListener(::onAddClick)
            binding.iconImageButton.setOnClickListener(::onDeleteClick)

        }

        private fun onAddClick(view: View) {
            onAddVideoClick()
        }

        private fun onDeleteClick(view: View) {
            // The player is stopped with force set before the delete is reported.
            stopPlayer(videoId, true)
            onDeleteVideoClick(mediaItemUi.position)
        }

        /**
         * The height is the screen width divided by the ratio: a 1080 px width and a ratio of 1.5
         * give a 720 px widget, and the row adds its top and bottom padding. A ratio of 0 makes
         * the quotient infinite, which toInt turns into Int.MAX_VALUE.
         */
        private fun applyAspectRatio(aspectRatio: Float) {
            val displayMetrics = getDisplayMetrics2()
            val height = (displayMetrics.widthPixels / aspectRatio).toInt()
            container.updateLayoutParams { this.height = height }
            itemView.updateLayoutParams {
                this.height = height + itemView.paddingTop + itemView.paddingBottom
            }
        }

        override fun bind(item: MediaItemUi) {
            mediaItemUi = item
            container.setWidgetTag(videoId)
            container.visibility = if (mediaItemUi.isCaptionEmpty) View.GONE else View.VISIBLE
            applyAspectRatio(mediaItemUi.aspectRatio)
            // An item counts as loading only if it has content and its load state equals
            // LoadStates.loadFeature. In that case the media view is left unbound and the empty
            // container is shown in its place.
            val isLoading = item.mediaItem.hasContent && item.loadState == LoadStates.loadFeature
            binding.mediaContainer.visibility = if (!isLoading) {
                mediaView.bind(mediaItemUi)
                View.VISIBLE
            } else View.GONE
            binding.emptyVideoContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

    }
}

// The views of MediaPlayerBinding, under the names this controller gives them.
private val MediaPlayerBinding.newPostPlayerContainer get() = playerView
private val MediaPlayerBinding.newPostVideoView get() = mediaView
private val MediaPlayerBinding.iconImageButton get() = bottomAdIcon
private val MediaPlayerBinding.mediaContainer get() = topAdsFrame
private val MediaPlayerBinding.emptyVideoContainer get() = bottomAdsFrame

// The widget's and the media view's actions, set in the call form this controller uses.
private fun MdkPlayerWidgetView.setOnLongClickAction(action: () -> Boolean) { onLongClickAction = action }
private fun MdkPlayerWidgetView.setWidgetTag(tag: String) { widgetTag = tag }
private fun MediaView.setOnFocusChangeAction(action: (Boolean) -> Unit) { onFocusChangeAction = action }
private fun MediaView.setOnRefreshAction(action: (MediaItemUi) -> Unit) { onRefreshAction = action }
private fun MediaView.setOnMediaLoadedAction(action: () -> Unit) { onMediaLoadedAction = action }
