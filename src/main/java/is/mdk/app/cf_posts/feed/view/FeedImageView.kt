/*
 * Sizes a post image or carousel item from its view state, wires tap gestures to the shared click
 * callbacks, starts a placeholder animation and loads the picture through Glide. Both bind methods
 * follow the same order: layout size, then listeners, then the animator, then the request through
 * the shared loadImage. The placeholder animator is built lazily and cancelled when the view
 * leaves the window.
 */
package `is`.mdk.app.cf_posts.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import callbacks.ClickCallbacks
import app.ui.binding6.VideoThumbBinding
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.feed.state.CarouselItem
import app.feed.state.PostPhotoItemViewState
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitionOptions
import com.bumptech.glide.Glide as ImageLoader
import app.view.TopCropTransformation
import app.view.fadeAlpha
import app.view.setSingleAndDoubleTapListener
import kotlin.lazy

class FeedImageView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    /**
     * Inflating with attachToParent set to true makes this FrameLayout the parent, so the layout's
     * views become direct children of this view.
     */
    private val binding = VideoThumbBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built on first use, so onDetachedFromWindow creates it too if no bind ran before the view
     * was detached.
     */
    private val placeholderAnimator by lazy { binding.divider.fadeAlpha() }

    /**
     * The listener is read when a tap happens, not at bind time, so setting or clearing it after
     * binding still takes effect; while it is null, taps do nothing.
     */
    var clickListener: ClickCallbacks? = null

    fun bindViewState(viewState: PostPhotoItemViewState) {
        with(binding.image) {
            // The size is applied before the request starts, so Glide loads into the final bounds.
            updateLayoutParams {
                width = viewState.imageDimensions.width
                height = viewState.imageDimensions.height
            }
            setSingleAndDoubleTapListener(
                onSingleTapListener = {
                    clickListener?.let { listener -> listener.onClick(viewState.postId) }
                },
                onDoubleTapListener = { clickListener?.onRateClick(viewState.postId) },
            )
        }
        placeholderAnimator.start()
        loadImage(viewState.imageUrl, viewState.height)
    }

    fun bindCarouselItem(carouselItem: CarouselItem) {
        with(binding.image) {
            updateLayoutParams {
                width = carouselItem.imageDimensions.width
                height = carouselItem.imageDimensions.height
            }
            setSingleAndDoubleTapListener(
                onSingleTapListener = {
                    clickListener?.let { listener -> listener.onClick(carouselItem.postId) }
                    clickListener?.let { listener ->
                        listener.onMediaClick(
                            carouselItem.postId,
                            carouselItem.mediaCode,
                            binding.image,
                        )
                    }
                },
                onDoubleTapListener = { clickListener?.onRateClick(carouselItem.postId) },
            )
        }
        placeholderAnimator.start()
        loadImage(carouselItem.imageUrl, carouselItem.imageDimensions.height)
    }

    private fun loadImage(url: String, height: Int) {
        // Using the application context ties the request to the app's lifecycle rather than the
        // hosting screen; into() on the same ImageView replaces any earlier request for it, which
        // keeps a rebound view from showing an older image.
        with(ImageLoader.with(context.applicationContext)) {
            load(url)
                .transition(ImageTransitionOptions().crossFade())
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                .apply(ImageOptions().centerCrop().transform(TopCropTransformation(height)))
                .into(binding.image)
        }
    }

    /**
     * Stops the placeholder animation so it does not keep running for a view that is no longer
     * shown.
     */
    override fun onDetachedFromWindow() {
        placeholderAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
