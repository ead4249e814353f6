/*
 * Holds a styled span with its text and bounds and rebuilds its markdown: links as [text](url),
 * style spans wrapped in three, two or one asterisks for bold italic, bold or italic.
 */
package app.ui.markdown

import android.text.style.CharacterStyle

internal data class SpanLocation(
    val style: CharacterStyle,
    val text: String,
    val startIndex: Int,
    val endIndex: Int
) {
    fun toMarkdown(): String {
        return if (style is MarkdownLinkSpan) {
            "[${text}](${style.url})"
        } else if (style is MarkdownStyleSpan) {
            when {
                style.isBoldItalic -> "***$text***"
                style.isBold -> "**${text}**"
                style.isItalic -> "*${text}*"
                else -> ""
            }
        } else ""
    }

    /**
     * Counts only the markup added around the text, e.g. a bold span gives 4.
     */
    fun markdownLength(): Int {
        return if (style is MarkdownLinkSpan) {

            ("[${text}](${style.url})").length - text.length
        } else if (style is MarkdownStyleSpan) {
            when {
                style.isBoldItalic -> "***".length * 2
                style.isBold -> "**".length * 2
                style.isItalic -> "*".length * 2
                else -> 0
            }
        } else 0
    }
}
