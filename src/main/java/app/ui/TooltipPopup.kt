/*
 * Shows a text tooltip in a PopupWindow beside an anchor view, with an arrow pointing at it. show
 * reads the anchor's screen rectangle and measures the inflated layout. It then picks a horizontal
 * position that keeps the bubble on screen. The bubble goes below the anchor when the anchor's top
 * is in the upper half of the screen and above it otherwise; the unused arrow is hidden and the
 * shown one is shifted toward the anchor's centre. The view and the window are created once per
 * instance, so a second show reuses them and any arrow already set to GONE stays hidden.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.util.MathUtils
import format.LayoutIds
import format.ViewIds

class TooltipPopup(
    private val context: Context,
    private val text: String,
) {
    /**
     * The default display's width and height serve as the screen bounds in show.
     */
    private var windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var view: View =
        LayoutInflater.from(context).inflate(LayoutIds.layout_tooltip, null)
    private var popupWindow: PopupWindow = PopupWindow(context)

    fun show(anchorView: View) {
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        popupWindow.contentView = view
        val screenPos = IntArray(2)
        anchorView.getLocationOnScreen(screenPos)
        val anchorRect: Rect =
            Rect(
                screenPos[0],
                screenPos[1],
                screenPos[0] + anchorView.width,
                screenPos[1] + anchorView.height
            )
        val textTv: TextView = view.findViewById<TextView>(ViewIds.tooltip_text)
        val bottomArrow = view.findViewById<ImageView>(ViewIds.bottom_arrow)
        val topArrow = view.findViewById<ImageView>(ViewIds.top_arrow)
        textTv.text = text
        // Measuring fills measuredWidth, which the horizontal choice below depends on.
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val screenW: Int = windowManager.defaultDisplay.width
        val screenH: Int = windowManager.defaultDisplay.height
        // Example with screen width 1080 and bubble width 400: with anchor left 800, 800+400>1080,
        // so the text is capped at 1080/5*4 = 864 and x is 0; with anchor left 100, 100-200<0, so
        // x is 100; otherwise the bubble is centred on the anchor.
        val xPos: Int =
            if (anchorRect.left + view.measuredWidth > screenW) {
                textTv.maxWidth = screenW / 5 * 4
                0
            } else if (anchorRect.left - (view.measuredWidth / 2) < 0) {
                anchorRect.left
            } else {
                anchorRect.centerX() - (view.measuredWidth / 2)
            }
        // Measured again because a new maxWidth can change the bubble's size.
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val isTop: Boolean
        val yPos: Int = if ((screenPos[1]) < screenH / 2) {
            bottomArrow.visibility = View.GONE
            isTop = true
            anchorRect.bottom
        } else {
            topArrow.visibility = View.GONE
            isTop = false
            // Measured again with the top arrow gone, so that the bubble's bottom edge meets the
            // anchor's top.
            view.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            anchorRect.top - view.measuredHeight
        }
        val viewArrow: View = if (isTop) topArrow else bottomArrow
        val arrowParams: ViewGroup.MarginLayoutParams =
            viewArrow.layoutParams as ViewGroup.MarginLayoutParams
        // Margin is the anchor's centre relative to the bubble's left edge, less half the arrow
        // and 8 dp; e.g. centre 540, x 340, arrow 24 px, density 2 gives 540-340-12-16 = 172 px.
        arrowParams.marginStart = anchorRect.centerX() - xPos - (viewArrow.measuredWidth / 2) -
                MathUtils.roundToInt(context.resources.displayMetrics.density * 8)
        viewArrow.layoutParams = arrowParams
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a background set, a focusable popup is dismissed by a touch outside it or by back;
        // a tap on the bubble itself dismisses it through the click listener below.
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos)
        view.setOnClickListener { popupWindow.dismiss() }
    }
}
