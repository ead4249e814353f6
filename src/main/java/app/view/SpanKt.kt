package app.view

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Clickable part of a text (the notification rows' names, tags and previews). It is drawn without
 * underline; it keeps the text's color unless a link color is given.
 */
class ActionSpan(private val action: () -> Unit) : ClickableSpan() {

    @ColorInt
    var linkColor: Int? = null

    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        linkColor?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}

/**
 * Colors the whole text.
 */
fun SpannableString.withForegroundColor(@ColorInt color: Int): SpannableString = apply {
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Makes the whole text clickable; the TextView needs LinkMovementMethod for taps to reach it.
 */
fun SpannableString.withClickable(action: () -> Unit): SpannableString = apply {
    setSpan(ActionSpan(action), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Sets the color the clickable parts of the text are drawn in.
 */
fun SpannableString.withLinkColor(@ColorInt color: Int): SpannableString = apply {
    getSpans(0, length, ActionSpan::class.java).forEach { it.linkColor = color }
}

/**
 * The same spans for texts built step by step: each call returns the text it got.
 */
object SpanUtils {

    fun clickable(text: SpannableString, action: () -> Unit): SpannableString = text.withClickable(action)

    fun colorWhole(text: SpannableString, @ColorInt color: Int): SpannableString = text.withForegroundColor(color)

    /**
     * Colors the characters from start (inclusive) to end (exclusive).
     */
    fun colorRange(text: SpannableString, @ColorInt color: Int, start: Int, end: Int): SpannableString = text.apply {
        setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
