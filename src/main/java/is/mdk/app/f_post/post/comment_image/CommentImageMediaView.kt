/*
 * Shows a media item's preview in a cover image and sizes the view from the item's aspect ratio.
 * Assigning mediaItem runs loadImage. loadImage computes width and height against maxWidth,
 * applies them to the layout params, sets loadState to emptyLoadState and starts a Glide load;
 * success or failure then sets loadState again. The loadState setter is the only place that
 * toggles the overlay and loading indicator. maxWidth is set once in init, from the display width
 * and the styled attributes.
 */
package `is`.mdk.app.f_post.post.comment_image

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.LoadingCoverBinding
import app.util.ContextUtils.getDisplayMetrics
import com.bumptech.glide.Glide as GlideRequests
import imageloading.addListener
import kotlin.math.roundToInt
import loadstate.LoadStates
import `in`.MediaItem
import res.DimenIds
import res.Styleable
import app.loadstate.LoadState

class CommentImageMediaView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private val binding = LoadingCoverBinding.inflate(LayoutInflater.from(context), this)

    var mediaItem: MediaItem? = null
        set(value) {
            field = value
            loadImage()
        }

    private var loadState: LoadState = LoadStates.loadFeature
        set(value) {
            field = value
            // Only emptyLoadState shows the overlay and indicator; success, failure and any other
            // state hide them.
            if (field == LoadStates.emptyLoadState) {
                setupProgressBarVisibility(true)
            } else {
                setupProgressBarVisibility(false)
            }
        }

    private var maxWidth: Int = 0
    private val minSize: Int = resources.getDimensionPixelOffset(DimenIds.comment_image_media_height)
    private val defaultMargin: Int = resources.getDimensionPixelOffset(DimenIds.comment_image_media_margin)
    private val sideMargin: Int = resources.getDimensionPixelOffset(DimenIds.comment_image_media_peek)

    /**
     * Kotlin initialises in declaration order, so this runs after minSize, defaultMargin and
     * sideMargin are set. readAttributes needs defaultMargin and sideMargin, so moving this block
     * above them would make it read zeros.
     */
    init {
        readAttributes(context, attributeSet)
    }

    fun playClickAnimation(
        clickAction: (MediaItem, View) -> Unit,
        mediaItem: MediaItem,
        view: View
    ) {
        // The cover's corner radius drops to 0 over 1 ms, and the click action is posted 1 ms
        // later, so the corners are square when the action runs. resetRadius restores them once
        // the animator ends. ObjectAnimator finds the radius setter on the cover image by that
        // name.
        val cornerRadius = ObjectAnimator.ofFloat(binding.coverImage, "radius", 0.0f).apply {
            duration = 1L
        }
        cornerRadius.start()
        postDelayed({ clickAction(mediaItem, view) }, 1)
        cornerRadius.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                binding.coverImage.resetRadius()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
    }

    /**
     * Scales the width from minSize by the aspect ratio and caps it at maxWidth, recomputing the
     * height only when capped. With minSize 200 and maxWidth 250, a ratio of 1.0 gives 200x200. A
     * ratio of 1.5 gives 300, which is capped to 250, with height 250 / 1.5 = 166.7, rounded to
     * 167.
     */
    private fun computeSize(aspectRatio: Float): Pair<Int, Int> {
        var width = (aspectRatio * minSize).roundToInt()
        val maxSizeUsed = width >= maxWidth
        width = if (maxSizeUsed) maxWidth else width

        var height = if (maxSizeUsed) (maxWidth / aspectRatio).roundToInt() else minSize
        return width to height
    }

    private fun loadImage() {
        mediaItem?.let { item ->
            val (width, height) = computeSize(item.aspectRatio)

            // Reassigning layoutParams, rather than only mutating it, makes the view request a new
            // layout at the computed size.
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
            }

            loadState = LoadStates.emptyLoadState
            GlideRequests.with(context.applicationContext)
                .load(item.previewUrl)
                .apply(
                    com.bumptech.glide.request.RequestOptions()
                        .centerCrop()
                )
                .addListener(
                    onSuccess = { loadState = LoadStates.loadFeature },
                    onFailure = { loadState = LoadStates.loadHandler }
                )
                .into(binding.coverImage)
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attributes = context.obtainStyledAttributes(
            attributeSet,
            Styleable.CommentImageMediaView
        )
        // screen width minus the horizontal margin and the peek of the next item
        val dispatchVerMargin = getDisplayMetrics(context)
            .widthPixels -
                (attributes.getDimensionPixelOffset(
            Styleable.CommentImageMediaView_horizontalMargin,
            defaultMargin
        ) + sideMargin)

        maxWidth = dispatchVerMargin
        attributes.recycle()
    }

    private fun setupProgressBarVisibility(show: Boolean) {
        binding.overlay.isVisible = show
        binding.loadingIndicator.isVisible = show
    }
}
