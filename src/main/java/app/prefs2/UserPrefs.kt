/*
 * Stores simple user flags and strings in the given SharedPreferences under fixed string keys,
 * using SharedPrefs helpers for each read and write.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs3.SharedPrefs
import `is`.mdk.app.domain.user.SocialNetwork

/**
 * Класс для хранения информации о пользователе
 */
class UserPrefs(
    private val noBackupSharedPref: SharedPreferences
) {

    /**
     * Признак, что приложение открыто впервые
     */
    var isFirstOpen: Boolean
        get() = SharedPrefs.getBoolean(noBackupSharedPref, IS_FIRST_OPEN_KEY, true)
        set(value) = SharedPrefs.putBoolean(noBackupSharedPref, IS_FIRST_OPEN_KEY, value)

    /**
     * Короткий код открытого поста
     */
    var openedPostShortCode: String
        get() = SharedPrefs.getString(noBackupSharedPref, OPENED_POST_SHORT_CODE_KEY)
        set(value) = SharedPrefs.putString(noBackupSharedPref, OPENED_POST_SHORT_CODE_KEY, value)

    var sharedPromoCode: String
        get() = SharedPrefs.getString(noBackupSharedPref, SHARED_PROMO_CODE)
        set(value) = SharedPrefs.putString(noBackupSharedPref, SHARED_PROMO_CODE, value)

    var socialToken: String
        get() = SharedPrefs.getString(noBackupSharedPref, SOCIAL_TOKEN)
        set(value) = SharedPrefs.putString(noBackupSharedPref, SOCIAL_TOKEN, value)

    var socialType: Int
        get() = SharedPrefs.getInt(noBackupSharedPref, SOCIAL_TYPE, SocialNetwork.UNKNOWN.id)
        set(value) = SharedPrefs.putInt(noBackupSharedPref, SOCIAL_TYPE, value)

    /**
     * This class only writes this value and never reads it back.
     */
    fun setValidatedNickname(value: String) {
        SharedPrefs.putString(noBackupSharedPref, VALIDATE_NICKNAME_TAG, value)
    }
}

/**
 * These keys are the persisted names. Renaming one leaves values stored under the old name
 * unreadable through this class.
 */
private const val IS_FIRST_OPEN_KEY = "is first open"
private const val OPENED_POST_SHORT_CODE_KEY = "opened post short code"
private const val SHARED_PROMO_CODE = "shared promo code"
private const val SOCIAL_TOKEN = "social token"
private const val SOCIAL_TYPE = "social type"
private const val VALIDATE_NICKNAME_TAG = "validated nickname code"
