package progress

import app.prefs2.InitialProgressStorage
import app.prefs2.UserPrefs
import `is`.mdk.app.domain.user.SocialNetwork

/**
 * Progress through the first-start flow (sign-in, nickname, onboarding) and the data collected on
 * the way.
 */
class InitialProgressInteractor(
    private val initialProgressStorage: InitialProgressStorage,
    private val userPrefs: UserPrefs
) {

    var progressKey: ProgressKey
        get() = initialProgressStorage.position
        set(value) {
            initialProgressStorage.position = value
        }

    /** Promo code that came with the link the app was opened from. */
    var promoCode: String
        get() = userPrefs.sharedPromoCode
        set(value) {
            userPrefs.sharedPromoCode = value
        }

    var isFirstLaunch: Boolean
        get() = userPrefs.isFirstOpen
        set(value) {
            userPrefs.isFirstOpen = value
        }

    fun markProgress(key: ProgressKey) {
        progressKey = key
    }

    fun resetProgress() {
        initialProgressStorage.reset()
    }

    fun saveSocialType(type: Int) {
        userPrefs.socialType = type
    }

    fun saveSocialToken(token: String) {
        userPrefs.socialToken = token
    }

    /**
     * Forgets the social network and token kept for registration.
     */
    fun resetSocialData() {
        userPrefs.socialType = SocialNetwork.UNKNOWN.id
        userPrefs.socialToken = ""
    }

    /**
     * Forgets the invite (promo) code kept for the registration form.
     */
    fun resetSavedState() {
        userPrefs.sharedPromoCode = ""
    }

    fun socialType(): Int = userPrefs.socialType

    fun socialToken(): String = userPrefs.socialToken

    /**
     * Short code of the post to open once the main screen starts; empty when there is none.
     */
    fun sharedLink(): String = userPrefs.openedPostShortCode

    fun clearSharedLink() {
        userPrefs.openedPostShortCode = ""
    }
}
