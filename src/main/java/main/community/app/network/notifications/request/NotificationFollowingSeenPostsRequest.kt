/*
 * Gson request body that wraps a list of seen-post entries under the JSON key "items".
 */
package main.community.app.network.notifications.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationFollowingSeenPostsRequest(
    @SerializedName("items")
    val seenNotificationPosts: List<NotificationPostSeen>
)
