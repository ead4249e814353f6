/*
 * A vote control in which a rocket icon flies off toward the top right and comes back in, over a
 * growing background, in the selected state. runRocketAnimation marks the view as animating and
 * starts the launch. The end of the launch hides the rocket, moves it below and to the left, runs
 * the caller's callback, and posts the background grow-in and the second flight. The end of that
 * flight clears animating. The error flag hooks into this sequence: set while idle, it plays the
 * shrink-out at once; set during the sequence, it waits for the landing. The shrink-out returns to
 * the unselected, clickable state and clears the flag.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding4.ConstraintViewImageBinding
import app.view.setSingleAndDoubleTapListener
import format.DrawableRes
import format.StyleableRes
import kotlin.math.roundToLong
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class RocketAnimationView(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    private val binding = ConstraintViewImageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both color lists must be present in XML, because loadAttributes dereferences them with !!
     * and would throw during construction.
     */
    private lateinit var colorSelected: ColorStateList
    private lateinit var colorUnselected: ColorStateList

    private object EmptySingleClickAction : Function0<Unit> {
        override fun invoke() {}
    }

    private object EmptyDoubleClickAction : Function0<Unit> {
        override fun invoke() {}
    }

    private object EmptyAnimationEndAction : Function0<Unit> {
        override fun invoke() {}
    }

    /**
     * The defaults are no-op objects, so the tap listener can invoke either callback without a
     * null check.
     */
    var onSingleClickCallback: () -> Unit = EmptySingleClickAction
    var onDoubleClickCallback: () -> Unit = EmptyDoubleClickAction

    var error = false
        set(value) {
            field = value
            // While the rocket is animating, this only stores the flag, and the end action in
            // startRocketFlight plays the error later.
            if (value && !animating) {
                playErrorAnimation()
            }
        }

    private var animating = false

    init {
        loadAttributes(context, attributeSet)
        binding.rocketView.animate().setDuration(300)
    }

    private fun launchRocket(onAnimationEnd: () -> Unit) {
        // The rocket moves one view width right and one view height up. On a 100x80 view it ends
        // 100 px right of and 80 px above where it started.
        binding.rocketView.animate().setDuration(600).setInterpolator(AnticipateInterpolator())
            .xBy(width.toFloat())
            .yBy(-height.toFloat())
            .withEndAction {
                // postShowSequence only posts its work, so the repositioning and the caller's
                // callback in this end action run before the second flight starts.
                postShowSequence()
                resetRocketPosition()
                onAnimationEnd()
            }
    }

    private fun postShowSequence() {
        post {
            animateBackgroundIn()
            startRocketFlight()
        }
    }

    private fun startRocketFlight() {
        binding.rocketView.isVisible = true
        setViewParams(false)
        binding.rocketView.animate().setDuration(600).setInterpolator(FastOutSlowInInterpolator())
            .xBy(width.toFloat())
            .yBy(-height.toFloat())
            .withEndAction {
                // This is the only place animating is cleared, so resetIdleState and the error
                // setter treat the whole launch and flight as busy.
                animating = false
                if (error) {
                    // The rocket has landed, so the error runs now.
                    playErrorAnimation()
                }
            }
    }

    private fun animateBackgroundIn() =
        binding.rocketBg.run {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            isVisible = true
            animate().setInterpolator(AnticipateOvershootInterpolator())
                .setDuration(450.0.roundToLong())
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
        }

    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.RocketAnimationView)
        colorSelected = typedArray.getColorStateList(StyleableRes.RocketAnimationView_color_selected)!!
        colorUnselected = typedArray.getColorStateList(StyleableRes.RocketAnimationView_color_unselected)!!
        typedArray.recycle()
    }

    private fun showUnvotedState() {
        binding.rocketBg.isVisible = false
        binding.rocketView.isVisible = true
        setViewParams(true)
    }

    private fun showVotedState() {
        setupOnClickListeners(false)
        binding.rocketBg.isVisible = true
        binding.rocketView.isVisible = true
        setViewParams(false)
    }

    private fun resetRocketPosition() {
        binding.rocketView.isVisible = false
        // After the launch the rocket sits one size up and to the right. Moving it two sizes back
        // places it one size down and to the left, so the second flight lands it on its start
        // point. For a 100x80 view the path is 0,0 to 100,-80, then to -100,80, then back to 0,0.
        binding.rocketView.x -= width * 2
        binding.rocketView.y +=  height * 2
    }

    private fun resetIdleState() {
        if (!animating) {
            binding.rocketBg.isVisible = false
            setupOnClickListeners(true)
            setViewParams(true)
        }
    }

    private fun playErrorAnimation() {
        // The icon switches back to unselected 60 ms after the background starts to shrink.
        postDelayed({
            setViewParams(true)
        }, 60.0.roundToLong())
        binding.rocketBg.run {
            animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(300)
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .withEndAction {
                    resetIdleState()
                    isVisible = false
                    // Assigning false through the setter only stores the flag and does not replay
                    // the animation.
                    error = false
                }
        }
    }

    /**
     * The flag picks both the drawable and its tint. If getDrawable returns null, nothing is
     * tinted and the image is cleared.
     */
    private fun setViewParams(isUnselected: Boolean) {
        val color = if (isUnselected) {
            DrawableRes.rocket_unselected
        } else {
            DrawableRes.rocket_selected
        }
        val drawable = ContextCompat.getDrawable(
            context,
            color
        )
        if (isUnselected) {
            drawable?.setTint(colorUnselected.defaultColor)
        } else {
            drawable?.setTint(colorSelected.defaultColor)
        }
        binding.rocketView.setImageDrawable(drawable)
    }

    /**
     * Only the voted path changes click handling. It makes the view unclickable and unfocusable,
     * while the unvoted path just shows the icon.
     */
    fun setVoteState(isVoted: Boolean) {
        if (isVoted) {
            showVotedState()
        } else {
            showUnvotedState()
        }
    }

    fun runRocketAnimation(onAnimationEnd: () -> Unit) {
        if (this.isEnabled) {
            animating = true
            launchRocket(onAnimationEnd)
        }
        // This runs even when the view is disabled. It keeps the single-tap callback and replaces
        // the double tap with a no-op.
        setSingleAndDoubleTapListener(onSingleClickCallback, EmptyAnimationEndAction)
    }

    /**
     * setupOnClickListeners returns Unit, so apply just runs setViewParams(true) after it.
     */
    fun enableClicks() = setupOnClickListeners(true).apply { setViewParams(true) }

    private fun setupOnClickListeners(enable: Boolean) {
        isClickable = enable
        isFocusable = enable
        // The single-tap callback is captured as it is at the time of this call. The double tap
        // goes through a lambda that reads onDoubleClickCallback on each tap, so later
        // reassignments reach it.
        setSingleAndDoubleTapListener(onSingleClickCallback, { onDoubleClickCallback() })
    }

    private companion object
}
