package debug

import android.content.SharedPreferences

/**
 * Debug-screen settings of the network layer (server choice and the like). The release build has
 * none but the server: the `key.url` preference, whose address NetworkModule's media base is built on.
 */
class DebugInteractor(private val noBackupSharedPref: SharedPreferences) {

    /** The server the `key.url` preference names (as UrlProvider reads it), without a trailing slash. */
    val serverUrl: String?
        get() = noBackupSharedPref.getString("key.url", "https://portal.example")?.trimEnd('/')
}
