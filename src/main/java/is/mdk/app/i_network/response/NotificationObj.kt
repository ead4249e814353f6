/*
 * Holds one notification entry as Gson reads it from JSON and turns it into the domain
 * Notification. @Keep keeps the class and its fields intact under code shrinking, so the
 * reflective lookup by @SerializedName still finds them.
 */
package `is`.mdk.app.i_network.response

import androidx.annotation.Keep
import app.data.source.Transformable
import com.google.gson.annotations.SerializedName
import domain.notification.Notification
import domain.notification.NotificationType
import strings.DefaultStrings

/**
 * One entry of the notification list. Every field may be missing: transform fills in the domain
 * defaults, and an unknown type id becomes NotificationType.UNKNOWN.
 */
@Keep
data class NotificationObj(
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
    val tagId: Long?,

    @SerializedName("topPlace")
    val topPlace: Int?,

    @SerializedName("coins")
    val coins: Float?
) : Transformable<Notification> {

    /**
     * Ids, counts and topPlace fall back to 0, coins to 0f, flags to false and texts to
     * DefaultStrings.empty(). After this, an id of 0 cannot be told apart from an absent one.
     */
    override fun transform(): Notification {
        // Arguments are named, so topPlace and tagId land on the right parameters though they come
        // here in a different order than declared. typeId goes to NotificationType.fromId as is,
        // null included.
        return Notification(
            id = id ?: 0,
            type = NotificationType.fromId(typeId),
            isGrouped = isGrouped ?: false,
            notificationsCount = notificationsCount ?: 0,
            date = date ?: DefaultStrings.empty(),
            inviteChangeValue = inviteChangeValue ?: 0,
            previewUrl = previewUrl ?: DefaultStrings.empty(),
            previewText = previewText ?: DefaultStrings.empty(),
            isNew = isNew ?: false,
            commentId = commentId ?: 0,
            postId = postId ?: 0,
            userId = userId ?: 0,
            nickname = nickname ?: DefaultStrings.empty(),
            avatarUrl = avatarUrl ?: DefaultStrings.empty(),
            topPlace = topPlace ?: 0,
            tagId = tagId ?: 0,
            coins = coins ?: 0f
        )
    }
}
