/*
 * Shows a circular avatar with an optional overlay image stacked above it, such as a ranking frame
 * or a border. Sizes come from XML attributes and are applied once at construction. Each public
 * setter first sets or clears the overlay in the second view, then starts an image request through
 * ImageLoader that targets the first view. The overlay drawables for each frame type come from a
 * single map shared by all instances.
 */
package `is`.mdk.app.base_ui.widget.user_top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.binding4.ImagePairBinding
import format.DrawableRes
import format.StyleableRes
import request.ImageLoader
import app.userinfo.FrameType

class RoundImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Two child views are used: firstView receives the loaded avatar and secondView holds the
     * overlay drawable.
     */
    private val binding: ImagePairBinding = ImagePairBinding.inflate(LayoutInflater.from(context), this)
    private var showBorder: Boolean = false
    /**
     * Both sizes are in pixels. They stay 0 when the attribute is missing, which makes the child
     * 0×0.
     */
    private var avatarSize: Int = 0
    private var overlaySize: Int = 0

    init {
        readAttributes(context, attrs)
        applySizes()
    }

    /**
     * The lazy map is built on first lookup and then reused by every instance.
     */
    private companion object {
        val frameIconMap: HashMap<FrameType, Int> by lazy {
            hashMapOf(
                FrameType.FIRST to DrawableRes.top_frame_first,
                FrameType.SECOND to DrawableRes.top_frame_second,
                FrameType.THIRD to DrawableRes.top_frame_third,
                FrameType.OTHER to DrawableRes.top_frame_other
            )
        }
    }

    private fun applySizes() {
        // The existing layout params are modified in place and assigned back so the new size is
        // applied.
        binding.firstView.layoutParams =
            binding.firstView.layoutParams.apply {
                height = avatarSize
                width = avatarSize
            }
        binding.secondView.layoutParams =
            binding.secondView.layoutParams.apply {
                height = overlaySize
                width = overlaySize
            }
    }

    /**
     * Returns null for a type with no entry, which leads setTopFrame to clear the overlay.
     */
    private fun getFrameIconRes(topFrameType: FrameType): Int? {
        return frameIconMap[topFrameType]
    }

    /**
     * The request uses the application context, center-crops, applies circle, and ends with clear
     * on firstView.
     */
    private fun loadAvatar(avatarUrl: String) {
        ImageLoader.get(context.applicationContext)
            .url(avatarUrl)
            .centerCrop()
            .circle()
            .clear(binding.firstView)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableRes.RoundImageView).run {
            showBorder = getBoolean(StyleableRes.RoundImageView_showBorder, false)
            avatarSize = getDimensionPixelSize(StyleableRes.RoundImageView_avatarSize, 0)
            overlaySize = getDimensionPixelSize(StyleableRes.RoundImageView_overlaySize, 0)
            recycle()
        }
    }

    fun setAvatarUrl(avatarUrl: String) {
        // The overlay is cleared so that a frame from an earlier setTopFrame does not stay on top
        // of a plain avatar.
        binding.secondView.setImageDrawable(null)
        loadAvatar(avatarUrl)
    }

    fun setTopFrame(topFrameType: FrameType, avatarUrl: String) {
        binding.secondView.setImageDrawable(getFrameIconRes(topFrameType)?.let { ContextCompat.getDrawable(context, it) })
        loadAvatar(avatarUrl)
    }

    /**
     * This builds the same request as loadAvatar but adds preview(requestSize). The overlay
     * becomes the rare border when showRareBorder is true and is cleared otherwise.
     */
    fun setAvatarUrlWithBorder(avatarUrl: String, requestSize: Int, showRareBorder: Boolean) {
        if (showRareBorder)
            binding.secondView.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.avatar_rare_border))
        else
            binding.secondView.setImageDrawable(null)
        ImageLoader.get(context.applicationContext)
            .url(avatarUrl)
            .centerCrop()
            .circle()
            .preview(requestSize)
            .clear(binding.firstView)
    }

    fun setTint(@ColorInt color: Int) {
        // Only the avatar view is tinted; the overlay keeps its own colors.
        binding.firstView.setColorFilter(color)
    }
}
