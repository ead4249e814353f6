/*
 * Pull-to-refresh container that is enabled only while callback c reports 0 and that stays out of
 * horizontal drags. When attached, it finds R.id.appBar in the Activity behind its context and
 * registers itself there; when detached, it removes itself and drops the reference. strictEnabled
 * acts as a second switch that must also be true.
 */
package main.community.app.base_ui.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import main.community.app.base_ui.R
import n7.d_2

class AppBarSwipeRefreshLayout : SwipeRefreshLayout, d_2 {

    private var appBarLayout: AppBarLayout? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var startX = 0f

    private var beingDragged = false

    var strictEnabled = true

    /**
     * A value of 0 enables refresh; any other value disables it.
     */
    override fun c(appBarLayout: AppBarLayout, i: Int) {
        setAtTop(i == 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = (context as ContextWrapper).baseContext

        // Registration happens only when the wrapped base context is an Activity; otherwise the
        // view never receives c callbacks.
        if (activity is Activity) {
            appBarLayout = (activity.findViewById<View>(R.id.appBar) as AppBarLayout?)
            appBarLayout?.a(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (appBarLayout != null) {
            // Unregistering here stops the app bar from calling back into a detached view.
            appBarLayout?.h?.remove(this)
            appBarLayout = null
        }
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                beingDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val xDiff = abs(x - startX)
                // After sideways movement passes touchSlop, the rest of the gesture is left to
                // children until the next ACTION_DOWN. For example, with touchSlop 16 px a 20 px
                // sideways move returns false.
                if (beingDragged || xDiff > touchSlop) {
                    beingDragged = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    fun setAtTop(z: Boolean) {
        // With strictEnabled false, refresh stays off even at the top. Changing strictEnabled
        // takes effect only on the next setAtTop call.
        isEnabled = z && strictEnabled
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}
