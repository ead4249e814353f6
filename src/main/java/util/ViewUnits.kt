package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * This many dp in whole pixels of the context's display.
 */
fun Int.dpToPx(context: Context): Int = DisplayUtils.dpToPx(context, toFloat())

/**
 * Tints the drawable with the colour.
 */
fun Drawable.applyTint(color: Int) = DrawableCompat.setTint(this, color)
