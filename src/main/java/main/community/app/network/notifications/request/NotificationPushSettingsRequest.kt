/*
 * Gson request body that sends push notification settings as one integer under the "push" key.
 */
package main.community.app.network.notifications.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPushSettingsRequest(
    @SerializedName("push")
    val pushSettings: Int
)
