package `is`.mdk.app.i_notifications.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One seen entry of the followed-users list, naming the post by its author, its id and the
 * notification type.
 */
@Keep
data class NotificationPostSeen(
    @SerializedName("userId")
    val userId: Long,

    @SerializedName("postId")
    val postId: Long,

    @SerializedName("type")
    val type: Int
)
