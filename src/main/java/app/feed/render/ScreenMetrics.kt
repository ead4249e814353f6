/*
 * Supplies pixel sizes for laying out post items: dimension resources, half the usable screen
 * height, media sizes scaled to the screen, and text heights. Each lazy value is read from the
 * context once and then cached. Text heights are measured offscreen on a new TextView with a
 * capped width and unbounded height, so nothing needs to be attached to a window.
 */
package app.feed.render

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.feed.state.MediaItemDimensions
import app.post.Post
import app.post.PostKind
import app.resource.R
import android.graphics.Typeface
import kotlin.math.max

/**
 * Dimension, spacing, placing, scaling, measuring elements on Post view holder
 */
class ScreenMetrics(private val context: Context) {

    /**
     * On API 30 and later the height excludes system bar insets. Older releases report the default
     * display's pixel height with no inset subtraction.
     */
    val halfScreenHeight by lazy {
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java) as WindowManager
        val screenHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val safeInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
            )
            screenHeight = windowMetrics.bounds.height() - safeInsets.top - safeInsets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenHeight = displayMetrics.heightPixels
        }
        // Integer division, so 2001 pixels gives 1000.
        screenHeight / 2
    }

    /**
     * Taken from resource display metrics, with no inset subtraction.
     */
    private val screenWidth by lazy {
        val displayMetrics = context.resources.displayMetrics
        displayMetrics.widthPixels
    }

    val postIconSize by lazy { getDimension(R.dimen.postIconSize) }

    val postTextMargin by lazy { getDimension(R.dimen.postTextMargin) }

    /**
     * Twice postMargin, used as the combined left and right margin.
     */
    private val postDoubleMargin by lazy { getDimension(R.dimen.postMargin) * 2 }

    val postBodyOffset by lazy { getDimension(R.dimen.postBodyOffset) }

    private val itemPadding by lazy { getDimension(R.dimen.itemPadding) }

    private val tagPadding by lazy { getDimension(R.dimen.tagPadding) }

    val linkPadding by lazy { getDimension(R.dimen.linkPadding) }

    private fun getDimension(res: Int): Int {
        return context.resources.getDimensionPixelSize(res)
    }

    fun getScaledSize(origSize: Int, aspectRatio: Float): MediaItemDimensions {
        // When origSize is below the height the screen width allows, the result keeps origSize and
        // scales the other side by aspectRatio. Otherwise it is fitted to the screen width. With
        // screenWidth 1080 and aspectRatio 1.5 the limit is 720. origSize 600 gives 900 by 600,
        // and origSize 800 gives 1080 by 720.
        return if (origSize < (screenWidth / aspectRatio).toInt()) {
            MediaItemDimensions((origSize * aspectRatio).toInt(), origSize)
        } else {
            MediaItemDimensions(screenWidth, (screenWidth / aspectRatio).toInt())
        }
    }

    /**
     * Width is capped at the screen width minus both post margins, and the text uses sans-serif.
     */
    fun measureTextHeight(text: CharSequence): Int {
        val widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        screenWidth - postDoubleMargin, View.MeasureSpec.AT_MOST
                )
        val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                )
        val textView = TextView(context)
        textView.text = text
        // Below API 23 the action style is not applied, so the measurement uses TextView defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(app.resource.R.style.action)
        }
        textView.typeface = Typeface.SANS_SERIF
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredHeight
    }

    fun measurePostHeight(post: Post): Int {
        // Posts without a title take no height.
        if (post.title.isEmpty()) {
            return 0
        }
        val isLink = post.titleType == PostKind.LINK
        val titleMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        (if (isLink) screenWidth - postDoubleMargin else screenWidth) - if (isLink) tagPadding else postDoubleMargin * 2,
                        View.MeasureSpec.AT_MOST
                )
        val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                )
        val textView = TextView(context)
        textView.text = post.title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(app.resource.R.style.message)
        }
        textView.measure(titleMeasureSpec, heightMeasureSpec)
        val height = textView.measuredHeight
        // Link titles are never shorter than itemPadding.
        return if (isLink) max(height, itemPadding) else height
    }
}
