package app.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// Scrolls so that the target child ends up centered in the parent.
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Ignores snapPreference; the returned delta moves the child's center onto the parent's
     * center, e.g. box 0..1000 and view 100..300 gives 500 - 200 = 300.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        val childCenter = viewStart + (viewEnd - viewStart) / 2
        val parentCenter = boxStart + (boxEnd - boxStart) / 2
        return parentCenter - childCenter
    }
}
