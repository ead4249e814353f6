/*
 * Tracks a press on a clickable span from down to up. A web link released on the same span goes to
 * the registered listener as a click or long click. Other spans, or links the listener leaves
 * unhandled, get their own onClick. All other touches fall through to LinkMovementMethod.
 */
package text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Movement method that reports clicks and long clicks on the web links of a text to its
 * [OnLinkClickListener]; other clickable spans are clicked as usual.
 */
open class TouchableLinkMovementMethod : LinkMovementMethod() {

    interface OnLinkClickListener {
        fun onLinkClick(url: String): Boolean
        fun onLinkLongClick(url: String): Boolean
    }

    private var listener: OnLinkClickListener? = null
    private var pressedSpan: ClickableSpan? = null
    private var pressTime = 0L

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        this.listener = listener
    }

    /**
     * The clickable span under the touch of [event], if any.
     */
    protected fun findClickableSpan(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        // Removes the padding and adds the scroll to turn view coordinates into text-layout
        // coordinates.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        // Before the view is laid out there is no layout, so no span is found.
        val layout = widget.layout ?: return null
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // The query covers a single offset. Where spans overlap, the first one returned wins.
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findClickableSpan(widget, buffer, event)
                pressTime = event.eventTime
                // Consuming the down on a span keeps LinkMovementMethod from handling this press.
                if (pressedSpan != null) return true
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                pressedSpan = null
                // The press counts only if it is released on the same span it started on.
                if (span != null && span == findClickableSpan(widget, buffer, event)) {
                    // Long is decided at release time: holding for at least the system long-press
                    // timeout turns the release into a long click.
                    val isLong = event.eventTime - pressTime >= ViewConfiguration.getLongPressTimeout()
                    val handled = if (span is URLSpan) {
                        listener?.let { if (isLong) it.onLinkLongClick(span.url) else it.onLinkClick(span.url) } ?: false
                    } else false
                    // Non-URL spans always fall back to onClick, even on a long press.
                    if (!handled) span.onClick(widget)
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> pressedSpan = null
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
