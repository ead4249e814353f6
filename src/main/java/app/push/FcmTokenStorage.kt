/*
 * Reads and writes a single FCM token string in the supplied SharedPreferences under a fixed key.
 */
package app.push

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

class FcmTokenStorage(private val preferences: SharedPreferences) {

    fun getToken(): String? = SharedPrefs.getString(preferences, KEY_TOKEN)

    fun setToken(value: String) {
        SharedPrefs.putString(preferences, KEY_TOKEN, value)
    }

    companion object {

        /**
         * Getter and setter share this key, so both touch one entry.
         */
        private const val KEY_TOKEN = "FCM_TOKEN"
    }
}
