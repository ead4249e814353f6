/*
 * Hides and disables the view when the drawable is null, then assigns the drawable.
 */
package app.viewext

import android.graphics.drawable.Drawable
import android.widget.ImageView

fun ImageView.setDrawable(drawable: Drawable?) {
    setGoneIf(drawable == null)
    setImageDrawable(drawable)
}
