package app.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The drawable of [res], or null for 0, which marks a resource the caller does not have.
 */
fun resolveDrawable(context: Context, res: Int): Drawable? =
    if (res == 0) null else ContextCompat.getDrawable(context, res)

/**
 * The string of [res], or null for 0, which marks a resource the caller does not have.
 */
fun resolveString(context: Context, res: Int): String? =
    if (res == 0) null else context.getString(res)
