/*
 * Turns a touch on an item view into a callback that tells whether the touch landed in the upper
 * or the lower half of the view. The View extension and setupBorderClick only forward to
 * attachBorderClickListener.
 */
package app.dragdrop

import android.view.MotionEvent
import android.view.View

interface BorderClickable {

    /**
     * Replaces any touch listener already set on itemView. Only ACTION_DOWN is consumed; move, up
     * and cancel events return false.
     */
    fun attachBorderClickListener(itemView: View, onBorderClicked: (isFirst: Boolean) -> Unit) {
        itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Uses integer half height. For a height of 200, y 40 gives isFirst true and y 120
                // gives false.
                val isFirst = event.y < itemView.height / 2
                onBorderClicked(isFirst)
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
    }

    /** The call forms of the item controllers. */
    fun View.setBorderClickAction(onBorderClicked: (isFirst: Boolean) -> Unit) = attachBorderClickListener(this, onBorderClicked)

    fun setupBorderClick(itemView: View, onBorderClicked: (isFirst: Boolean) -> Unit) = attachBorderClickListener(itemView, onBorderClicked)
}
