/*
 * Holds a followed user's id, name, avatar and frame.
 */
package `is`.mdk.app.domain.user

import app.userinfo.FrameType

data class UserFollowing(
    val id: Long = -1L,
    val name: String = "",
    val avatarUrl: String = "",
    val topFrameType: FrameType = FrameType.NO_FRAME
) {
    /**
     * UserFollowing() has id -1, so this is false; only id 0 counts.
     */
    fun isPlaceholder() = id == 0L
}
