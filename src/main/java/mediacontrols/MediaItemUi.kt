/*
 * Wraps a MediaItem with mutable UI flags for a single item, and exposes several of the item's
 * fields under other names through computed properties.
 */
package mediacontrols

import app.loadstate.LoadState
import loadstate.LoadStates
import `in`.MediaItem
import `in`.MediaType

data class MediaItemUi(
    val mediaItem: MediaItem,
    var isFocused: Boolean,
    var loadState: LoadState = LoadStates.loadFeature,
    var isDragged: Boolean = false,
    var isHidingKeyboard: Boolean = false,
    val isTextHintVisible: Boolean = false,
    var maxCharLimit: Int = 6000,
    val isMarkdownEnabled: Boolean = false
) {
    val aspectRatio get() = mediaItem.aspectRatio
    val isAnimated get() = (mediaItem.type == MediaType.ANIMATED_MEDIA)
    val position get() = mediaItem.id
    val mediaMetadata get() = mediaItem.mediaInfo
    /**
     * Reads the item's isSelected flag, which is the same flag setLooping writes, so both work on
     * the wrapped item's state.
     */
    val isPlayable get() = mediaItem.isSelected
    fun setLooping(isLooping: Boolean) {
        mediaItem.isSelected = isLooping
    }
    val isCaptionEmpty get() = mediaItem.sourceUrl.isEmpty()
}
