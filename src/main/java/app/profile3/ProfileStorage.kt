package app.profile3

import android.content.SharedPreferences

/**
 * What the profile screen keeps between launches: whether the referral hint of the own profile
 * was already shown.
 */
class ProfileStorage(private val sharedPreferences: SharedPreferences) {

    fun isHintShown(): Boolean = sharedPreferences.getBoolean(KEY_HINT_SHOWN, false)

    fun setHintShown() {
        sharedPreferences.edit().putBoolean(KEY_HINT_SHOWN, true).apply()
    }

    /**
     * Forgets everything this storage kept, as after a logout.
     */
    fun clearAllStorage() {
        sharedPreferences.edit().remove(KEY_HINT_SHOWN).apply()
    }

    private companion object {
        const val KEY_HINT_SHOWN = "profile_hint_shown"
    }
}
