package `is`.mdk.app.cf_posts.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/*
* [NestedScrollableHost] must be used in situations where we have multiple views that scroll
* in the same direction.
*
* This class serves as a wrapper around the child view that we want to nest and will do
* the necessary calculations to determine if the nested scroll should be intercepted by
* the parent or by the child.
*
* Without this class the nested view would never scroll because the parent would always
* intercept the scroll gesture
* */
class NestedScrollableHost : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the hierarchy because the pager is usually several levels above, behind its
            // internal RecyclerView.
            var v: View? = parent as? View

            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }

            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The drag delta is negated because a finger moving right (positive delta) scrolls content
        // toward its start, which the platform calls direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only adjusts the ancestors' interception flags; this view itself never intercepts beyond the
     * FrameLayout default.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Without a ViewPager2 ancestor there is no competing scroll to arbitrate, so events pass
        // through unchanged.
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Save initial position
            startX = ev.x
            startY = ev.y
            // By default, disallow parent to intercept touch events.
            // We will handle this on ACTION_MOVE while scrolling
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - startX
            val dy = ev.y - startY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Calculate the effective travel distance, considering the orientation
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // The halved axis makes a diagonal drag count as perpendicular unless it is more
                // than twice as long along the pager's axis, e.g. dx 30, dy 20 on a horizontal
                // pager gives 15 vs 20, so the parent may take it.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, apply custom logic
                    when {
                        // The sign of the delta along the pager axis picks which edge to test, so
                        // a child already at its end hands the gesture back to the pager.
                        canChildScroll(orientation, if (isVpHorizontal) dx else dy) -> {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        else -> {
                            // Child can't scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }
}
