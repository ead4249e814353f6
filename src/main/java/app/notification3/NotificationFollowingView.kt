/*
 * Notification frame with a preview icon and an overlay. bind hides the overlay when there is only
 * one item and builds a rounded preview request with an error placeholder. Taps on the accent view
 * reach onClickAction, which is read at click time, so it may be set after construction.
 */
package app.notification3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import util.DisplayUtils as Dimension
import `is`.mdk.app.R
import request.ImageLoader
import app.binding4.FrameViewsBinding

class NotificationFollowingView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Computed once from 4dp through dpToPx and reused for every preview request.
     */
    private val cornerRadius = Dimension.dpToPx(context, 4f)
    private val binding = FrameViewsBinding.inflate(LayoutInflater.from(context), this, true)

    var onClickAction: (() -> Unit)? = null

    init {
        binding.accent.setOnClickListener {
            onClickAction?.invoke()
        }
    }

    private fun loadPreview(previewUrl: String) {
        with(binding) {
            val context = icon.context.applicationContext
            val request = ImageLoader.get(context)
                .url(previewUrl)
                .error(R.drawable.preview_placeholder)
                .roundedCorners(radius = cornerRadius)
            request.clear(icon)
        }
    }

    fun bind(previewUrl: String, isOnlyOneItem: Boolean) {
        with(binding) {
            overlay.visibility = if (isOnlyOneItem) GONE else VISIBLE
            loadPreview(previewUrl)
        }
    }
}
