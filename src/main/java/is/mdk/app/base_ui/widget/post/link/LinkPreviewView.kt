/*
 * Shows a link preview card: an image sized from the media item's aspect ratio, and a caption
 * built from the source URL's host and path. Assigning mediaItemUi drives everything: it caches
 * the item for the focus listener, then sizes the image, starts the load and fills the caption.
 * Focus changes and load completion are reported through two replaceable callbacks that default to
 * no-ops.
 */
package `is`.mdk.app.base_ui.widget.post.link

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding4.ConstraintImagesBinding
import format.ColorRes2
import format.DimenRes
import `in`.MediaItem
import mediacontrols.MediaItemUi
import mediaview.MediaItemView
import request.ImageLoader
import app.util.ContextUtils

class LinkPreviewView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), MediaItemView {

    private val defaultImageHeight = context.resources.getDimensionPixelOffset(DimenRes.link_preview_image_height)

    private val binding = ConstraintImagesBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Null clears the cached item, so focus changes stop being reported, but returns before
     * binding and leaves the views as they were.
     */
    var mediaItemUi: MediaItemUi? = null
        set(value) {
            field = value
            mediaItem = value?.mediaItem
            value ?: return
            bindMediaItem(value)
        }
    private var mediaItem: MediaItem? = null

    var onContentLoadFinishedAction: (Boolean) -> Unit = DefaultContentLoadAction
    var onFocusChangeAction: (Boolean, Long) -> Unit = DefaultFocusChangeAction

    init {
        // Focusable in touch mode so a tap can give the card focus, which the listener then
        // reports.
        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true
        attachFocusListener()
    }

    private fun attachFocusListener() {
        setOnFocusChangeListener { view, isFocused ->
            mediaItem?.let {
                onFocusChangeAction(isFocused, it.id)
            }
        }
    }

    private fun bindMediaItem(mediaItemUi: MediaItemUi) {
        if (mediaItemUi.isFocused) requestFocus()
        if (mediaItemUi.mediaItem.previewUrl.isNotEmpty()) {
            val displayMetrics = ContextUtils.getDisplayMetrics(context)
            // Scales to screen width keeping the item's aspect ratio: a 1200x600 item on a
            // 1080-pixel-wide screen gives 1080 / 2.0 = 540.
            val height = mediaItemUi.mediaItem.run {
                (displayMetrics.widthPixels / (width.toFloat() / this.height.toFloat())).toInt()
            }
            binding.primaryImage.layoutParams = binding.primaryImage.layoutParams.apply {
                this.height = height
            }
        } else binding.primaryImage.layoutParams = binding.primaryImage.layoutParams.apply {
            this.height = defaultImageHeight
        }
        loadImage(mediaItemUi.mediaItem.previewUrl)
        // The secondary image shows only when there is no preview URL, which is also when the
        // fixed default height is used.
        binding.secondaryImage.isVisible = mediaItemUi.mediaItem.previewUrl.isNotEmpty().not()
        // Caption is host plus path; scheme, query and fragment are dropped, and a missing part
        // becomes empty.
        binding.message.text = Uri.parse(mediaItemUi.mediaItem.sourceUrl)
            .run { authority.orEmpty() + path.orEmpty() }
    }

    private fun loadImage(url: String) {
        ImageLoader.with(context.applicationContext)
            .url(url)
            .onStart(::onImageLoaded)
            .onError(::onImageError)
            .preview(ColorRes2.preview_placeholder)
            .centerCrop()
            .error(ColorRes2.preview_error)
            .clear(binding.primaryImage)
    }

    /**
     * Both image handlers pass true; the drawable and the error are not used.
     */
    private fun onImageLoaded(image: Drawable) {
        onContentLoadFinishedAction(true)
    }

    private fun onImageError(error: Throwable) {
        onContentLoadFinishedAction(true)
    }
}
