/*
 * Renders a Markdown string as styled text and turns its links into clickable spans. The static
 * setMarkdownText parses the text with a lazily created parser, sets the result, installs the
 * shared link movement method, swaps every URLSpan for a MarkdownLinkSpan and wires link clicks
 * through linkClickListener to onMarkdownClick. Touch handling consults the same movement method,
 * so a pressed link keeps the gesture inside this view.
 */
package main.community.app.base_ui.util.markdown

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import linkspan.MarkdownLinkSpan
import main.community.app.base_ui.R
import markdown.BetterLinkMovementMethodCustom
import q1.b_2

class MarkdownTextView(context: Context, attributeSet: AttributeSet?) : TextView(context, attributeSet) {
    /**
     * Created on first use, which in this view is the first setMarkdownText call.
     */
    private val markdownTextParser by lazy { initMarkdownTextParser(context) }
    private val betterLinkMovementMethodCustom by lazy { BetterLinkMovementMethodCustom() }
    /**
     * Reads onMarkdownClick at click time, so a listener replaced later still takes effect, and a
     * null listener makes clicks do nothing.
     */
    private val linkClickListener = { url: String -> onMarkdownClick?.invoke(url) }
    var onMarkdownClick: ((String) -> Unit)? = null

    /**
     * The setter pushes every value to setTextIsSelectable; init sets it to true, so the view
     * starts selectable.
     */
    var nativeSelectable: Boolean = false
        set(value) {
            field = value
            setTextIsSelectable(field)
        }

    init {
        setLinkTextColor(b_2.a(context, R.color.link_text_color))
        nativeSelectable = true
    }

    /**
     * Any scroll request, such as from the movement method or selection, is ignored, so the
     * content never shifts inside the view.
     */
    override fun scrollTo(x: Int, y: Int) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An exception thrown by the framework's touch handling is swallowed and counted as an
        // unhandled event.
        val onTouchResult = try {
            super.onTouchEvent(event)
        } catch (_: Exception) {
            false
        }

        // If the link movement method has a pressed span we will prevent other controls from
        // processing the touch events
        return betterLinkMovementMethodCustom.pressedSpan != null || (nativeSelectable && onTouchResult)
    }

    companion object {
        @JvmStatic
        fun setMarkdownText(
            markdownTextView: MarkdownTextView,
            text: CharSequence?,
            clickListener: ((String) -> Unit)?
        ) {
            // Null text leaves both the current text and the current click listener untouched.
            if (text == null) return

            markdownTextView.onMarkdownClick = clickListener

            val textToParse = text.toString()
            var parsedSpannedString: Spanned = markdownTextView.markdownTextParser
                .setMarkdownStringText(textToParse)
                .parseTextAndParseRules()

            markdownTextView.setText(parsedSpannedString, TextView.BufferType.NORMAL)

            markdownTextView.movementMethod = markdownTextView.betterLinkMovementMethodCustom

            // A mutable copy of the displayed text is needed so its spans can be replaced; it is
            // put back into the view further down.
            val spannable = SpannableString(markdownTextView.text)

            // Replace all URL spans with own link spans
            val getSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in getSpans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                // The new span keeps the old range, so a link covering characters 4 to 10 still
                // covers 4 to 10.
                spannable.setSpan(MarkdownLinkSpan(span.url), start, end, 0)
            }
            markdownTextView.text = spannable
            // Assigned on every call, so the movement method always reports clicks through this
            // view's listener.
            markdownTextView.betterLinkMovementMethodCustom.clickListener = markdownTextView.linkClickListener
        }
    }
}
