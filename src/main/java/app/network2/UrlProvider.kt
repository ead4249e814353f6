/*
 * Reads the server URL from preferences under key.url, falling back to a fixed default when the
 * key is unset.
 */
package app.network2

import android.content.SharedPreferences
import debug.DebugInteractor

class UrlProvider(
    private val debugInteractor: DebugInteractor,
    private val noBackupSharedPref: SharedPreferences
) {

    val url: String?
        get() = noBackupSharedPref.getString("key.url", "https://portal.example")

}
