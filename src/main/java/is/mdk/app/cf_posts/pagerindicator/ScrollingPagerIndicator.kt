/*
 * Draws one dot per pager page in a centred row, dark grey for the current page and light grey for
 * the rest. attachToPager reads the page count and registers a callback that moves the highlight
 * on each page selection, and setCurrentPosition moves it directly. The view hides itself when
 * there are fewer than two pages.
 */
package `is`.mdk.app.cf_posts.pagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Row of dots under a carousel: one dot per page, the current page's dot highlighted.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = 3f * resources.displayMetrics.density
    private val dotSpacing = 10f * resources.displayMetrics.density
    private var pageCount = 0
    private var currentPage = 0
    private var pager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    /**
     * Follows [pager]: its page count and current page; a previously attached pager is released.
     */
    fun attachToPager(pager: ViewPager2) {
        this.pager?.unregisterOnPageChangeCallback(pageCallback)
        this.pager = pager
        // The page count is read only here, so pages added to the adapter later get no dots until
        // the pager is attached again.
        pageCount = pager.adapter?.itemCount ?: 0
        currentPage = pager.currentItem
        pager.registerOnPageChangeCallback(pageCallback)
        visibility = if (pageCount > 1) VISIBLE else GONE
        invalidate()
    }

    /**
     * Highlights the dot of [position].
     */
    fun setCurrentPosition(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the dot diameter, for example 6px at density 1, unless the parent's spec
        // forces another size.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((2 * dotRadius).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 1) return
        val totalWidth = (pageCount - 1) * dotSpacing
        // For example, 3 pages at 10px spacing span 20px, so the first dot sits 10px left of the
        // centre.
        val startX = width / 2f - totalWidth / 2f
        val y = height / 2f
        for (page in 0 until pageCount) {
            paint.color = if (page == currentPage) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(startX + page * dotSpacing, y, dotRadius, paint)
        }
    }
}
