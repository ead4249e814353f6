package token

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

/**
 * Keeps the backend's access token (sent as the Access-Token header).
 */
class TokenStorage(private val preferences: SharedPreferences) {

    /** The stored token, empty when the user is not signed in. */
    fun getToken(): String = SharedPrefs.getString(preferences, KEY_TOKEN)

    fun saveToken(token: String) {
        SharedPrefs.putString(preferences, KEY_TOKEN, token)
    }

    fun clear() {
        saveToken("")
    }

    /** The backend gives the token without an expiry, so a stored token stays valid until cleared. */
    fun isTokenExpired(): Boolean = false

    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
    }
}
