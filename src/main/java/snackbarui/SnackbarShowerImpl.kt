/*
 * Builds Material snackbars on the current activity's content view. The resource-id overload
 * resolves its message text and hands off to the CharSequence overload, which applies the optional
 * colours and action.
 */
package snackbarui

import activity.ActivityProvider
import android.view.View
import androidx.core.content.ContextCompat
import app.snackbar.SnackbarShower
import com.google.android.material.snackbar.Snackbar

/**
 * Shows snackbars over the content of the activity that currently shows the screen.
 */
class SnackbarShowerImpl(private val activityProvider: ActivityProvider) : SnackbarShower {

    override fun show(
        messageResId: Int,
        actionColorResId: Int?,
        actionResId: Int?,
        actionColor: Int?,
        duration: Int,
        onView: (View) -> Unit
    ) {
        val activity = activityProvider.get()
        // A null background is passed here, so snackbars from this overload keep the default
        // background.
        show(activity.getString(messageResId), null, actionResId, actionColorResId, duration, onView)
    }

    override fun show(
        message: CharSequence,
        backgroundColorResId: Int?,
        actionResId: Int?,
        actionColorResId: Int?,
        duration: Int,
        onView: (View) -> Unit
    ) {
        val activity = activityProvider.get()
        // android.R.id.content is the activity's content frame, so the snackbar anchors there
        // whatever layout the screen uses.
        val root = activity.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(root, message, duration)
        backgroundColorResId?.let { snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, it)) }
        actionColorResId?.let { snackbar.setActionTextColor(ContextCompat.getColor(activity, it)) }
        // The action is only the given label; clicking it dismisses the snackbar and does nothing
        // else.
        actionResId?.let { snackbar.setAction(it) { snackbar.dismiss() } }
        // onView runs before show(), so callers can style the view before it appears.
        onView(snackbar.view)
        snackbar.show()
    }
}
