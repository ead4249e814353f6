package debug

import android.content.SharedPreferences

/**
 * Debug-screen settings of the network layer (server choice and the like). The release build has
 * none: UrlProvider and NetworkModule take it, but the base URL comes from the `key.url` preference.
 */
class DebugInteractor(private val noBackupSharedPref: SharedPreferences) {

    /** The server the `key.url` preference names (as UrlProvider reads it), without a trailing slash. */
    val serverUrl: String?
        get() = noBackupSharedPref.getString("key.url", "https://portal.example")?.trimEnd('/')
}
