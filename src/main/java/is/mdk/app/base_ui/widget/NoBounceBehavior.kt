/*
 * Keeps a fling from moving the app bar once the user touches the screen during it.
 * onNestedPreScroll records that a non-touch (fling) scroll is running. onInterceptTouchEvent
 * turns that into blockScroll, and while it is set both nested-scroll callbacks skip the parent
 * behavior, so the app bar stays where it is. onStopNestedScroll clears both flags, so the next
 * gesture starts unblocked.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class NoBounceBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {
    private var flinging = false
    private var blockScroll = false
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // This is recorded before the block check, so flinging stays true even while the parent is
        // being skipped.
        if (type == NON_TOUCH_TYPE) flinging = true
        if (!blockScroll)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        if (!blockScroll) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type
            )
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout, target: View, type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        // Cleared only after the parent has finished its stop handling, so a block lasts until the
        // nested scroll ends.
        flinging = false
        blockScroll = false
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout, child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // A touch during a fling stops the rest of that fling from moving the app bar.
        if (flinging) {
            blockScroll = true
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    companion object {
        /**
         * Matches ViewCompat.TYPE_NON_TOUCH, the type that nested scrolling reports for
         * fling-driven scrolls.
         */
        private const val NON_TOUCH_TYPE = 1
    }
}
