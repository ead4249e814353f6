/*
 * A user summary panel that shows a nickname, a formatted score, a place label and a framed
 * avatar, and can slide vertically in and out. After its first layout it records its resting y and
 * its bottom edge. The slide methods animate translation relative to those two values. They are
 * only meaningful after that first layout has filled them in.
 */
package `is`.mdk.app.base_ui.widget.user_top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding4.RoundImageTextsBinding
import format.ColorRes
import android.view.animation.AccelerateDecelerateInterpolator as EasingInterpolator
import app.userinfo.FrameType
import app.view.CountFormatter
import androidx.core.view.doOnLayout

class TopCurrentUserView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: RoundImageTextsBinding = RoundImageTextsBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyBackground()

        // doOnLayout runs once, after a layout pass. Until then both positions stay 0, so slides
        // run before layout use wrong distances.
        doOnLayout {
            originalY = y
            bottomY = (originalY + height)
        }
    }

    private fun applyBackground() {
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.top_current_user_background))
    }

    private var originalY = 0f
    private var bottomY = 0f

    private fun showView(view: TopCurrentUserView) {
        view.isVisible = true
    }

    private fun hideView(view: TopCurrentUserView) {
        view.isGone = true
    }

    fun bindUser(nickname: String, score: Float, topPlace: String, topFrameType: FrameType, avatarUrl: String) {
        binding.subtitleText.text = nickname
        // The score float is rendered through CountFormatter's shared decimal format rather than
        // toString.
        binding.titleText.text = CountFormatter.decimalFormat.format(score)
        binding.detailText.text = topPlace
        binding.avatarView.setTopFrame(topFrameType, avatarUrl)
    }

    /**
     * The view moves back to its recorded resting y. For example, with originalY 100 and current y
     * 160, diff is 60, so it moves up 60. It is shown at the start so it is visible while moving.
     */
    fun slideIn() {
        val diff = y - originalY
        val view = this
        animate()
            .setDuration(300L)
            .setInterpolator(EasingInterpolator())
            .withStartAction { showView(view) }
            .translationYBy(-diff)
    }

    /**
     * The view moves down until its top reaches the recorded bottom edge, and is then set to GONE.
     * For example, with originalY 100 and height 80, bottomY is 180, so from y 100 it moves down
     * 80.
     */
    fun slideOut() {
        val diff = bottomY - y
        val view = this
        animate()
            .setDuration(300L)
            .setInterpolator(EasingInterpolator())
            .withEndAction { hideView(view) }
            .translationYBy(diff)
    }
}
