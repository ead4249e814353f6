package app.storage

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

/**
 * Whether the device is fast enough for autoplay and other heavy effects.
 */
class PerformanceStorage(private val noBackupSharedPref: SharedPreferences) {

    fun getIsEnabled(): Boolean = SharedPrefs.getBoolean(noBackupSharedPref, KEY_PERFORMANCE_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        SharedPrefs.putBoolean(noBackupSharedPref, KEY_PERFORMANCE_ENABLED, enabled)
    }

    companion object {
        private const val KEY_PERFORMANCE_ENABLED = "KEY_PERFORMANCE_ENABLED"
    }
}
