/*
 * TextView helpers that measure the drawn width of the current text, tint the compound drawables
 * from a color resource, and set the text or hide the view.
 */
package app.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.getTextWidth(): Int {
    val bounds = Rect()
    // These are the tight ink bounds of the glyphs, which can differ from the advance width.
    paint.getTextBounds(text.toString(), 0, text.length, bounds)
    return bounds.width()
}

fun TextView.setDrawableTint(
    @ColorRes colorRes: Int,
) {
    val color = ContextCompat.getColor(context, colorRes)
    for (drawable in compoundDrawablesRelative.filterNotNull()) {
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.setTextOrHide(
    text: CharSequence?,
) {
    // Null or blank text hides the view with GONE and leaves the old text in place.
    visibility = if (text.isNullOrBlank()) View.GONE else {
        this.text = text
        View.VISIBLE
    }
}
