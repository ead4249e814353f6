package extensions

import androidx.annotation.StringRes
import app.snackbar.SnackbarShower

/**
 * Shows a short message with the given text.
 */
fun SnackbarShower.showToast(@StringRes messageResId: Int) = show(messageResId)
