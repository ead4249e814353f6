/*
 * Describes one notification. Every field has a default, so an empty instance can be built, and
 * Serializable lets it be written with Java serialization.
 */
package domain.notification

import java.io.Serializable

data class Notification(
    val id: Long = 0,
    val type: NotificationType = NotificationType.UNKNOWN,
    val isGrouped: Boolean = false,
    val notificationsCount: Int = 0,
    val date: String = "",

    val inviteChangeValue: Int = 0,

    val previewUrl: String = "",
    val previewText: String = "",
    val isNew: Boolean = false,
    val commentId: Long = 0,
    val postId: Long = 0,

    val userId: Long = 0,
    val nickname: String = "",
    val avatarUrl: String = "",

    val topPlace: Int = 0,

    val tagId: Long = 0,
    val coins: Float = 0f
) : Serializable
