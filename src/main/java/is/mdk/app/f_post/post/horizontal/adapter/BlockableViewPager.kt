/*
 * A ViewPager whose paging can be switched off: while the flag from setSwipeEnabled is false, both
 * touch hooks return false before the parent's paging logic runs. In that state the pager neither
 * intercepts nor consumes gestures.
 */
package `is`.mdk.app.f_post.post.horizontal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BlockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var _swipeEnabled: Boolean = true

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        _swipeEnabled = swipeEnabled
    }


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (_swipeEnabled) {
            return super.onInterceptTouchEvent(event)
        }
        // Returning false from the intercept hook leaves the gesture to the child views.
        return false
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (_swipeEnabled) {
            return super.onTouchEvent(event)
        }
        return false
    }
}
