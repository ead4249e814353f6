/*
 * Span that draws and measures text in a typeface picked from a two-bit style run, optionally
 * forcing text size and color. TextStyleRun holds the bits, maps them to a default typeface and
 * supports copy, merge and replace, which the span-splitting code uses to build new runs.
 */
package app.ui.markdown

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.Typeface.defaultFromStyle
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class MarkdownStyleSpan(
    val textStyleRun: TextStyleRun,
    initialTextSize: Int = 0,
    initialColor: Int = 0
) : MetricAffectingSpan() {

    /**
     * Zero keeps the paint's own size; init stores only a positive initial size.
     */
    private var textSize = 0
    /**
     * Zero leaves the paint color unchanged.
     */
    private var color = 0
    init {
        if (initialTextSize > 0) {
            this.textSize = initialTextSize
        }
        this.color = initialColor
    }

    companion object {
        const val MAX_SIZE = 8
    }

    /**
     * Exact typeface match, so a bold italic run reports false here.
     */
    val isBold:Boolean
        get() = textStyleRun.typeface == Typeface.defaultFromStyle(Typeface.BOLD)

    val isBoldItalic: Boolean
        get() = textStyleRun.typeface == Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)

    val isItalic:Boolean
        get() = textStyleRun.typeface == Typeface.defaultFromStyle(Typeface.ITALIC)

    override fun updateDrawState(p: TextPaint) {
        if (textSize != 0) p.textSize = textSize.toFloat()
        if (color != 0) p.color = color
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
        textStyleRun.applyTo(p)
    }

    /**
     * Color is left out because it does not change text metrics.
     */
    override fun updateMeasureState(p: TextPaint) {
        if (textSize != 0) p.textSize = textSize.toFloat()
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
        textStyleRun.applyTo(p)
    }

    internal class TextStyleRun() {
        /**
         * bits 0/1 of flags = typeface style (PLAIN, BOLD, ITALIC, BOLD_ITALIC)
         *     0/0 - plain
         *     0/1 - italics
         *     1/0 - bold
         *     1/1 - bold + italics
         */
        var flags: Int = 0
        val flag1: Boolean
            get() = flags and 0x1 != 0

        val flag2: Boolean
            get() = flags and 0x2 != 0

        private var reserved1: Int = 0
        private var reserved2: Int = 0

        /**
         * A null source yields a plain run.
         */
        constructor(src: TextStyleRun?) : this() {
            flags = src?.flags ?: 0
            reserved1 = src?.reserved1 ?: 0
            reserved2 = src?.reserved2 ?: 0
        }

        fun applyTo(paint: TextPaint) {
            if (typeface != null) {
                paint.setTypeface(typeface)
            }
        }

        /**
         * Bit 0x1 means bold and 0x2 italic: flags 3 gives bold italic, and 0 gives null, so
         * applyTo leaves the paint's typeface alone.
         */
        val typeface: Typeface?
            get() = when {
                flag1 && flag2 -> defaultFromStyle(Typeface.BOLD_ITALIC)
                flag1 -> defaultFromStyle(Typeface.BOLD)
                flag2 -> defaultFromStyle(Typeface.ITALIC)
                else -> null
            }

        fun isBold(): Boolean = typeface == defaultFromStyle(Typeface.BOLD)

        fun isBoldItalic(): Boolean = typeface == defaultFromStyle(Typeface.BOLD_ITALIC)

        fun isItalic(): Boolean = typeface == defaultFromStyle(Typeface.ITALIC)

        fun isPlain(): Boolean = typeface == null

        /**
         * Bold 0x1 merged with italic 0x2 gives 0x3, bold italic.
         */
        fun mergeFrom(o: TextStyleRun) {
            flags = flags or o.flags
        }

        fun copyFrom(o: TextStyleRun) {
            flags = o.flags
        }
    }
}
