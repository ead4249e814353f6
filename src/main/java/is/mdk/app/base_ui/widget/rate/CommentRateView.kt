/*
 * Comment rating widget with one count and a like and a dislike button. bind sets the count text
 * and then the vote, and the vote setter in the base class calls one of the three state hooks,
 * each of which recolours both buttons from the current vote. Taps change the vote through the
 * base class but leave the count as bound.
 */
package `is`.mdk.app.base_ui.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import app.comment.CommentRate
import format.ColorRes
import format.LayoutIds
import format.R
import format.formatShortCount
import app.provider.ValueProvider
import app.reaction.Vote
import app.view.setTint

class CommentRateView(
    context: Context,
    attributeSet: AttributeSet,
) : BaseRateView<CommentRate>(context, attributeSet) {

    private var rateCount = 0
        set(value) {
            field = value
            setViewRateCount(value)
        }

    /**
     * Views are looked up on each access rather than stored, which lets the base constructor reach
     * them before this class's fields exist.
     */
    private val rateCountTextView get() = findViewById<TextView>(R.id.view_rate_count_tv)
    private val rateDislikeBtn get() = findViewById<AppCompatImageButton>(R.id.view_rate_dislike_btn)
    private val rateLikeBtn get() = findViewById<AppCompatImageButton>(R.id.view_rate_like_btn)

    private fun updateRateButtons() {
        val likeColor: Int
        val dislikeColor: Int
        when {
            // Only the button matching the vote is tinted active; NO_RATE and any other value
            // leave both inactive.
            currentRateType == Vote.LIKE -> {
                likeColor = ColorRes.rate_active
                dislikeColor = ColorRes.rate_inactive
            }
            currentRateType == Vote.DISLIKE -> {
                likeColor = ColorRes.rate_inactive
                dislikeColor = ColorRes.rate_active
            }
            else -> {
                likeColor = ColorRes.rate_inactive
                dislikeColor = ColorRes.rate_inactive
            }
        }
        rateLikeBtn.setTint(ContextCompat.getColor(context, likeColor))
        rateDislikeBtn.setTint(ContextCompat.getColor(context, dislikeColor))
    }

    private fun setViewRateCount(count: Int) {
        rateCountTextView.text = count formatShortCount context
    }

    override fun inflateLayout() {
        orientation = HORIZONTAL
        inflate(context, LayoutIds.view_comment_rate, this)
    }

    override fun onNoRateState() {
        updateRateButtons()
    }

    override fun onLikeState() {
        updateRateButtons()
    }

    override fun onDislikeState() {
        updateRateButtons()
    }

    override fun getLikeButton() = rateLikeBtn

    override fun getDislikeButton() = rateDislikeBtn

    fun bind(rateable: ValueProvider<CommentRate>) {
        // Count is set before the vote, so one bind call refreshes both the text and the button
        // colours.
        rateCount = rateable.provide().rating
        currentRateType = rateable.provide().rateType
    }
}
