/*
 * Sets or animates a view's background using two colors from ColorRes resources. NONE applies the
 * background color and INFINITE applies the primary color. SHORT starts a ValueAnimator that runs
 * from primary to background over the given duration and writes each frame's color to the view.
 */
package app.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import format.ColorRes

object HighlightAnimator {

    private fun getThemeColor(context: Context, @androidx.annotation.ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    private fun animateHighlight(
        context: Context,
        duration: Long,
        onAnimationUpdate: (ValueAnimator) -> Unit
    ) {
        val primaryColor = getThemeColor(context, ColorRes.primary)
        val backgroundColor = getThemeColor(context, ColorRes.background)
        // ArgbEvaluator blends each channel separately, so at an animated fraction of 0.5 a red
        // channel going from 0 to 200 is 100.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), primaryColor, backgroundColor)
        colorAnimation.duration = duration
        colorAnimation.addUpdateListener(onAnimationUpdate)
        colorAnimation.start()
    }

    fun highlight(view: View, highlightMode: HighlightMode, duration: Long) {
        when (highlightMode) {
            HighlightMode.NONE -> {
                val backgroundColor = getThemeColor(view.context,  ColorRes.background)
                view.setBackgroundColor(backgroundColor)
            }
            HighlightMode.INFINITE -> {
                val primaryColor = getThemeColor(view.context, ColorRes.primary)
                view.setBackgroundColor(primaryColor)
            }
            HighlightMode.SHORT -> {
                // The animator is started and not kept, so the fade runs to its end on its own.
                animateHighlight(view.context, duration) { animator ->
                    val color = animator.animatedValue as Int
                    view.setBackgroundColor(color)
                }
            }

        }
    }

}
