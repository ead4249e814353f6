package `is`.mdk.app.i_notifications.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sent as {"items": [...]}.
 */
@Keep
data class NotificationFollowingSeenPostsRequest(
    @SerializedName("items")
    val seenNotificationPosts: List<NotificationPostSeen>
)
