/*
 * Serializable bundle of promo code data, monthly earnings and the list of invited friends.
 */
package app.friends

import java.io.Serializable

data class FriendsInfo(
    val promoCode: String,
    val promoCodeText: String,
    val newFriendsCount: Int,
    val earnedMonth: Float,
    val invitedFriends: List<Friend>,
) : Serializable
