/*
 * Keeps a per-installation identifier in the given preferences, creating a random UUID on the
 * first request and returning the same value afterwards.
 */
package app.identity

import android.content.SharedPreferences
import app.prefs3.SharedPrefs
import java.util.UUID

class InstallationIdStore(noBackupSharedPref: SharedPreferences) {
    private val preferences = noBackupSharedPref
    private val key = "KEY_UUID"

    private fun saveId(id: String) {
        SharedPrefs.putString(preferences, key, id)
    }

    fun getId(): String {
        val result: String
        // An empty stored value causes a new UUID to be generated and saved; otherwise the stored
        // value is read a second time.
        if (SharedPrefs.getString(preferences, key) == "") {
            val uuid: String = UUID.randomUUID().toString()
            saveId(uuid)
            result = uuid
        } else {
            result = SharedPrefs.getString(preferences, key)
        }

        return result
    }
}
