/*
 * One seen-post entry holding a user id, a post id and an integer type, each under a matching JSON
 * key.
 */
package main.community.app.network.notifications.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPostSeen(
    @SerializedName("userId")
    val userId: Long,

    @SerializedName("postId")
    val postId: Long,

    @SerializedName("type")
    val type: Int
) {
    /**
     * This empty companion object gives extension functions a NotificationPostSeen.Companion
     * receiver.
     */
    companion object
}
