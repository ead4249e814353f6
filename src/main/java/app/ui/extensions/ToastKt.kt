package app.ui.extensions

import androidx.annotation.StringRes
import app.duration.Durations
import app.snackbar.SnackbarShower

/** Shows the text resource [resId] through this [SnackbarShower] for [duration]. */
fun SnackbarShower.showToast(@StringRes resId: Int, duration: Int = Durations.DEFAULT) {
    // Falls back to Durations.DEFAULT when no duration is given.
    show(resId, duration = duration)
}

/** Shows [message] through this [SnackbarShower] for [duration]. */
fun SnackbarShower.showMessage(message: CharSequence, duration: Int = Durations.DEFAULT) {
    // Same as showToast but takes literal text instead of a resource id.
    show(message, duration = duration)
}

/** Shows the text resource [resId] through [messageController], its action in the colour [colorResId]. */
fun android.app.Activity.showToast(messageController: SnackbarShower, @StringRes resId: Int, @androidx.annotation.ColorRes colorResId: Int) {
    messageController.show(resId, colorResId)
}

/** Shows the text resource [resId] through [messageController]. */
fun android.app.Activity.showToast(messageController: SnackbarShower, @StringRes resId: Int) {
    messageController.show(resId)
}
