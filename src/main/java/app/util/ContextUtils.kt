package app.util

import android.content.Context
import android.util.DisplayMetrics

/**
 * Screen values read through a context.
 */
object ContextUtils {

    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics
}
