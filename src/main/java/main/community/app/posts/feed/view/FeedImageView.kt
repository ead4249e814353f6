/*
 * Binds one feed image. It sizes the image view to the item's exact pixel dimensions and routes
 * single and double taps to clickListener. It starts a placeholder animation, then loads the URL
 * with a 300ms cross-fade and rounded corners. The animator is built once on first use and
 * cancelled when the view leaves the window.
 */
package main.community.app.posts.feed.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import feeditems.FeedImageItem
import imageloader.load
import j5.o_2
import listeners.ClickListener
import main.community.app.posts_impl.databinding.LayoutFeedViewImageItemBinding
import viewutils.setClickListeners

class FeedImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    private val binding =
        LayoutFeedViewImageItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the one animator is reused on every bind.
     */
    private val placeholderAnimator: ObjectAnimator by lazy {
        binding.postViewMediaIv.placeholderAnimator()
    }
    var clickListener: ClickListener? = null

    @Suppress("MagicNumber")
    fun bind(imageItem: FeedImageItem) {
        val imageView = binding.postViewMediaIv
        val params = imageView.layoutParams as ViewGroup.LayoutParams
        val size = imageItem.size
        params.width = size.width
        params.height = size.height
        imageView.layoutParams = params
        // The listener is read at tap time, so it can be set after bind.
        imageView.setClickListeners(
            { clickListener?.onClick(imageItem) },
            { clickListener?.onDoubleClick(imageItem) },
        )
        placeholderAnimator.start()
        imageView.load(
            url = imageItem.url,
            transitionOptions = DrawableTransitionOptions().crossFade(300),
            dataCacheStrategy = o_2.f,
            baseOption = RequestOptions().dontAnimate().transform(RoundedCorners(size.height))
        )
    }

    override fun onDetachedFromWindow() {
        placeholderAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
