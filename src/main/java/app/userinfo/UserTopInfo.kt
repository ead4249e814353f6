/*
 * Serializable rating entry whose no-argument form has place 0, undefined tendency and no frame.
 */
package app.userinfo

import java.io.Serializable

data class UserTopInfo(
    val place: Int = 0,
    val tendency: Tendency = Tendency.UNDEFINED,
    val frameType: FrameType = FrameType.NO_FRAME
) : Serializable
