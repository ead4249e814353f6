package tutorialprefs

import android.content.SharedPreferences

/**
 * Preferences of the tutorial hints.
 */
class TutorialPrefs(private val noBackupSharedPref: SharedPreferences)
