/*
 * Gson response model for a following notification: the user, an integer type under the key
 * "type", and a list of brief posts. Every field is nullable, so callers must handle any of these
 * keys being absent from the JSON.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.posts.response.PostBriefResponse
import main.community.app.network.users.response.UserResponse

@Keep
data class NotificationFollowingResponse(
    @SerializedName("user")
    val userResponse: UserResponse?,

    @SerializedName("type")
    val typeId: Int?,

    @SerializedName("posts")
    val postsResponse: List<PostBriefResponse>?
)
