/*
 * Keeps three rocket amounts in the given SharedPreferences, through SharedPrefs double helpers.
 * Unset keys read as 25.0, 12.5 and 50.0. Every get and set goes straight to the preferences, so
 * nothing is cached in this object.
 */
package app.rewards

import android.content.SharedPreferences
import app.prefs3.SharedPrefs

class RocketRewardStore(noBackupSharedPref: SharedPreferences) {

    private val prefs = noBackupSharedPref

    var rocketUserReward: Double
        get() = SharedPrefs.getDouble(prefs, "KEY_ROCKET_USER_REWARD", 25.0)
        set(reward) = SharedPrefs.putDouble(prefs, "KEY_ROCKET_USER_REWARD", reward)

    var rocketModReward: Double
        get() = SharedPrefs.getDouble(prefs, "KEY_ROCKET_MOD_REWARD", 12.5)
        set(reward) = SharedPrefs.putDouble(prefs, "KEY_ROCKET_MOD_REWARD", reward)

    var rocketPrice: Double
        get() = SharedPrefs.getDouble(prefs, "KEY_ROCKET_PRICE", 50.0)
        set(reward) = SharedPrefs.putDouble(prefs, "KEY_ROCKET_PRICE", reward)

}
