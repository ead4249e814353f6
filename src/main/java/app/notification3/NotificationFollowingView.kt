package app.notification3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import b60.Dimension
import request.ImageLoader
import app.binding4.FrameViewsBinding

/**
 * Click handling is wired once at construction, so callers can swap onClickAction at any time
 * without rebinding.
 */
class NotificationFollowingView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val cornerRadius = Dimension.dpToPx(context, 4f)
    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * FrameLayout.
     */
    private val binding = FrameViewsBinding.inflate(LayoutInflater.from(context), this, true)

    var onClickAction: (() -> Unit)? = null

    /**
     * The listener reads onClickAction on each click; a null action makes the click do nothing.
     */
    init {
        binding.firstView.setOnClickListener {
            onClickAction?.invoke()
        }
    }

    private fun loadPreview(previewUrl: String) {
        with(binding) {
            val context = notificationFollowingPostIv.context.applicationContext
            val request = ImageLoader.get(context)
                .url(previewUrl)
                .hasPlaceholder()
                .roundedCorners(radius = cornerRadius) as ImageLoader
            // The built request is only used to clear the image view here, so no new preview is
            // loaded into it.
            request.clear(notificationFollowingPostIv)
        }
    }

    fun bind(previewUrl: String, isOnlyOneItem: Boolean) {
        with(binding) {
            // The overlay shows only when there is more than one item.
            notificationFollowingNewPostOverlay.visibility = if (isOnlyOneItem) GONE else VISIBLE
            loadPreview(previewUrl)
        }
    }
}
