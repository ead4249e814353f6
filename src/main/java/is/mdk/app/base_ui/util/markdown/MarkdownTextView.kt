/*
 * Renders markdown into a selectable text view and reports link clicks as MarkdownClick.Url
 * events. setMarkdown parses the source with a lazily built parser and sets the rendered text. It
 * can install the LinkTouchListener movement method, swaps URLSpans for NoUnderlineUrlSpan unless
 * they are to be kept, and attaches the shared click listener. onTouchEvent then combines the
 * superclass result with the span the movement method recorded to decide whether the touch is
 * consumed.
 */
package `is`.mdk.app.base_ui.util.markdown

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import format.ColorRes
import text.MarkdownClick
import text.MarkdownTextParser
import text.TouchableLinkMovementMethod
import text.span.NoUnderlineUrlSpan

/**
 * Text view that renders markdown and reports clicks on its links.
 * @property onMarkdownClick Callback invoked when the user clicks a link in the markdown
 */
open class MarkdownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * The parser is built on first use with the view's context and reused for every later
     * setMarkdown call.
     */
    private val markdownParserLazy = lazy { MarkdownTextParser(context) }
    private val markdownTextParser: MarkdownTextParser by markdownParserLazy

    var onMarkdownClick: ((MarkdownClick) -> Unit)? = null

    /**
     * One movement method instance serves all setMarkdown calls, and setMarkdown re-attaches the
     * click listener to it each time.
     */
    private val betterLinkMovementLazy = lazy { LinkTouchListener() }
    private val betterLinkMovementMethod: LinkTouchListener by betterLinkMovementLazy

    /**
     * Mirrors the value passed to setTextIsSelectable so onTouchEvent can consult it.
     */
    private var nativeSelectable: Boolean = false

    init {
        setLinkTextColor(ContextCompat.getColor(context, ColorRes.accent))
        // Goes through setNativeSelectable so the flag and the framework's selectable state start
        // out in step.
        setNativeSelectable(true)
    }


    fun setMarkdown(source: CharSequence?,
                    isMovementMethodSet: Boolean = true,
                    keepUrlSpans: Boolean = false,
                    onClick: ((MarkdownClick) -> Unit)?) {

        // A null source returns before anything changes, so the previous text, callback and
        // movement method stay in place.
        if (source == null) return

        // The callback is replaced even when onClick is null, which silences link clicks from then
        // on.
        onMarkdownClick = onClick

        markdownTextParser.parse(source.toString()).let {
            setText(it.render(), TextView.BufferType.NORMAL)
        }

        if (isMovementMethodSet) {
            // Replaces any movement method already installed, so touches reach LinkTouchListener
            // and it records the span under each touch.
            setMovementMethod(betterLinkMovementMethod)
        }

        if (!keepUrlSpans) {
            // Runs after setText because it reads the rendered text back from the view.
            wrapUrlSpans()
        }

        // Attached even when the movement method was not installed by this call.
        betterLinkMovementMethod.setOnLinkClickListener(linkClickListener)
    }

    /**
     * Copies the current text into a new SpannableString, replaces each URLSpan with a
     * NoUnderlineUrlSpan carrying the same url over the same range, and sets the copy as the text;
     * a URLSpan covering 5..12 becomes a NoUnderlineUrlSpan covering 5..12.
     */
    private fun wrapUrlSpans() {
        val original = text
        val spannable: Spannable = SpannableString(original)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        spans.forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)

            val url = span.url

            spannable.setSpan(NoUnderlineUrlSpan(url), start, end, 0)
        }

        setText(spannable)
    }

    /**
     * Long clicks and plain clicks report the same Url event, and both return true.
     */
    private val linkClickListener = object : TouchableLinkMovementMethod.OnLinkClickListener {
        override fun onLinkLongClick(url: String): Boolean {
            onMarkdownClick?.invoke(MarkdownClick.Url(url))
            return true
        }

        override fun onLinkClick(url: String): Boolean {
            onMarkdownClick?.invoke(MarkdownClick.Url(url))
            return true
        }
    }

    /**
     * Consumes the touch when a clickable span was found under it, or when the superclass handled
     * it and native selection is on; with no span, superResult true and nativeSelectable false,
     * the result is false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Exceptions thrown by the default touch handling are ignored
        val superResult = try {
            // Runs first because the superclass handling is where the movement method receives the
            // event, so clickedSpan is refreshed before it is read below.
            super.onTouchEvent(event)
        } catch (e: Exception) {
            // Any exception from the default handling is treated as the event not being handled.
            false
        }

        // Allow selection of text and handle clicking on links
        if (betterLinkMovementMethod.getClickedSpan() != null || superResult && nativeSelectable) {
            return true
        }

        return false
    }

    /**
     * With an empty body, any scrollTo call leaves the scroll position unchanged, including calls
     * from selection or the movement method.
     */
    override fun scrollTo(x: Int, y: Int) {
        // scroll requests are ignored
    }

    /**
     * Keeps the stored flag and the framework's selectable state in step.
     */
    fun setNativeSelectable(selectable: Boolean) {
        nativeSelectable = selectable
        setTextIsSelectable(selectable)
    }

    private inner class LinkTouchListener : TouchableLinkMovementMethod() {

        private var clickedSpan: ClickableSpan? = null

        fun getClickedSpan(): ClickableSpan? = clickedSpan

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // Overwritten on every touch event and null when the touch misses a link, so it always
            // describes the latest event.
            clickedSpan = this.findClickableSpan(widget, buffer, event)
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}
