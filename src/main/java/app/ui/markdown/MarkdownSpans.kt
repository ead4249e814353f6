/*
 * Rewrites style and link spans over a text range so a bold or italic markdown style can be
 * applied or toggled. splitStyleSpans walks the CharacterStyle spans in the range, removes each
 * style or link span, and re-adds pieces of it. Parts outside the range keep their old run. Parts
 * inside go through makeSpanForRange, which toggles a style already present or merges or replaces
 * it. Two moving bounds, startTrimmed and endTrimmed, shrink as spans consume the range, and
 * whatever is left is covered by the markdown style itself.
 */
package app.ui.markdown

import android.text.Spannable
import android.text.style.CharacterStyle
import logging.ErrorLogger
import kotlin.math.min

/**
 * Split [markdownStyle] over the range past in
 * (A) the entire range if there are no other CharacterStyle spans in the range
 * or
 * (B) replace all intersecting character style spans within the range with merges
 *     or splits with the markdownStyle bold or italic styles
 */
internal fun splitStyleSpans(
    markdownStyle: MarkdownStyleSpan?,
    startIndex: Int,
    endIndex: Int,
    editableText: Spannable,
    makeSpanWithMergedStyle: Boolean
) {
    // Any exception, such as setSpan rejecting an out-of-range position, is logged and ends the
    // pass, leaving spans already removed or re-added as they are.
    try {
        // startTrimmed and endTrimmed bound the part of the range not yet covered by a re-added
        // piece; each handled span moves them inward.
        var startTrimmed = startIndex
        var endTrimmed = endIndex

        val intersectingCharacterStyleSpans =
            editableText.getSpans(startTrimmed, endTrimmed, CharacterStyle::class.java)

        for (intersectingCharacterStyle in intersectingCharacterStyleSpans) {
            // With no markdown style a plain run is used, so makeSpanForRange neither toggles nor
            // merges and inside pieces keep their base run.
            val markdownStyleSpan =
                markdownStyle?.textStyleRun ?: MarkdownStyleSpan.TextStyleRun()

            // Only MarkdownStyleSpan and MarkdownLinkSpan are handled; any other CharacterStyle is
            // skipped before removeSpan and stays untouched, so makeSpanForRange never gets a type
            // for which it returns null.
            val characterSpanRun = when (intersectingCharacterStyle) {
                is MarkdownStyleSpan -> intersectingCharacterStyle.textStyleRun
                is MarkdownLinkSpan -> intersectingCharacterStyle.spanStyle
                    ?: MarkdownStyleSpan.TextStyleRun()
                else -> continue
            }

            // Positions must be read before removeSpan, after which getSpanStart and getSpanEnd
            // would return -1.
            val spanStart = editableText.getSpanStart(intersectingCharacterStyle)
            val spanEnd = editableText.getSpanEnd(intersectingCharacterStyle)

            editableText.removeSpan(intersectingCharacterStyle)

            // The comparisons are strict, so a span sharing either boundary with the range goes to
            // the overlap branch below.
            if (startTrimmed < spanStart && spanEnd < endTrimmed) {
                /* span lies inside the range: re-add it with the markdown style applied */
                editableText.setSpan(
                    makeSpanForRange(
                        style = intersectingCharacterStyle,
                        baseStyle = characterSpanRun,
                        overrideStyle = markdownStyleSpan,
                        makeSpanWithMergedStyle = makeSpanWithMergedStyle
                    ),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                /* cover the part of the range to the right of the span */
                if (markdownStyle != null) {
                    // A fresh copy is needed because setting the same span object again would move
                    // it rather than add a second one.
                    editableText.setSpan(
                        MarkdownStyleSpan(MarkdownStyleSpan.TextStyleRun(markdownStyleSpan)),
                        spanEnd,
                        endTrimmed,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The range now ends at the span's start, so later spans and the final step cover
                // only text to its left, e.g. range [0,20) with span [5,10) covers [10,20) here
                // and leaves [0,5) open.
                endTrimmed = spanStart
            } else {
                // range start as it was before this span was handled
                val selectionStart = startTrimmed

                if (spanStart <= startTrimmed) {
                    // handle case where intersecting markdown span overlaps something to the
                    // left of selection range
                    if (spanStart != startTrimmed) {
                        editableText.setSpan(
                            makeSpanForRange(
                                style = intersectingCharacterStyle,
                                baseStyle = characterSpanRun,
                                overrideStyle = null,
                                makeSpanWithMergedStyle = makeSpanWithMergedStyle
                            ),
                            spanStart,
                            startTrimmed,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }
                    if (spanEnd > startTrimmed) {
                        // With a null markdown style the overlapping part inside the range is not
                        // re-added, so it loses its styling.
                        if (markdownStyle != null) {
                            editableText.setSpan(
                                makeSpanForRange(
                                    style = intersectingCharacterStyle,
                                    baseStyle = characterSpanRun,
                                    overrideStyle = markdownStyleSpan,
                                    makeSpanWithMergedStyle = makeSpanWithMergedStyle
                                ),
                                startTrimmed,
                                min(spanEnd, endTrimmed),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        // Example: range [5,15), bold span [2,8), italic markdown style: [2,5)
                        // stays bold, [5,8) becomes bold italic when merging or italic when
                        // replacing, startTrimmed becomes 8 and the final step puts italic on
                        // [8,15). For a span that also covers the range end, startTrimmed passes
                        // endTrimmed and the final step adds nothing.
                        startTrimmed = spanEnd
                    }
                }

                if (spanEnd >= endTrimmed) {
                    // handle case where intersecting markdown span overlaps something to the
                    // right of selection range
                    if (spanEnd != endTrimmed) {
                        editableText.setSpan(
                            makeSpanForRange(
                                style = intersectingCharacterStyle,
                                baseStyle = characterSpanRun,
                                overrideStyle = null,
                                makeSpanWithMergedStyle = makeSpanWithMergedStyle
                            ),
                            endTrimmed,
                            spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Comparing with selectionStart skips a span already handled on its left side
                    // above, such as one covering the whole range, whose middle piece was added
                    // there.
                    if (endTrimmed > spanStart && spanStart > selectionStart) {
                        if (markdownStyle != null) {
                            editableText.setSpan(
                                makeSpanForRange(
                                    style = intersectingCharacterStyle,
                                    baseStyle = characterSpanRun,
                                    overrideStyle = markdownStyleSpan,
                                    makeSpanWithMergedStyle = makeSpanWithMergedStyle
                                ),
                                spanStart,
                                min(spanEnd, endTrimmed),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        endTrimmed = spanStart
                    }
                }
            }
        }

        if (markdownStyle != null) {
            // Skipped when the handled spans consumed the whole range; the end is clamped to the
            // text length.
            if (startTrimmed < endTrimmed && startTrimmed < editableText.length) {
                // The caller's span object itself is attached here, not a copy.
                editableText.setSpan(
                    markdownStyle,
                    startTrimmed,
                    min(editableText.length, endTrimmed),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    } catch (exception: Exception) {
        ErrorLogger.log(exception)
    }
}

/**
 * Builds the replacement for one piece of a removed span, of the same class as the original.
 */
private fun makeSpanForRange(
    style: CharacterStyle,
    baseStyle: MarkdownStyleSpan.TextStyleRun,
    overrideStyle: MarkdownStyleSpan.TextStyleRun?,
    makeSpanWithMergedStyle: Boolean
): CharacterStyle? {
    // Both runs are copied, so toggling or merging never changes the runs held by the original
    // spans or the caller; a null override becomes a plain run.
    val spanStyle = MarkdownStyleSpan.TextStyleRun(baseStyle)
    val resolvedStyle = MarkdownStyleSpan.TextStyleRun(overrideStyle)

    val isLink = style is MarkdownLinkSpan

    // links keep the base style unchanged
    if (isLink) {
        return MarkdownLinkSpan(
            url = (style as MarkdownLinkSpan).url,
            spanStyle = spanStyle
        )
    }

    // Applying a style the span already has removes that style again
    var isSet = false
    // Only exact matches toggle: bold on bold or italic on italic gives plain, and bold or italic
    // on bold italic drops just that style (0x2 keeps italic, 0x1 keeps bold). A bold run given
    // bold italic matches no branch and is merged or replaced below.
    when {
        spanStyle.isBold() && resolvedStyle.isBold() -> {
            resolvedStyle.flags = 0
            isSet = true
        }
        spanStyle.isItalic() && resolvedStyle.isItalic() -> {
            resolvedStyle.flags = 0
            isSet = true
        }
        spanStyle.isBoldItalic() && resolvedStyle.isBold() -> {
            resolvedStyle.flags = 0x2
            isSet = true
        }
        spanStyle.isBoldItalic() && resolvedStyle.isItalic() -> {
            resolvedStyle.flags = 0x1
            isSet = true
        }
    }

    // otherwise merge the override into the base style or replace it
    if (!resolvedStyle.isPlain() && !isSet) {
        // Merging ORs the flags, so italic over bold gives bold italic; replacing keeps only the
        // override's flags.
        if (makeSpanWithMergedStyle) {
            spanStyle.mergeFrom(resolvedStyle)
        } else {
            spanStyle.copyFrom(resolvedStyle)
        }
    }

    // A toggled result uses resolvedStyle, so bold applied to a bold span yields a plain
    // MarkdownStyleSpan rather than no span.
    return if (style is MarkdownStyleSpan) {
        MarkdownStyleSpan(
            if (isSet) resolvedStyle else spanStyle
        )
    } else if (isLink) {
        MarkdownLinkSpan(
            url = (style as MarkdownLinkSpan).url,
            spanStyle = spanStyle
        )
    } else {
        null
    }
}

/**
 * True for every link and for style spans whose run is bold, italic or bold italic; plain style
 * spans and other span types give false.
 */
internal fun CharacterStyle.hasMarkdownStyle(): Boolean {
    return when (this) {
        is MarkdownLinkSpan -> true
        is MarkdownStyleSpan -> this.isBoldItalic || this.isBold || this.isItalic
        else -> false
    }
}
