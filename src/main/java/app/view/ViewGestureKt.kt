package app.view

import android.view.GestureDetector
import android.view.View

/**
 * Enables single and double tap event handling.
 *
 * @param onSingleTapListener Action to take on single tap.
 * @param onDoubleTapListener Action to take on double tap.
 * @param ignoreTaps True if tap events should be ignored.
 */
fun View.setSingleAndDoubleTapListener(
    onSingleTapListener: () -> Unit = {},
    onDoubleTapListener: () -> Unit = {},
    ignoreTaps: Boolean = false
) {
    val gestureDetector = GestureDetector(
        context,
        SingleDoubleTapListener(onSingleTapListener, onDoubleTapListener, ignoreTaps)
    )
    // The listener's result is the detector's result, so a touch is consumed only when the gesture
    // listener claims it.
    setOnTouchListener { view, event ->
        gestureDetector.onTouchEvent(event)
    }
}
