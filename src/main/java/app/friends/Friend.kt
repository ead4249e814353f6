/*
 * Serializable record of an invited friend; seenTime is a body property, so equals, hashCode and
 * copy ignore it.
 */
package app.friends

import java.io.Serializable

data class Friend(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val userLevel: Int,
    val invitedDate: String,
    val famedDate: String,
    val isSeen: Boolean,
) : Serializable {
    var seenTime = 0L
}
