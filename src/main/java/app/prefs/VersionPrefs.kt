package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Version information of the installed app, kept beside the app's preferences.
 */
class VersionPrefs(
    private val context: Context,
    private val noBackupSharedPref: SharedPreferences
)
