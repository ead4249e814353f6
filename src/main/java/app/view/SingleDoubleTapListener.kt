package app.view

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Handles single and double tap taps.
 *
 * @param onSingleTapListener Action to take on single tap.
 * @param onDoubleTapListener Action to take on double tap.
 * @param ignoreTaps True if tap events should be ignored.
 */
internal class SingleDoubleTapListener(
    private val onSingleTapListener: () -> Unit,
    private val onDoubleTapListener: () -> Unit,
    private val ignoreTaps: Boolean
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        onDoubleTapListener()
        return true
    }

    /**
     * Returning false from onDown when taps are ignored makes the detector skip the rest of the
     * gesture.
     */
    override fun onDown(e: MotionEvent) = !ignoreTaps

    /**
     * Fires only after the double tap timeout, so a double tap never triggers the single tap
     * action as well.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (!ignoreTaps) {
            onSingleTapListener()
        }
        return !ignoreTaps
    }
}
