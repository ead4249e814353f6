/*
 * Holds whose follow list is shown, its type and whether it is one's own, and derives the fans and
 * own-list checks.
 */
package app.follow

import `is`.mdk.app.domain.user.FollowType
import userlist.UserBriefList

class FollowParams(
    val userId: Long,
    val followType: FollowType,
    val isSelf: Boolean
) : UserBriefList() {

    fun isFans(): Boolean = followType == FollowType.FANS

    fun isSelfFans(): Boolean = isSelf && isFans()

    fun isSelfSubs(): Boolean = isSelf && !isFans()

}
