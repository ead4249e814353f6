/*
 * Holds a ranked user's id, name, avatar, place, period earnings and frame; every field defaults,
 * with frame FrameType.NO_FRAME.
 */
package `is`.mdk.app.domain.user

import app.userinfo.FrameType
import java.io.Serializable

data class TopUser(
    val id: Long = 0L,
    val isMe: Boolean = false,
    val name: String = "",
    val avatarUrl: String = "",
    val topPlace: Int = 0,
    val periodEarnings: Float = 0f,
    val topFrameType: FrameType = FrameType.NO_FRAME
) : Serializable
