/*
 * Shows a post's animated preview in a container sized to the preview dimensions, with a fading
 * placeholder that runs until the image load starts or fails. Single taps report the post id
 * through onClick, and double taps through onItemDismiss.
 */
package `is`.mdk.app.cf_posts.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import callbacks.ClickCallbacks
import databinding.FeedAnimatedImageBinding
import request.ImageLoader
import app.feed.state.PostAnimatedImageItemViewState
import app.view.fadeAlpha
import app.view.setSingleAndDoubleTapListener

class FeedAnimatedImageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = FeedAnimatedImageBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use, so a detach before any bind still creates the animator just to cancel
     * it.
     */
    private val placeholderAnimator by lazy { binding.postViewPlaceholder.fadeAlpha() }

    var clickListener: ClickCallbacks? = null

    fun bind(viewState: PostAnimatedImageItemViewState) {
        placeholderAnimator.start()
        val frameParams = binding.postViewMediaContentContainer.layoutParams
        frameParams.width = viewState.previewDimensions.width
        frameParams.height = viewState.previewDimensions.height
        binding.postViewMediaContentContainer.layoutParams = frameParams

        // layoutParams must already be set or this dereference fails; the height is forced to
        // WRAP_CONTENT so the view follows the resized container.
        val selfParams = layoutParams
        selfParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = selfParams

        loadImage(viewState.previewUrl)
        setSingleAndDoubleTapListener(
            onSingleTapListener = { clickListener?.onClick(viewState.postId) },
            onDoubleTapListener = { clickListener?.onItemDismiss(viewState.postId) }
        )
    }

    override fun onDetachedFromWindow() {
        // Stops the placeholder animation so it does not keep running on a detached view.
        placeholderAnimator.cancel()
        super.onDetachedFromWindow()
    }

    private fun loadImage(imageUrl: String) {
        ImageLoader.with(context.applicationContext)
            .url(imageUrl)
            .crossFade()
            .centerCrop()
            .onStart { placeholderAnimator.cancel() }
            .onError { placeholderAnimator.cancel() }
            .clear(binding.postViewMediaIv)
    }
}
