package animation

import android.view.View

/**
 * Shows the view and fades its alpha up to [alpha]; a hidden view starts from alpha 0.
 */
fun View.fadeIn(duration: Long = 225L, alpha: Float = 1f) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        this.alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(alpha).setDuration(duration).start()
}

/**
 * Fades the view's alpha to [alpha] and hides it (GONE) when the animation ends.
 */
fun View.fadeOut(duration: Long = 195L, alpha: Float = 0f) {
    animate().cancel()
    animate().alpha(alpha).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}

/**
 * [fadeIn], then runs [then] when the fade has ended.
 */
fun View.fadeInThen(duration: Long, alpha: Float, then: () -> Unit) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        this.alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(alpha).setDuration(duration).withEndAction(then).start()
}
