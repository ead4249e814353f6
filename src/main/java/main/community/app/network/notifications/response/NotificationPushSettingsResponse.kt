/*
 * Gson response that carries the push notification settings as one integer under the "push" key.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPushSettingsResponse(
    @SerializedName("push")
    val pushSettings: Int
) {
    /**
     * These are integer codes for push notification types, running from 0 for a liked post to 5
     * for a received rocket, with all six values distinct.
     */
    companion object {
        const val PUSH_TYPE_POST_LIKED = 0
        const val PUSH_TYPE_COMMENT_LIKED = 1
        const val PUSH_TYPE_POST_COMMENTED = 2
        const val PUSH_TYPE_MENTION = 3
        const val PUSH_TYPE_USER_FOLLOWED = 4
        const val PUSH_TYPE_ROCKET_RECEIVED = 5
    }
}
