package app.launch

import `is`.mdk.app.domain.user.User

/**
 * What the splash loads before leaving: the user's own profile and the promo code of the link it
 * was opened with; both are null when the splash starts offline.
 */
class SplashData(
    val user: User?,
    val promoCode: String?,
)
