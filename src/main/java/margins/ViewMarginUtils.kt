package margins

import android.view.ViewGroup

/**
 * Margin sums of a view's layout params.
 */
object ViewMarginUtils {

    /** Left plus right margin. */
    fun horizontalMargin(params: ViewGroup.MarginLayoutParams): Int = params.leftMargin + params.rightMargin
}
