package app.view

import android.content.Context

/**
 * Measures of the system status bar.
 */
object StatusBarUtils {

    /**
     * Height of the status bar in pixels, 0 when the system does not tell it.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
