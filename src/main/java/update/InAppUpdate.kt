package update

import android.app.Activity
import android.content.Context
import app.prefs.VersionPrefs
import connectivity.ConnectivityChecker

/**
 * In-app update of the app. The callback registered here is run when an update is ready to be
 * offered to the user.
 *
 * Stand-in: the Play in-app update service is not part of this build, so it never finds an
 * update itself; only [reportUpdateReady], which nothing in the app calls, runs the callback.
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

    /** Offers an update as if the service had found one (for tests; the app never calls it). */
    fun reportUpdateReady() {
        onUpdateReady?.invoke()
    }

    /** Called when the main screen comes back to the foreground. */
    fun resume(activity: Activity) {
    }
}
