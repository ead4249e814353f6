/*
 * Stores one integer per tutorial in SharedPreferences, under a key built from the tutorial's
 * value. isShown and markShown use that same value as the shown marker, while getShownStatus and
 * setShownStatus handle the raw integer.
 */
package onboarding2

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

class TutorialStorage(private val noBackupSharedPref: SharedPreferences) {


    fun resetTutorials() {
        // Writes UNKNOWN's value, -1, for the four listed tutorials, so isShown turns false for
        // each of them.
        arrayOf(
            TutorialType.PROFILE_GAMIFICATION,
            TutorialType.TAB_GAMIFICATION,
            TutorialType.NEW_POST_DRAG,
            TutorialType.SWIPE
        ).forEach {
            SharedPrefs.putInt(noBackupSharedPref, "KEY_TUTORIAL # ${it.value}", TutorialType.UNKNOWN.value)
        }
    }

    fun getShownStatus(type: TutorialType): Int {
        return SharedPrefs.getInt(noBackupSharedPref, "KEY_TUTORIAL # ${type.value}")
    }

    // A tutorial counts as shown once its own value has been stored under its key
    fun isShown(type: TutorialType): Boolean {
        // Example: SWIPE counts as shown only when "KEY_TUTORIAL # 5" holds 5. A status set to any
        // other number reads as not shown.
        return SharedPrefs.getInt(noBackupSharedPref, "KEY_TUTORIAL # ${type.value}") == type.value
    }

    fun markShown(type: TutorialType) {
        SharedPrefs.putInt(noBackupSharedPref, "KEY_TUTORIAL # ${type.value}", type.value)
    }


    fun setShownStatus(type: TutorialType, status: Int) {
        SharedPrefs.putInt(noBackupSharedPref, "KEY_TUTORIAL # ${type.value}", status)
    }
}
