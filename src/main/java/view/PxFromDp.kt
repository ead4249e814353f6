package view

import android.content.Context
import kotlin.math.roundToInt

/**
 * This many dp in pixels of the context's screen.
 */
fun Float.pxFromDp(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
