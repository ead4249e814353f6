/*
 * Turns a markdown string into styled editor text and turns that text back into markdown. The
 * setter removes link, bold-italic, bold and italic markers from the Editable and puts spans over
 * the text that is left. The getter reads the marked spans from a copy of the text and writes
 * markup back around their ranges. The public style and insert methods work on the current
 * selection by default and change the same Editable the getter reads. Style spans go through
 * splitStyleSpans. Link spans are added only after the spans they overlap have been trimmed back
 * around them.
 */
package `is`.mdk.app.f_new_post.new_post.widget.markdown

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.widget.EditText
import logging.ErrorLogger
import app.ui.markdown.MarkdownLinkSpan
import app.ui.markdown.hasMarkdownStyle
import app.ui.markdown.MarkdownStyleSpan
import app.ui.markdown.SpanLocation
import app.ui.markdown.splitStyleSpans
import java.util.regex.Pattern

@SuppressLint("AppCompatCustomView")
class MarkdownEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {

    /**
     * The getter writes markup only for spans that pass hasMarkdownStyle. The setter recognizes
     * only the four patterns in the companion object, so any other markdown stays as literal
     * characters.
     */
    var markdown: String
        get() {
            // Runs on a SpannableString copy of the editor text, so building the markdown never
            // changes the visible Editable.
            fun SpannableString.findSpanPositionsString(): String {
                val spans = mutableListOf<CharacterStyle>()
                var nextSpan = 0
                // Walks every span transition so spans starting anywhere in the text are
                // collected; a span crossing several transitions is added only once.
                while (nextSpan < this.length) {
                    val nextSpanTransition =
                        this.nextSpanTransition(nextSpan, this.length, CharacterStyle::class.java)
                    spans.addAll(
                        this.getSpans(nextSpan, nextSpanTransition, CharacterStyle::class.java)
                            .filter { it !in spans },
                    )
                    nextSpan = nextSpanTransition
                }
                // Any other CharacterStyle is left out of the output: its characters stay, but its
                // styling is lost.
                val styleSpans = spans.filter { it.hasMarkdownStyle() }
                val spanLocations = mutableListOf<SpanLocation>()
                var locationDelta = 0
                // Locations keep the order of the list. Take spans on 0..2 and 3..5 where the
                // first location's markdownLength() is n: the second location becomes 3+n..5+n.
                // The first keeps its raw positions because no location comes before it.
                styleSpans.forEachIndexed { index, span ->
                    val start = this.getSpanStart(span)
                    val end = this.getSpanEnd(span)
                    val text = this.subSequence(start, end).toString()
                    // Shift by the markdown characters added for the preceding spans
                    if (index > 0) {
                        locationDelta += spanLocations[index - 1].markdownLength()
                    }
                    spanLocations.add(
                        SpanLocation(
                            style = span,
                            text = text,
                            startIndex = if (index == 0) start else start + locationDelta,
                            endIndex = if (index == 0) end else end + locationDelta,
                        ),
                    )
                }
                // Replacements run in the same order the offsets were built. So each range is
                // applied to a string that already holds the markup of every earlier location.
                var spannedString = this
                for (span in spanLocations) {
                    spannedString = SpannableString(
                        spannedString.replaceRange(span.startIndex, span.endIndex, span.toMarkdown()),
                    )
                }
                return spannedString.toString()
            }

            val text = text
            // A null or empty editor returns an empty string without scanning spans.
            if (text == null || text.isEmpty()) {
                return ""
            } else {
                return SpannableString(getText())
                    .findSpanPositionsString()
            }
        }
        set(value) {
            // The editor first shows the raw string. Each pass below then strips one kind of
            // marker in place and styles what is left, so the Editable and the local mirror shrink
            // together.
            setText(SpannableString(value))
            // Mirror used for searching. It is kept the same length as the Editable, so an index
            // found here is valid there. That is why handled ranges are overwritten with the same
            // number of placeholders instead of being removed.
            var text = value
            // Matching runs over the original value, but positions come from indexOf on the
            // current mirror. That finds the first unhandled copy, because earlier copies have
            // already been rewritten.
            val linkMatcher = URL_PATTERN.matcher(value)
            while (linkMatcher.find()) {
                if (linkMatcher.groupCount() >= 1) {
                    val foundUrl = linkMatcher.group()
                    val startIndex = text.indexOf(foundUrl)
                    val endIndex = startIndex + foundUrl.length
                    // For the match [a](b) in "see [a](b)", startIndex is 4 and endIndex is 10.
                    // linkText "a" runs from after the opening bracket to the first "]". url "b"
                    // runs from after the first "(" to before the last character. Positions 4..10
                    // become "a".
                    val linkText = foundUrl.substring(1, foundUrl.indexOf("]"))
                    val url = foundUrl.substring(foundUrl.indexOf("(") + 1, foundUrl.length - 1)
                    text =
                        StringBuilder(text).replace(
                            startIndex,
                            endIndex,
                            linkText,
                        )
                            .toString()
                    try {
                        // If replace fails, the error is logged and the loop goes on; the link
                        // span is still applied at the computed positions.
                        getText().replace(startIndex, endIndex, linkText)
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                    applyLink(url, startIndex, startIndex + linkText.length)
                    // Overwrite the handled range with placeholder characters
                    try {
                        text = StringBuilder(text)
                            .replace(
                                startIndex,
                                startIndex + linkText.length,
                                "Ψ".repeat(linkText.length),
                            )
                            .toString()
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                }
            }

            // Bold-italic runs before bold, and bold before italic, so a shorter marker cannot
            // claim part of a longer one. Each pass matches against the mirror, where text handled
            // by earlier passes, link titles included, is masked by placeholders and cannot be
            // styled again.
            val boldItalicMatcher = BOLD_ITALIC_PATTERN.matcher(text)
            while (boldItalicMatcher.find()) {
                if (boldItalicMatcher.groupCount() >= 1) {
                    val foundBold = boldItalicMatcher.group()
                    // Located the same way as links: the first copy of the match still unhandled
                    // in the mirror.
                    val startIndex = text.indexOf(foundBold)
                    val endIndex = startIndex + foundBold.length
                    // Content is read from the Editable, not the mirror, so characters masked by
                    // earlier passes, such as a link title inside the markers, keep their real
                    // text. For "say ***hi***" the match covers 4..12, and the content is
                    // substring(7, 9) = "hi".
                    val boldItalicText = getText().substring(startIndex + 3, endIndex - 3)
                    text =
                        StringBuilder(text).replace(
                            startIndex,
                            endIndex,
                            boldItalicText,
                        )
                            .toString()
                    try {
                        getText().replace(startIndex, endIndex, boldItalicText)
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                    // The styled range covers only the content, which now starts where the opening
                    // markers were.
                    applyBoldItalic(startIndex, startIndex + boldItalicText.length)
                    try {
                        text = StringBuilder(text)
                            .replace(
                                startIndex,
                                startIndex + boldItalicText.length,
                                "Ψ".repeat(boldItalicText.length),
                            )
                            .toString()
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                }
            }

            val boldMatcher = BOLD_PATTERN.matcher(text)
            while (boldMatcher.find()) {
                if (boldMatcher.groupCount() >= 1) {
                    val foundBold = boldMatcher.group()
                    val startIndex = text.indexOf(foundBold)
                    val endIndex = startIndex + foundBold.length
                    // For "**hi**" at 0, the content is substring(2, 4) = "hi", styled on 0..2.
                    val boldText = getText().substring(startIndex + 2, endIndex - 2)
                    text =
                        StringBuilder(text).replace(
                            startIndex,
                            endIndex,
                            boldText,
                        )
                            .toString()
                    try {
                        getText().replace(startIndex, endIndex, boldText)
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                    applyBold(startIndex, startIndex + boldText.length)
                    try {
                        text = StringBuilder(text)
                            .replace(
                                startIndex,
                                startIndex + boldText.length,
                                "Ψ".repeat(boldText.length),
                            )
                            .toString()
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                }
            }
            val italicMatcher = ITALIC_PATTERN.matcher(text)
            while (italicMatcher.find()) {
                if (italicMatcher.groupCount() >= 1) {
                    val foundItalic = italicMatcher.group()
                    val startIndex = text.indexOf(foundItalic)
                    val endIndex = startIndex + foundItalic.length
                    // One marker character is dropped on each side: "*a*" at 0 gives substring(1,
                    // 2) = "a", styled on 0..1.
                    val italicText = getText().substring(startIndex + 1, endIndex - 1)
                    text =
                        StringBuilder(text).replace(
                            startIndex,
                            endIndex,
                            italicText,
                        )
                            .toString()
                    try {
                        getText().replace(startIndex, endIndex, italicText)
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                    applyItalic(startIndex, startIndex + italicText.length)
                    try {
                        text = StringBuilder(text)
                            .replace(
                                startIndex,
                                startIndex + italicText.length,
                                "Ψ".repeat(italicText.length),
                            )
                            .toString()
                    } catch (e: IndexOutOfBoundsException) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }

    /**
     * Replaces the current selection of the [EditText] with the provided text and selects the inserted text.
     */
    fun insertText(title: String) {
        val editable = this.text
        // min and max put the ends in order, because a backward selection has selectionStart after
        // selectionEnd. With no selection both are the cursor, so the call is a plain insert.
        val insertStartIndex = minOf(selectionStart, selectionEnd)
        val insertEndIndex = maxOf(selectionStart, selectionEnd)
        editable.replace(insertStartIndex, insertEndIndex, title)
        setSelection(insertStartIndex, insertStartIndex + title.length)
    }

    /**
     * Inserts the provided [title] into the [EditText] at the current cursor position and places a [MarkdownLinkSpan]
     * for [url] over the inserted text.
     */
    fun insertLink(title: String, url: String) {
        // Unlike insertText, the selection is not replaced. The title goes in at its start, and
        // any selected text stays after it.
        val insertStartIndex = selectionStart
        text.insert(insertStartIndex, title)
        try {
            val markdownLinkSpan = MarkdownLinkSpan(url)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge of the title out of
            // the link. If setting the span fails, the error is swallowed and the title stays
            // plain text.
            text.setSpan(markdownLinkSpan, insertStartIndex, insertStartIndex + title.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
    }

    /**
     * With no arguments the style goes on the current selection. The flags are OR'ed into the new
     * run, so bold plus italic gives the value of Typeface.BOLD_ITALIC.
     */
    private fun applyBoldItalic(startIndex: Int = this.selectionStart, endIndex: Int = this.selectionEnd) {
        val markdownStyle = MarkdownStyleSpan.TextStyleRun()
        markdownStyle.flags = markdownStyle.flags or Typeface.BOLD or Typeface.ITALIC
        val markdownStyleSpan = MarkdownStyleSpan(markdownStyle)

        applySpan(markdownStyleSpan, startIndex, endIndex)
    }

    /**
     * The defaults let a caller style the selection; the setter passes explicit content ranges
     * instead.
     */
    fun applyBold(startIndex: Int = this.selectionStart, endIndex: Int = this.selectionEnd) {
        val markdownStyle = MarkdownStyleSpan.TextStyleRun()
        markdownStyle.flags = markdownStyle.flags or Typeface.BOLD
        val markdownStyleSpan = MarkdownStyleSpan(markdownStyle)

        applySpan(markdownStyleSpan, startIndex, endIndex)
    }

    fun applyItalic(startIndex: Int = this.selectionStart, endIndex: Int = this.selectionEnd) {
        val markdownStyle = MarkdownStyleSpan.TextStyleRun()
        markdownStyle.flags = markdownStyle.flags or Typeface.ITALIC
        val markdownStyleSpan = MarkdownStyleSpan(markdownStyle)

        applySpan(markdownStyleSpan, startIndex, endIndex)
    }

    private fun applySpan(
        characterStyle: MarkdownStyleSpan,
        startIndex: Int,
        endIndex: Int,
    ) {
        val text = this.text
        // Works on the editor's own Editable, so the change shows up directly in the visible text.
        splitStyleSpans(characterStyle, startIndex, endIndex, text, true)
    }

    fun applyLink(url: String, startIndex: Int = this.selectionStart, endIndex: Int = this.selectionEnd) {
        val text = this.text
        // getSpans returns every CharacterStyle overlapping the range, older links included. Each
        // one is cut back to its parts outside the new link. Spans lying wholly inside the range
        // are removed and not restored.
        val existingSpans = text?.getSpans(startIndex, endIndex, CharacterStyle::class.java)
        if (!existingSpans.isNullOrEmpty()) {
            for (span in existingSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                // Reapply any spans that went outside the bounds of the link span
                if (start < startIndex) {
                    text.setSpan(span, start, startIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // For a bold span on 0..10 and a link on 3..6, the bold is reset to 0..3 and a
                // copy covers 6..10.
                if (end > endIndex) {
                    // A span cut on both sides gets a copy here, so its part before the link stays.
                    text.setSpan(if (start < startIndex) span.copy() else span, endIndex, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        try {
            val markdownLinkSpan = MarkdownLinkSpan(url)
            text.setSpan(markdownLinkSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a separate span object with the same styling. For other styles, CharacterStyle.wrap
     * gives a new wrapper object around the original.
     */
    private fun CharacterStyle.copy(): CharacterStyle = when (this) {
        is MarkdownStyleSpan -> MarkdownStyleSpan(MarkdownStyleSpan.TextStyleRun(textStyleRun))
        is MarkdownLinkSpan -> MarkdownLinkSpan(url, spanStyle)
        else -> CharacterStyle.wrap(this)
    }

    companion object {
        /**
         * Link text and target are matched lazily and without crossing a line break, so two links
         * on one line are found separately.
         */
        private val URL_PATTERN: Pattern = "\\[(.*?)]\\(.*?\\)".toPattern()
        /**
         * An asterisk preceded by a backslash is not a delimiter. The content must be at least one
         * grapheme cluster and ends at the nearest unescaped closing marker.
         */
        private val BOLD_ITALIC_PATTERN: Pattern = "(?<!\\\\)\\*\\*\\*(\\X+?)(?<!\\\\)\\*\\*\\*".toPattern()
        private val BOLD_PATTERN: Pattern = "(?<!\\\\)\\*\\*(\\X+?)(?<!\\\\)\\*\\*".toPattern()
        private val ITALIC_PATTERN: Pattern = "(?<!\\\\)\\*(\\X+?)(?<!\\\\)\\*".toPattern()
    }
}
