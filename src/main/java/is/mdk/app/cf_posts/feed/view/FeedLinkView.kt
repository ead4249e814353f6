/*
 * Renders a link post card with the source URL as the title, optional link text as the subtitle
 * and an optional preview image loaded through Glide. Each bind sets both outcomes of every
 * visibility and margin choice, so a recycled view carries nothing over from the previous post.
 * Single taps go to LinkCallbacks as a share of the source URL, and double taps go to a separate
 * ClickCallbacks for rating.
 */
package `is`.mdk.app.cf_posts.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import callbacks.ClickCallbacks
import callbacks.LinkCallbacks
import app.ui.binding6.CardItemBinding
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.resource.Dimens
import app.feed.state.PostLinkItemViewState
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitionOptions
import com.bumptech.glide.Glide as ImageLoader
import app.view.TopCropTransformation
import app.view.fadeAlpha
import app.view.setMargins
import app.view.setSingleAndDoubleTapListener
import kotlin.lazy

class FeedLinkView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    private val binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val placeholderAnimator by lazy { binding.divider.fadeAlpha() }
    /**
     * Captured once from the inflated layout, before any bind changes it, and 0 when the title's
     * params hold no margins. For example, a layout top margin of 8px yields 8, which the visible
     * branch writes back.
     */
    private val titleTopMargin =
        (binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    var clickListener: LinkCallbacks? = null
    var rateClickListener: ClickCallbacks? = null

    fun bindViewState(viewState: PostLinkItemViewState) {
        with(binding.card) {
            // Gestures attach to the card container, and both listeners are looked up at tap time.
            setSingleAndDoubleTapListener(
                onSingleTapListener = { clickListener?.onShareClick(viewState.linkSourceUrl) },
                onDoubleTapListener = { rateClickListener?.onRateClick(viewState.postId) },
            )
        }
        binding.titleText.text = viewState.linkSourceUrl

        // The subtitle's visibility and the title's top margin change together, because the
        // title's spacing depends on whether link text sits with it.
        if (viewState.isLinkTextVisible) {
            with(binding.subtitleText) {
                isVisible = true
                text = viewState.linkText
            }
            binding.titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = titleTopMargin }
        } else {
            // The margin set here is restored to the layout's value in the visible branch.
            binding.subtitleText.isVisible = false
            // Without link text the source label gets its own spacing
            binding.titleText.setMargins(top = context.resources.getDimensionPixelSize(Dimens.linkSourceMargin))
        }

        // When there is no preview, the image is hidden and neither the animator nor a Glide
        // request is started for that post.
        if (viewState.isLinkPreviewVisible) {
            binding.image.isVisible = true
            with(binding.image) {
                updateLayoutParams {
                    width = viewState.imageDimensions.width
                    height = viewState.imageDimensions.height
                }
            }
            placeholderAnimator.start()
            loadImage(viewState)
        } else {
            binding.image.isVisible = false
        }
    }

    private fun loadImage(viewState: PostLinkItemViewState) {
        with(ImageLoader.with(context.applicationContext)) {
            // Loads linkPreviewUrl, not the source URL; the transformation receives
            // viewState.height, separate from the imageDimensions used for the view's bounds.
            load(viewState.linkPreviewUrl)
                .transition(ImageTransitionOptions().crossFade())
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                .apply(ImageOptions().centerCrop().transform(TopCropTransformation(viewState.height)))
                .into(binding.image)
        }
    }

    /**
     * Cancelling here stops the placeholder animation once the card leaves the window.
     */
    override fun onDetachedFromWindow() {
        placeholderAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
