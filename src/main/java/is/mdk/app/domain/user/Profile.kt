/*
 * Holds a user with coin and referral figures; every field defaults, so Profile() builds an empty
 * serializable value.
 */
package `is`.mdk.app.domain.user

import java.io.Serializable

data class Profile(
    val user: User = User(),
    val coinBalance: Float = 0f,
    val referralCode: String = "",
    val referralCount: Int = 0,
    val referralEarned: Float = 0f,
    val currentActivity: Float = 0f
) : Serializable
