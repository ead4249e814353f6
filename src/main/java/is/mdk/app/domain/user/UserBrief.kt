/*
 * Short user record with post count and follow flag; unlike Profile and TopUser, not Serializable.
 */
package `is`.mdk.app.domain.user

import app.userinfo.FrameType

data class UserBrief(
    val id: Long = 0L,
    val isMe: Boolean = false,
    val name: String = "",
    val avatarUrl: String = "",
    val postCount: Int = 0,
    val isFollow: Boolean = false,
    val topFrameType: FrameType = FrameType.NO_FRAME
)
