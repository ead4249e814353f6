/*
 * Kotlin extensions on View, Context and ObjectAnimator for layout, insets, positions, alpha
 * animation and click handling. runIfTagChanged keeps its state in the view's tag under the given
 * key. setClickListenerWithDebounce keeps its state in whether a click listener is currently set.
 */
package app.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import animation.fadeIn
import animation.fadeOut
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import util.DisplayUtils

/**
 * updateLayoutParams writes the params back, so the view lays out again with the new size, given
 * in pixels or as MATCH_PARENT or WRAP_CONTENT.
 */
fun View.setLayoutSize(width:Int, height:Int)= updateLayoutParams {
    this.width = width
    this.height = height
}

fun View.setZeroTopInset() {// Zeroes the top system window inset.
    // Passes the modified insets to the view's default inset handling: top becomes 0, while left,
    // right and bottom are kept.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, inset ->
        ViewCompat.onApplyWindowInsets(
            this,
            inset.replaceSystemWindowInsets(
                inset.systemWindowInsetLeft,
                0,
                inset.systemWindowInsetRight,
                inset.systemWindowInsetBottom
            )
        )
    }
}

/**
 * Each default reads the current margin, so callers pass only the sides to change; a view without
 * margin params defaults to 0.
 */
fun View.setMargins(
    start: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?:0,
    end: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?:0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // Requires MarginLayoutParams; any other params type makes this cast throw.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    params.bottomMargin = bottom
    layoutParams = params
}

fun View.getVisibleDisplayHeight(): Int = Rect().run {
    getWindowVisibleDisplayFrame(this)
    return height()
}

/**
 * Returns true only when the visibility differed and was set; for example, VISIBLE to GONE gives
 * true, and GONE to GONE gives false.
 */
fun View.setVisibilityIfChanged(visibility: Int)
        = if(this.visibility != visibility) {
    this.visibility = visibility
    true
} else false

fun View.getWindowY(): Int = IntArray(2).run {
    getLocationInWindow(this)
    return@run get(1)
}

/**
 * Runs action only when value's hash differs from the one stored under key, then stores the new
 * hash, with null stored as 0; calling twice with "abc" runs action once. key must be a resource
 * id, as View.setTag(int, Object) requires.
 */
inline fun <T, reified R: Any?> T.runIfTagChanged(key: Int, value: R?, action: T.(R?) -> Unit) where T: View  {
    val tag = value?.hashCode() ?: 0
    if(getTag(key) != tag) {
        action(value)
        setTag(key, tag)
    }
}

/**
 * Builds, without starting, an animator from the view's current alpha to alphaTo; by default it
 * repeats forever in reverse, so it pulses until cancelled.
 */
fun View.createAlphaAnimator(
    alphaTo: Float,
    duration: Long = 500L,
    repeatCount: Int = ObjectAnimator.INFINITE,
    repeatMode: Int = ObjectAnimator.REVERSE,
    interpolator: TimeInterpolator = FastOutLinearInInterpolator()
) = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.ALPHA, alpha, alphaTo)
    ).apply {
        this.duration = duration
        this.repeatCount = repeatCount
        this.repeatMode = repeatMode
        this.interpolator = interpolator
    }

fun View.fadeAlpha(alpha: Float = 0.5f, duration: Long = 600L) = createAlphaAnimator(alpha, duration)

fun View.setFadeVisible(visible: Boolean, duration: Long = 195L) {
    if(visible) {
        fadeIn(duration=duration, alpha=1f)
    } else {
        fadeOut(duration=duration, alpha=1f)
    }
}

fun View.getScreenY()= IntArray(2).run {
    getLocationOnScreen(this)
    get(1)
}

fun View.resolveColor(@ColorRes id: Int)= ContextCompat.getColor(context, id)

fun View.getGlobalBottom(): Int= Rect().run {
    getGlobalVisibleRect(this)
    return bottom
}

fun View.getGlobalLeft(): Int= Rect().run {
    getGlobalVisibleRect(this)
    return left
}

fun View.getGlobalTop(): Int= Rect().run {
    getGlobalVisibleRect(this)
    return top
}


fun View.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?)= context.getString(resId, *formatArgs)

fun View.dpToPx(dp: Float) = DisplayUtils.dpToPx(context, dp)
fun View.intDpToPx(dp: Int) = dpToPx(dp.toFloat())

fun ObjectAnimator.resetAnimator() {
    pause()
    currentPlayTime = 0
}

/**
 * Reads the theme's selectableItemBackground and recycles the TypedArray after taking the
 * drawable; given a color, it layers that color beneath it.
 */
fun Context.createBackgroundDrawable(@ColorRes color: Int? = null)= obtainStyledAttributes(
    intArrayOf(android.R.attr.selectableItemBackground)
).run {
    val drawable = getDrawable(0)
    recycle()
    if(color != null) LayerDrawable(arrayOf(ColorDrawable(ContextCompat.getColor(this@createBackgroundDrawable, color)), drawable)) else drawable
}


/**
 * With minInterval 500, a click at 0 ms runs the action and removes the listener; clicks before
 * 500 ms do nothing, and then the posted call installs the listener again.
 */
fun View.setClickListenerWithDebounce(minInterval: Long= 500L, onClickAction: () -> Unit={}) {
    setOnClickListener {
        // Ignore further clicks until the interval has passed
        setOnClickListener(null)
        onClickAction()
        postDelayed({
            setClickListenerWithDebounce(minInterval, onClickAction)
        }, minInterval)
    }
}

/**
 * The listener removes itself before calling the action, so the action runs only once, on the next
 * global layout.
 */
fun View.doOnGlobalLayout(onGlobalLayoutAction: () -> Unit) = viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        onGlobalLayoutAction()
    }
}
)
