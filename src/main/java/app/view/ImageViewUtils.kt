/*
 * Tints image views: setTintRes applies a color resource as the view's color filter, while setTint
 * mutates the drawable and recolors it with SRC_IN.
 */
package app.view

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun ImageView.setTintRes(@ColorRes res: Int)=
    setColorFilter(ContextCompat.getColor(context, res))


fun ImageView.setTint(color: Int) {
    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
