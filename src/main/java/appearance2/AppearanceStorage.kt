/*
 * Keeps the theme mode as its enum name in a SharedPreferences string under the "appearance_type"
 * key.
 */
package appearance2

import android.content.SharedPreferences
import app.prefs3.SharedPrefs
import app.theme.ThemeMode

class AppearanceStorage(private val noBackupSharedPref: SharedPreferences) {

    private var cachedAppearance = ThemeMode.SYSTEM

    fun readAppearance(): ThemeMode {
        val appearance = SharedPrefs.getString(noBackupSharedPref, "appearance_type")
        // An empty stored string falls back to SYSTEM. Any other text that is not an enum name
        // makes valueOf throw.
        return ThemeMode.valueOf(appearance.ifEmpty { ThemeMode.SYSTEM.toString() })
    }

    fun writeAppearance(value: ThemeMode) {
        cachedAppearance = value
        SharedPrefs.putString(noBackupSharedPref, "appearance_type", value.toString())
    }

}
