package appmigration

import android.content.SharedPreferences

/**
 * Remembers the app version of the last start.
 */
class AppLaunchConfigurationStorage(private val sharedPreferences: SharedPreferences) {

    /** Version code of the last start, [NO_VERSION] before the first one. */
    var lastLaunchVersion: Int
        get() = sharedPreferences.getInt(KEY_LAST_LAUNCH_VERSION, NO_VERSION)
        set(value) {
            sharedPreferences.edit().putInt(KEY_LAST_LAUNCH_VERSION, value).apply()
        }

    companion object {
        const val NO_VERSION = -1
        private const val KEY_LAST_LAUNCH_VERSION = "APP_LAUNCH_LAST_VERSION"
    }
}
