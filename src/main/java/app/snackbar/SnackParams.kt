/*
 * Immutable set of snackbar options in which most text and colour settings come both as a resource
 * id and as a direct value. Defaults are zero, empty text or null, with duration starting at
 * Snackbar.LENGTH_SHORT. The constructor is internal, so only this module can create instances.
 */
package app.snackbar

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

data class SnackParams internal constructor(
     @StringRes val messageResId: Int = 0,
     val message: CharSequence = "",
     @ColorRes val backgroundColorResId: Int = 0,
     val backgroundColor: Int? = null,
     @StringRes val actionResId: Int = 0,
     val action: CharSequence = "",
     @ColorRes val actionColorResId: Int = 0,
     val actionColor: Int? = null,
     val duration: Int = Snackbar.LENGTH_SHORT
)
