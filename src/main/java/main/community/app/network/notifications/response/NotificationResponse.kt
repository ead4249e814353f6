/*
 * Gson response model for a single notification entry, with each property read from a JSON key of
 * the same name. It carries identifiers for the notification, comment, post, user and tag, display
 * data such as the nickname, avatar and preview, and values such as the date string, invite
 * change, top place and coins.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that field null and readers
 * must supply their own fallbacks.
 */
@Keep
data class NotificationResponse(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("type")
    val typeId: Int?,

    @SerializedName("isGrouped")
    val isGrouped: Boolean?,

    @SerializedName("notificationsCount")
    val notificationsCount: Int?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("inviteChangeValue")
    val inviteChangeValue: Int?,

    @SerializedName("previewUrl")
    val previewUrl: String?,

    @SerializedName("previewText")
    val previewText: String?,

    @SerializedName("isNew")
    val isNew: Boolean?,

    @SerializedName("commentId")
    val commentId: Long?,

    @SerializedName("postId")
    val postId: Long?,

    @SerializedName("userId")
    val userId: Long?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("avatarUrl")
    val avatarUrl: String?,

    @SerializedName("tagId")
    val tagId: Int?,

    @SerializedName("topPlace")
    val topPlace: Int?,

    @SerializedName("coins")
    val coins: Double?
) {
    companion object {
        /**
         * This sets a lower bound of 1 for a notification count, held as a compile-time constant
         * that can be read without an instance.
         */
        const val MINIMAL_NOTIFICATIONS_COUNT = 1
    }
}
