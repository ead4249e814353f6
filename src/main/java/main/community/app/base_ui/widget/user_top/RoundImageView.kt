/*
 * Shows a round avatar with an overlay badge on top, both inflated from a layout and sized once
 * from styled attributes when the view is built. Callers pick the badge through one of three
 * setters: setOverlayAndAvatar picks it by level, setAvatarWithOverlay shows a ribbon or nothing,
 * and resetAvatar clears it. Each setter then loads the avatar from a URL, with a skeleton
 * background or a placeholder when the URL is empty. setTint tints only the avatar image.
 */
package main.community.app.base_ui.widget.user_top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import compat.ContextResources
import image.ImageRequestBuilder
import imageext.ImageRequests
import main.community.app.base_ui.R
import main.community.app.base_ui.databinding.LayoutTopUserImageViewBinding
import styling.Styleables

class RoundImageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflating with this view as the parent attaches the avatar and overlay children directly to
     * this FrameLayout.
     */
    private val binding =
        LayoutTopUserImageViewBinding.inflate(LayoutInflater.from(context), this)

    private val avatarSize: Int
    private val overlaySize: Int

    init {
        // Index 0 holds the avatar size and index 1 the overlay size; a missing attribute yields 0
        // pixels, which collapses that image.
        val attr = context.obtainStyledAttributes(attrs, Styleables.roundImageView)
        attr.getBoolean(2, false)
        avatarSize =
            attr.getDimensionPixelSize(0, 0)
        overlaySize =
            attr.getDimensionPixelSize(1, 0)
        // The typed array is recycled only after both sizes have been copied into fields, because
        // it must not be read after recycle.
        attr.recycle()

        binding.topUserAvatarIv.run {
            val lp = layoutParams
            lp.width = avatarSize
            lp.height = avatarSize
            // Reassigning layoutParams makes the view request a new layout; changing the fields of
            // the existing object alone would not.
            layoutParams = lp
        }

        binding.topUserPlaceOverlayIv.run {
            val lp = layoutParams
            lp.width = overlaySize
            lp.height = overlaySize
            layoutParams = lp
        }
    }

    /**
     * Load avatar
     * @param url user avatar url
     * @param skeletonDrawable picks which skeleton background is shown when there is no avatar
     *
     */
    private fun loadAvatar(url: String, skeletonDrawable: Boolean) {
        val avatar = binding.topUserAvatarIv
        if (url.isEmpty()) {
            // The old bitmap is cleared so a previous avatar does not cover the skeleton
            // background.
            avatar.setImageBitmap(null)
            avatar.setBackgroundResource(
                when {
                    skeletonDrawable -> R.drawable.top_skeleton_home
                    else -> R.drawable.top_skeleton_space
                }
            )
        } else {
            // This request uses the application context, while setAvatarWithOverlay uses the
            // view's own context and adds a placeholder.
            val loader = ImageRequestBuilder(avatar.context.applicationContext)
            ImageRequests.data(loader, url)
            val options = loader.options
            options.memoryCache = true
            options.diskCache = true
            loader.config.enabled = true
            loader.into(avatar)

        }
    }

    companion object {
        /**
         * The map is built once, on first use, and is shared by every instance.
         */
        private val overlayMap = lazy {
            hashMapOf(
                MyActionManager.LEVEL_MOD to R.drawable.ic_mod_sign,
                MyActionManager.LEVEL_RUN_FOR_OFFICE to R.drawable.ic_offers_sign,
                MyActionManager.LEVEL_ADMIN to R.drawable.ic_admin_sign,
            )
        }
    }

    fun setOverlayAndAvatar(level: Int, avatarUrl: String) {
        // A level missing from the map falls back to the admin badge, so a badge is shown for any
        // level; for example, a level of 99 shows ic_admin_sign.
        val overlayDrawable = ContextResources.getDrawable(
            context, overlayMap.value[level] ?: R.drawable.ic_admin_sign
        )
        binding.topUserPlaceOverlayIv.setImageDrawable(overlayDrawable)
        loadAvatar(avatarUrl, false)
    }

    fun resetAvatar(avatarUrl: String) {
        binding.topUserPlaceOverlayIv.setImageDrawable(null)
        loadAvatar(avatarUrl, false)
    }

    /**
     * Unlike loadAvatar, an empty URL sets the placeholder image here instead of a skeleton
     * background, and the placeholder also shows while a non-empty URL loads.
     */
    fun setAvatarWithOverlay(avatarUrl: String, showRibbon: Boolean) {
        if (showRibbon) {
            val overlayDrawable = ContextResources.getDrawable(
                context,
                R.drawable.ic_ribbon_sign
            )
            binding.topUserPlaceOverlayIv.setImageDrawable(overlayDrawable)
        } else {
            binding.topUserPlaceOverlayIv.setImageDrawable(null)
        }
        if (avatarUrl.isNotEmpty()) {
            val avatar = binding.topUserAvatarIv
            val loader = ImageRequestBuilder(avatar.context)
            ImageRequests.data(loader, avatarUrl)
            val options = loader.options
            options.memoryCache = true
            options.diskCache = true
            ImageRequests.placeholder(loader, R.drawable.ic_avatar_placeholder)
            loader.config.enabled = true
            loader.into(avatar)
        } else
            binding.topUserAvatarIv.setImageResource(R.drawable.ic_avatar_placeholder)
    }

    fun setTint(color: Int) {
        // The color filter applies to the avatar only, so the overlay badge keeps its own colors.
        binding.topUserAvatarIv.setColorFilter(color)
    }
}
