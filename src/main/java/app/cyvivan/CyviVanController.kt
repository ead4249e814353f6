package app.cyvivan

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import animation.fadeIn as fadeInView
import animation.fadeOut as fadeOutView

/**
 * Controls the fading of the toolbar with animation.
 */
class CyviVanController(
    private val toolbarContainer: View,
    private val hiddenToolbar: View
) {
    private val animationDuration: Long = 150L // milliseconds

    private var animator: ValueAnimator? = null
    private var currentMode: FadeMode? = null

    /**
     * Fade-out the toolbar with animation.
     */
    fun fadeOut() {
        applyMode(FadeMode.FADE_OUT)
    }

    /**
     * Fade-in the toolbar with animation.
     */
    fun fadeIn() {
        applyMode(FadeMode.FADE_IN)
    }


    /**
     * Immediately apply the faded-in or faded-out state to the toolbar, without an animation.
     */
    fun setFadeInImmediately(fadedIn: Boolean) {
        currentMode = if (fadedIn) FadeMode.FADE_IN else FadeMode.FADE_OUT
        applyModeImmediately(currentMode!!)
    }


    /**
     * Apply the given [mode] to [toolbarContainer] and [hiddenToolbar], using an animation if it
     * is necessary taking [currentMode] into account.
     */
    private fun applyMode(mode: FadeMode) {
        // Repeating the current mode is a no-op, so no animation restarts; a null mode (never set)
        // always animates.
        if (currentMode != mode) {
            animateBackground(mode)
            animateVisibility(mode)
            currentMode = mode
        }
    }

    /**
     * Animate background alpha of [toolbarContainer] based on the given [mode].
     */
    private fun animateBackground(mode: FadeMode) {
        // Without a ColorDrawable background the alpha animation is skipped, but the hidden
        // toolbar still fades.
        val toolbarBgDrawable = findBackgroundDrawable()
            ?: return

        val startAlpha = mode.startAlpha
        val endAlpha = mode.endAlpha

        // Cancel any running animation first so two animators never write the same drawable's
        // alpha.
        animator?.cancel()
        animator = ValueAnimator
            .ofInt(startAlpha, endAlpha)
            .apply {
                duration = animationDuration
                // Alpha steps from 0 to 255 (fade in) or 255 to 0 (fade out) over 150 ms.
                addUpdateListener { animation -> updateAlpha(toolbarBgDrawable, animation) }
                start()
            }
    }

    private fun updateAlpha(toolbarBgDrawable: Drawable, animation: ValueAnimator) {
        val alpha = animation.animatedValue as Int
        toolbarBgDrawable.alpha = alpha
    }

    /**
     * Animate visibility of the [hiddenToolbar] based on the given [mode].
     */
    private fun animateVisibility(mode: FadeMode) {
        if (mode.isFadeIn) {
            hiddenToolbar.fadeInView(animationDuration, 1f)
        } else {
            hiddenToolbar.fadeOutView(animationDuration, alpha = 0f)
        }
    }

    /**
     * Get [ColorDrawable] from [toolbarContainer] background.
     *
     * @return the background when it is a [ColorDrawable], otherwise null.
     */
    private fun findBackgroundDrawable(): ColorDrawable? = toolbarContainer.background as? ColorDrawable

    /**
     * Apply the given [mode] to [toolbarContainer] and [hiddenToolbar] without an animation.
     */
    private fun applyModeImmediately(mode: FadeMode) {
        animator?.cancel()
        // Returns before touching visibility too, so with a non-color background neither the alpha
        // nor the visibility changes, though currentMode is still updated.
        val toolbarBgDrawable = findBackgroundDrawable() ?: return

        // GONE, not INVISIBLE, so the hidden toolbar takes no layout space when faded out.
        hiddenToolbar.visibility = if (mode.isFadeIn) View.VISIBLE else View.GONE
        toolbarBgDrawable.alpha = mode.endAlpha
    }

    /**
     * Determines the way of displaying the toolbar.
     */
    private enum class FadeMode(val startAlpha: Int, val endAlpha: Int) {
        /**
         * Alpha values are in the Drawable range 0..255.
         */
        FADE_IN(0, 0xFF),
        FADE_OUT(0xFF, 0);

        val isFadeIn: Boolean
            get() = this == FADE_IN
    }
}
