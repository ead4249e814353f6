/*
 * Immutable profile screen state; every field has a default, so ProfileState() gives a
 * not-visible, verified profile with zero coins and score.
 */
package app.cyvivan

import app.userinfo.UserTopInfo
import `is`.mdk.app.domain.user.ProfileBanner
import `is`.mdk.app.domain.user.User

internal class ProfileState(
    val user: User = User(),
    val coins: Float = 0f,
    val score: Float = 0f,
    val referralCode: String = "",
    val referralCount: String = "",
    val verified: Boolean = true,
    val visible: Boolean = false,
    val previousTopInfo: UserTopInfo = UserTopInfo(),
    val profileBanner: ProfileBanner = ProfileBanner()
)
