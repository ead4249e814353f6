package util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object DisplayUtils {
    /**
     * Density-independent pixels to whole pixels for this context's display.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
}
