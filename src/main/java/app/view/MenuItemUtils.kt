/*
 * Tints a menu item's icon from a color resource; the icon is mutated first so other users of the
 * same drawable keep their color.
 */
package app.view

import android.content.Context
import android.graphics.PorterDuff
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun MenuItem.tintMenuIcon(context: Context, @ColorRes color: Int) {
    val drawable = icon.mutate()
    drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}
