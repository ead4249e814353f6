/*
 * Sizes a comment image from its media item's ratio and shows a tint and progress bar while the
 * image loads. Setting mediaItem derives the width from a 200dp base height scaled by the ratio,
 * caps it at availableWidth (fixed in init) and then derives the height from that width. It then
 * shows the loading indicators and starts the load, whose success and failure callbacks both hide
 * them again.
 */
package main.community.app.posts.comment_image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import dimens.dpToPx
import imageloader.load
import imageloader.ratio
import loadstate.LoadStateValue
import main.community.app.posts_impl.databinding.LayoutCommentImageMediaViewBinding
import media.MediaItem
import mediastate.LoadState
import styles.StyleableAttrs
import kotlin.math.roundToInt

class CommentImageMediaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    var mediaItem: MediaItem? = null
        set(value) {
            field = value
            // A null item is stored but leaves the current size and image unchanged.
            value ?: return
            val imageRatio = value.ratio()
            // Example: if 200dp is 400px, ratio 1.5 gives 600px; on a 1080px screen with 90dp+16dp
            // being 212px, availableWidth is 868, so height stays 400.
            var imageViewWidth = (dpToPx(context, 200) * imageRatio).roundToInt()
            val loadImageWithWidth = imageViewWidth >= availableWidth
            if (loadImageWithWidth) {
                imageViewWidth = availableWidth
            }
            // With ratio 3 the width becomes 1200, which is at least 868, so the width is capped
            // to 868 and the height becomes 868/3, rounded to 289.
            val imageViewHeight = if (loadImageWithWidth) (availableWidth / imageRatio).roundToInt() else dpToPx(context, 200)
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = imageViewWidth
            layoutParams.height = imageViewHeight
            // Assigning the params back makes the new size take effect.
            this.layoutParams = layoutParams
            setLoadState(LoadState.LOADING)
            binding.imageMediaIv.load(
                url = value.url,
                onSuccess = ::onLoadSuccess,
                onFailure = ::onLoadFailure,
                baseOption = RequestOptions().dontAnimate()
            )
        }
    private val availableWidth: Int
    private val binding = LayoutCommentImageMediaViewBinding.inflate(LayoutInflater.from(context), this)
    var postId: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.commentImageMediaView)
        // Screen width minus 90dp and 16dp of margins, read once at construction.
        availableWidth = context.resources.displayMetrics.widthPixels - dpToPx(context, 90) -
                dpToPx(context, 16)
        typedArray.recycle()
    }

    private fun setLoadState(state: LoadStateValue) {
        // Only LOADING shows the indicators; both SUCCESS and FAILURE hide them.
        val progressOn = state == LoadState.LOADING
        setupProgressBarVisibility(progressOn)
    }

    private fun setupProgressBarVisibility(visible: Boolean) {
        binding.imageMediaTintView.isVisible = visible
        binding.imageMediaPb.isVisible = visible
    }

    private fun onLoadSuccess() {
        setLoadState(LoadState.SUCCESS)
    }

    private fun onLoadFailure() {
        setLoadState(LoadState.FAILURE)
    }
}
