package update

import android.app.Activity
import android.content.Context
import app.prefs.VersionPrefs
import connectivity.ConnectivityChecker

/**
 * In-app update of the app. The callback registered here is run when an update is ready to be
 * offered to the user.
 *
 * Stand-in: the Play in-app update service is not part of this build, so no update is ever found
 * and the callback is kept without being run.
 */
class InAppUpdate(
    private val context: Context,
    private val connectivityChecker: ConnectivityChecker,
    private val versionPrefs: VersionPrefs
) {

    private var onUpdateReady: (() -> Unit)? = null

    fun registerCallback(callback: () -> Unit) {
        onUpdateReady = callback
    }

    /** Called when the main screen comes back to the foreground. */
    fun resume(activity: Activity) {
    }
}
