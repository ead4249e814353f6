package learnmore

import android.app.Activity
import android.view.View

/**
 * Sets up a screen's "learn more" button, found by its id in the screen's layout: what a tap on
 * it does, and, when asked, keeps its content inside its bounds in right-to-left layouts.
 */
class LearnMoreButtonPlugin private constructor(private val activity: Activity) {

    private var viewId = View.NO_ID
    private var clipIfRtl = false
    private var onClick: (() -> Unit)? = null

    fun learnMoresId(id: Int) = apply { viewId = id }

    fun clipIfRtl(clip: Boolean) = apply { clipIfRtl = clip }

    fun click(action: () -> Unit) = apply { onClick = action }

    fun render() {
        val button = activity.findViewById<View>(viewId) ?: return
        if (clipIfRtl && button.layoutDirection == View.LAYOUT_DIRECTION_RTL) button.clipToOutline = true
        button.setOnClickListener { onClick?.invoke() }
    }

    companion object {
        fun of(activity: Activity) = LearnMoreButtonPlugin(activity)
    }
}
