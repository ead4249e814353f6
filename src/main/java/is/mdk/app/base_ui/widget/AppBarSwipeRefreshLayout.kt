package `is`.mdk.app.base_ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import format.ViewIds

/**
 * A [SwipeRefreshLayout] that enables 'swipe to refresh' only while the
 * [AppBarLayout] of the hosting activity is completely expanded (offset 0)
 * and the layout is strictly enabled.
 *
 * Once horizontal movement of the finger exceeds [touchSlop] during a gesture,
 * the rest of that gesture is not intercepted by this layout.
 *
 * @param context Context
 * @param attrs Attributes of an XML tag that is inflating this particular view.
 */
class AppBarSwipeRefreshLayout(
        context: Context,
        attrs: AttributeSet
) : SwipeRefreshLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    /**
     * Distance in pixels that the finger may move sideways before the gesture stops being
     * intercepted.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var moved = false

    private var appBarLayout: AppBarLayout? = null
    private var atTop = true
    private var strictEnabled = true
    val isAtTop: Boolean
        get() = atTop

    /**
     * Vertical displacement of an [AppBarLayout] <br></br>
     * Values: [0..-appBarLAyoutHeight] <br></br>
     * -appBarLayoutHeight means that the appBarLayout is completely collapsed<br></br>
     * 0 means that the appBarLayout is completely expanded
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only a fully expanded bar (offset 0) counts as top; any partial collapse disables
        // refresh.
        setAtTop(verticalOffset == 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        run {
            val context = context
            // The app bar is searched only when the context is directly an Activity; otherwise
            // refresh depends on setAtTop alone.
            if (context is Activity) {
                appBarLayout = context.findViewById(ViewIds.appBarLayout)
                appBarLayout?.addOnOffsetChangedListener(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The listener is removed and the reference dropped, so a detached layout neither gets
        // offset callbacks nor holds the bar.
        appBarLayout?.let { appBarLayout ->
            appBarLayout.removeOnOffsetChangedListener(this)
            this.appBarLayout = null
        }
        super.onDetachedFromWindow()
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                moved = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = Math.abs(ev.x - downX)
                // Once the sideways limit is passed, moved stays true until the next ACTION_DOWN,
                // so a finger coming back does not re-enable interception.
                if (moved || deltaX > touchSlop) {
                    moved = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setAtTop(atTop: Boolean) {
        this.atTop = atTop
        // Refresh is enabled only when both conditions hold.
        isEnabled = atTop && strictEnabled
    }

    fun setStrictEnabled(strictEnabled: Boolean) {
        // Has no effect on isEnabled until the next setAtTop call.
        this@AppBarSwipeRefreshLayout.strictEnabled = strictEnabled
    }
}
