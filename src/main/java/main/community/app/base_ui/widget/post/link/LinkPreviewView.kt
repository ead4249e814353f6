/*
 * Shows a link preview. When the item has an image URL, the image is sized to the screen width by
 * the item's aspect ratio; otherwise a fixed 200 dp box is used and a separate link image view is
 * shown. A caption is built from the link's authority and path. Assigning mediaItemUi does all the
 * binding and may take focus, and the image request reports success or failure through
 * onContentLoadFinishedAction.
 */
package main.community.app.base_ui.widget.post.link

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import dimens.dpToPx
import imageloading.ImageRequest
import images.data
import images.placeholder
import main.community.app.base_ui.R
import main.community.app.base_ui.databinding.LayoutLinkPreviewBinding
import mediaui.MediaItemUi
import model.MediaItem
import preview.MediaItemUiHost

class LinkPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), MediaItemUiHost {
    private val binding = LayoutLinkPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    override var mediaItemUi: MediaItemUi? = null
        set(value) {
            field = value
            mediaItem = mediaItemUi?.item

            if (value?.shouldFocus == true) {
                requestFocus()
            }

            // Assigning null clears mediaItem but leaves the previous image and caption on screen.
            if (value != null) {
                bindMediaItem(value.item)
            }
        }

    private var mediaItem: MediaItem? = null

    var onContentLoadFinishedAction: (Boolean) -> Unit = {}
    var onFocusChangeAction: (View, Boolean) -> Unit = { _, _ -> }

    init {
        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true
        setOnFocusChangeListener { view, hasFocus ->
            onFocusChangeAction(view, hasFocus)
        }
    }

    private fun bindMediaItem(mediaItem: MediaItem) {
        if (mediaItem.imageUrl.isNotEmpty()) {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val aspectRatio = mediaItem.width.toFloat() / mediaItem.height
            // Example: a 1200x600 item on a 1080 px screen gives a ratio of 2.0 and a height of
            // 540.
            val newHeight = (screenWidth / aspectRatio).toInt()
            binding.postLinkPreviewItemIv.updateLayoutParams<ViewGroup.LayoutParams> {
                height = newHeight
            }
        } else {
            binding.postLinkPreviewItemIv.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dpToPx(context, 200)
            }
        }

        with(binding) {
            val url = mediaItem.imageUrl.orEmpty()

            val request = ImageRequest(postLinkPreviewItemIv.context)
            request.data(url)
            request.successListener = { onContentLoadFinishedAction(true) }
            request.errorListener = { onContentLoadFinishedAction(false) }
            request.placeholder(2131230946)
            request.transition.crossfade = true
            // On failure image_error is shown, and onContentLoadFinishedAction(false) still fires
            // through the error listener.
            request.options.errorRes = R.drawable.image_error
            request.options.centerCrop = true
            request.into(postLinkPreviewItemIv)

            // The link image view is the inverse of the image: it is visible only when there is no
            // image URL.
            postLinkPreviewItemLinkIv.setVisibility(if (mediaItem.imageUrl.isNotEmpty()) View.GONE else View.VISIBLE)

            val uri = mediaItem.link.toUri()
            // Scheme, query and fragment are dropped. For example, authority host:8080 and path
            // /a/b give host:8080/a/b, and a link with neither yields an empty title.
            titleView.text = uri.authority.orEmpty() + uri.path.orEmpty()
        }
    }
}
