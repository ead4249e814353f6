package text

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.core.content.ContextCompat
import text.span.HighlightSpan
import text.span.StyledClickableSpan

/**
 * Custom implementation of a LinkMovementMethod that filters certain spans from being used
 * during onClick or onLongClick.
 */
open class LinkTouchMovementMethod : LinkMovementMethod() {

    /**
     * The span under the finger at the last ACTION_DOWN. A click fires on UP only if the finger is
     * still on this span.
     */
    private var pressedSpan: ClickableSpan? = null

    private val lineBounds = RectF()

    /**
     * One instance can serve several TextViews. A different hash marks a view not seen before.
     */
    private var lastViewHash = 0

    // Set to true when a long press is triggered
    private var longPressTriggered = false

    // True when a span is being highlighted while pressed (long or otherwise)
    private var highlighted = false

    // A runnable used to trigger a long press click on a delay when clicked on a link or mention.
    private var pendingLongPress: LongPressRunnable? = null

    // Optional click filter used to block certain clicks. Null is a valid value.
    interface LinkFilter {

        /**
         * @return `true` to consume a long press on [link] instead of clicking the span.
         */
        fun isLinkAllowed(link: String): Boolean

        /**
         * @return `true` to consume a click on [text] instead of clicking the span.
         */
        fun isSpanAllowed(text: String): Boolean
    }

    /**
     * When this is null, no long press is scheduled and styled spans never get clicks.
     */
    private var clickFilter: LinkFilter? = null

    private fun removeHighlight(view: TextView) {
        // This guard lets the method be called repeatedly without extra work.
        if (!highlighted) {
            return
        }

        highlighted = false
        val text = view.text as Spannable
        val highlightSpans =
                text.getSpans(0, text.length, HighlightSpan::class.java)
        for (span in highlightSpans) {
            text.removeSpan(span)
        }

        // Reassigning the text makes the view redraw without the highlight.
        view.text = text
        Selection.removeSelection(text)
    }

    protected fun findClickableSpanAt(textView: TextView, text: Spannable, event: MotionEvent): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Offset the positions depending on view state (padding / scrolling)
        x -= textView.totalPaddingLeft
        // Example: a touch at x=50 with totalPaddingLeft 10 and scrollX 5 gives layout x 45.
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY

        // Find the closest offset from the given points
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())

        // Is the finger actually on the line and not just near it?
        lineBounds.left = layout.getLineLeft(line)
        lineBounds.top = layout.getLineTop(line).toFloat()
        lineBounds.right = lineBounds.left + layout.getLineWidth(line)
        lineBounds.bottom = layout.getLineBottom(line).toFloat()

        // getOffsetForHorizontal returns the nearest offset even past the end of the text. Without
        // this bounds check, a tap in the blank space after a short line would hit the span at its
        // end.
        if (lineBounds.contains(x.toFloat(), y.toFloat())) {
            // When spans overlap at this offset, the first one is used.
            val spans = text.getSpans(offset, offset, ClickableSpan::class.java)
            spans.firstOrNull { it != null }?.let {
                return it
            }
            return null
        }

        return null
    }

    private fun cancelPress(view: TextView) {
        longPressTriggered = false
        removeHighlight(view)
        cancelLongPressCallback(view)
    }

    /**
     * Deliver the click event to a styled span. The click is only delivered when a click
     * filter is set.
     */
    private fun dispatchLinkClick(view: TextView, span: StyledClickableSpan?) {
        val clickFilterVal = clickFilter
        // Styled spans are clicked only when a filter is set. The filter's methods are not
        // consulted here.
        if(clickFilterVal == null || span == null) {
            return
        }
        span.onClick(view)
    }

    private fun dispatchLongClick(view: TextView, span: StyledClickableSpan) {
        val clickFilterVal = clickFilter
        if (clickFilterVal == null) {
            return
        }
        span.onLongClick(view)
    }

    private fun dispatchUrlSpanClick(view: TextView, span: ClickableSpan) {
        val spanInfo = SpanInfo.create(view, span)
        // The click goes through when there is no filter or when isSpanAllowed returns false.
        if (clickFilter == null || !clickFilter!!.isSpanAllowed(spanInfo.text)) {
            spanInfo.span?.onClick(view)
        }
    }

    private fun dispatchSpanClick(view: TextView, span: ClickableSpan) {
        val spanInfo = SpanInfo.create(view, span)
        // A long press on a non-styled span fires its ordinary onClick, gated by isLinkAllowed.
        if (clickFilter == null || !clickFilter!!.isLinkAllowed(spanInfo.text)) {
            spanInfo.span?.onClick(view)
        }
    }

    /**
     * Highlight a span by adding a transparent [text.span.HighlightSpan] on top of it.
     */
    private fun highlightSpan(view: TextView, span: ClickableSpan, spannable: Spannable) {
        // Only one HighlightSpan exists at a time. Touching another span keeps the first highlight
        // until it is removed.
        if (highlighted) {
            return
        }
        highlighted = true

        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.setSpan(
            HighlightSpan(ContextCompat.getColor(view.context, android.R.color.transparent)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = spannable

        Selection.setSelection(spannable, start, end)
    }

    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        // New view: disable its auto-linking
        if (lastViewHash != textView.hashCode()) {
            lastViewHash = textView.hashCode()
            // Setting the mask to 0 turns off the view's automatic link detection.
            textView.autoLinkMask = 0
        }

        val s = findClickableSpanAt(textView, text, event)
        // Captured before pressedSpan is updated, so this reflects the span from the previous
        // ACTION_DOWN.
        val hasSpan = pressedSpan != null
        // Only ACTION_DOWN falls through to schedule a long press and save pressedSpan. Every
        // other action returns inside this when.
        when (event.action) {
            MotionEvent.ACTION_DOWN ->

                // Pre-highlight the span that was touched
                if (s != null) {
                    highlightSpan(textView, s, text)
                }

            MotionEvent.ACTION_MOVE -> {

                // If we moved out of the initial span, cancel any long press triggers
                if (s != pressedSpan) {
                    cancelLongPressCallback(textView)
                }

                // Once a long press has fired, movement no longer changes the highlight.
                if (longPressTriggered) {
                    return hasSpan
                }

                if (s != null) {
                    highlightSpan(textView, s, text)
                } else {
                    removeHighlight(textView)
                }
                return hasSpan
            }

            MotionEvent.ACTION_UP -> {
                // A click needs the finger to lift on the same span it went down on, with no long
                // press fired.
                if (longPressTriggered  || !hasSpan || s == null || s != pressedSpan) {
                    cancelPress(textView)
                    return hasSpan
                }

                if (s is StyledClickableSpan) {
                    dispatchLinkClick(textView, s)
                } else {
                    dispatchUrlSpanClick(textView, s)
                }

                cancelPress(textView)
                return hasSpan
            }

            MotionEvent.ACTION_CANCEL -> {

                // Cancel any highlight and long press callbacks
                cancelPress(textView)
                return false
            }

            else -> {
                // Any other action is reported as consumed.
                return true
            }
        }

        // Schedule a long press on the touched span
        if (clickFilter != null && s != null) {
            schedulePendingLongPress(textView, object : LongPressRunnable.LongPressListener {
                override fun onLongPress() {
                    // Set before dispatching, so the following ACTION_UP skips the ordinary click.
                    longPressTriggered = true
                    textView.isHapticFeedbackEnabled = true
                    textView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                    // Remove the highlight and the selection
                    removeHighlight(textView)

                    // Deliver the long press to the span
                    if (s is StyledClickableSpan) {
                        dispatchLongClick(textView, s)
                    } else {
                        dispatchSpanClick(textView, s)
                    }
                }
            })
        }

        // Save the pressed span to compare against during further movements
        pressedSpan = s
        return hasSpan
    }

    private fun schedulePendingLongPress(view: TextView, listener: LongPressRunnable.LongPressListener) {
        // Register a long press callback
        val longPressRunnable = LongPressRunnable().also {
            this.pendingLongPress = it
        }

        longPressRunnable.setListener(listener)
        // Uses the system long-press timeout. cancelLongPressCallback removes the runnable if it
        // has not run yet.
        view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
    }

    /**
     * Cancel any long press callback.
     */
    private fun cancelLongPressCallback(view: TextView) {
        // Does nothing when no long press is pending.
        pendingLongPress?.let {
            view.removeCallbacks(it)
            pendingLongPress = null
        }
    }

    /**
     * Set a link filter that controls allowed clicks.
     */
    fun setClickFilter(filter: LinkFilter?) {
        this.clickFilter = filter
    }

    /**
     * Notifies its listener once the long press delay has passed.
     */
    private class LongPressRunnable : Runnable {

        private var listener: LongPressListener? = null

        interface LongPressListener {
            fun onLongPress()
        }

        fun setListener(listener: LongPressListener) {
            this.listener = listener
        }

        override fun run() {
            // With no listener set, running this does nothing.
            listener?.onLongPress()
        }
    }

    private class SpanInfo(val span: ClickableSpan?, val text: String) {
        companion object factory {
            fun create(textView: TextView, span: ClickableSpan?) : SpanInfo {
                val spannedText = textView.text as Spanned
                // A URLSpan yields its url. Other spans yield the text they cover. This string is
                // what the filter receives.
                val link = if (span is URLSpan) {
                    span.url
                } else {
                    val start = spannedText.getSpanStart(span)
                    val end = spannedText.getSpanEnd(span)
                    spannedText.subSequence(start, end).toString()
                }
                return SpanInfo(span, link)
            }
        }
    }

}
