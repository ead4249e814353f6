package ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Start (inclusive) and end (exclusive) of the first occurrence of [part]; (-1, part.length - 1)
 * when it does not occur.
 */
fun String.findRange(part: String): Pair<Int, Int> {
    val start = indexOf(part)
    return Pair(start, start + part.length)
}

/**
 * Colors the characters from [start] to [end].
 */
fun SpannableString.setColor(color: Int, start: Int, end: Int): SpannableString = apply {
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Makes the characters from [start] to [end] run [action] when tapped.
 */
fun SpannableString.setClickable(action: () -> Unit, start: Int, end: Int): SpannableString = apply {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = action()
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
