/*
 * Post rating widget with separate like and dislike counts for its two buttons. bind fills both
 * counts and the vote; the vote reaches the base class, but only NO_RATE restyles anything, as the
 * like and dislike hooks are empty. Selected styling comes from bindState, which reads the liked
 * and disliked flags of a PostRate and styles each button together with its count.
 */
package `is`.mdk.app.base_ui.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import format.ColorRes
import format.LayoutIds
import format.R
import format.formatShortCount
import app.post.PostRate
import app.provider.ValueProvider
import app.view.setTint

class PostRateView(
    context: Context,
    attributeSet: AttributeSet,
) : BaseRateView<PostRate>(context, attributeSet) {

    /**
     * Each count setter writes its text at once; the initial zero is not written, since
     * initialisers skip setters.
     */
    private var likeCount = 0
        set(value) {
            field = value
            setCountText(rateLikeCountTextView, value)
        }
    private var dislikeCount = 0
        set(value) {
            field = value
            setCountText(rateDislikeCountTextView, value)
        }

    private val rateDislikeButton get() = findViewById<AppCompatImageButton>(R.id.view_rate_dislike_btn)
    private val rateDislikeCountTextView get() = findViewById<TextView>(R.id.view_rate_dislike_count_tv)
    private val rateLikeButton get() = findViewById<AppCompatImageButton>(R.id.view_rate_like_btn)
    private val rateLikeCountTextView get() = findViewById<TextView>(R.id.view_rate_like_count_tv)

    private fun setCountText(tv: TextView?, count: Int) {
        tv?.apply {
            text = count formatShortCount context
        }
    }

    private fun styleRateButton(
        view: ImageButton?,
        isSelected: Boolean,
        countTextView: TextView?,
    ) {
        // Count text and icon use separate colours: the active colour, or the inactive count
        // colour and the inactive icon colour.
        val colorRes = if (isSelected) ColorRes.rate_active else ColorRes.rate_count_inactive
        val colorIconRes = if (isSelected) ColorRes.rate_icon_active else ColorRes.rate_inactive
        countTextView?.setTextColor(
            ContextCompat.getColor(context, colorRes)
        )
        view?.setTint(
            ContextCompat.getColor(context, colorIconRes)
        )
        // Activated mirrors selection so drawables with an activated state can follow it.
        view?.isActivated = isSelected
    }

    override fun inflateLayout() {
        orientation = HORIZONTAL
        inflate(context, LayoutIds.view_post_rate, this)
    }

    override fun onNoRateState() {
        styleRateButton(rateLikeButton, false, rateLikeCountTextView)
        styleRateButton(rateDislikeButton, false, rateDislikeCountTextView)
    }

    override fun getLikeButton() = rateLikeButton

    override fun getDislikeButton() = rateDislikeButton

    /**
     * Empty, so a tap to LIKE or DISLIKE keeps the previous styling until bindState is called.
     */
    override fun onLikeState() {}

    override fun onDislikeState() {}

    fun bind(rateable: ValueProvider<PostRate>) {
        likeCount = rateable.provide().likes
        dislikeCount = rateable.provide().dislikes
        currentRateType = rateable.provide().rateType
    }

    fun bindState(rate: PostRate?) {
        // A null rate leaves both buttons unselected.
        styleRateButton(rateLikeButton, rate?.isLiked == true, rateLikeCountTextView)
        styleRateButton(rateDislikeButton, rate?.isDisliked == true, rateDislikeCountTextView)
    }
}
