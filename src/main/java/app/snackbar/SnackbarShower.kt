/*
 * Shows a snackbar from either a string resource or direct text, with optional action and colour
 * settings and a callback that receives a View.
 */
package app.snackbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface SnackbarShower {

    fun show(
        @StringRes messageResId: Int,
        @ColorRes actionColorResId: Int?=null,
        @StringRes actionResId: Int?=null,
        @ColorInt actionColor: Int?=null,
        duration: Int = 0,
        onView: (View) -> Unit = {}
    )

    /**
     * Unlike the resource-id overload, this one accepts a background colour resource but no direct
     * action colour.
     */
    fun show(
        message: CharSequence,
        backgroundColorResId: Int?=null,
        actionResId: Int?=null,
        actionColorResId: Int?=null,
        duration: Int = 0,
        onView: (View) -> Unit = {}
    )

}
