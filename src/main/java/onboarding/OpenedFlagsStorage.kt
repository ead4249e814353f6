/*
 * Keeps per-screen opened flags and two open counters in the SharedPreferences passed in. No value
 * is held in this class: each getter and setter calls a SharedPrefs helper with its own key. So
 * separate instances over the same preferences see each other's writes. resetAll clears the flags
 * and leaves both counters as they are.
 */
package onboarding

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

class OpenedFlagsStorage(private val noBackupSharedPref: SharedPreferences) {
    /**
     * An unset key reads as false, and every flag below uses the same default.
     */
    var isExploreOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_EXPLORE_OPENED, false)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_EXPLORE_OPENED, value)

    var isLeaderboardOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_LEADERBOARD_OPENED, false)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_LEADERBOARD_OPENED, value)

    var isNotificationsOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_NOTIFICATIONS_OPENED, false)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_NOTIFICATIONS_OPENED, value)

    var isProfileOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_PROFILE_OPENED, false)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_PROFILE_OPENED, value)

    var isBalanceOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_BALANCE_OPENED, false)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_BALANCE_OPENED, value)

    /**
     * Read-only property whose write goes through setActivityOpened instead of assignment; it
     * still shares its key with the other accessors.
     */
    val isActivityOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_ACTIVITY_OPENED, false)

    fun setActivityOpened(value: Boolean) {
        SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_ACTIVITY_OPENED, value)
    }

    var isBoostsOpened: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, FLAG_KEY_BOOSTS_OPENED, false)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, FLAG_KEY_BOOSTS_OPENED, value)

    /**
     * Unset counters read as 0. Callers update a counter by reading and assigning back:
     * boostsOpenedCount += 1 turns a stored 2 into 3.
     */
    var boostsOpenedCount: Int
        get() = SharedPrefs.getInt(noBackupSharedPref, FLAG_KEY_BOOSTS_OPENED_COUNT, 0)
        set(value) = SharedPrefs.putInt(noBackupSharedPref, FLAG_KEY_BOOSTS_OPENED_COUNT, value)

    var activityOpenedCount: Int
        get() = SharedPrefs.getInt(noBackupSharedPref, FLAG_KEY_ACTIVITY_OPENED_COUNT, 0)
        set(value) = SharedPrefs.putInt(noBackupSharedPref, FLAG_KEY_ACTIVITY_OPENED_COUNT, value)

    /**
     * Turns all seven boolean flags off; boostsOpenedCount and activityOpenedCount keep their
     * values.
     */
    fun resetAll() {
        isExploreOpened = false
        isLeaderboardOpened = false
        isNotificationsOpened = false
        isProfileOpened = false
        isBalanceOpened = false
        setActivityOpened(false)
        isBoostsOpened = false
    }

    /**
     * These strings are the stored key names. Changing one leaves the old entry unread, so its
     * flag reads false or its counter reads 0.
     */
    private companion object {
        const val FLAG_KEY_EXPLORE_OPENED = "EXPLORE_OPENED"
        const val FLAG_KEY_LEADERBOARD_OPENED = "LEADERBOARD_OPENEDV"
        const val FLAG_KEY_NOTIFICATIONS_OPENED = "NOTIFICATIONS_OPENED"
        const val FLAG_KEY_PROFILE_OPENED = "PROFILE_OPENED"
        const val FLAG_KEY_BALANCE_OPENED = "BALANCE_OPENED"
        const val FLAG_KEY_ACTIVITY_OPENED = "ACTIVITY_OPENED"
        const val FLAG_KEY_BOOSTS_OPENED = "BOOSTS_OPENED"
        const val FLAG_KEY_BOOSTS_OPENED_COUNT = "BOOSTS_OPENED_COUNT"
        const val FLAG_KEY_ACTIVITY_OPENED_COUNT = "ACTIVITY_OPENED_COUNT"
    }
}
