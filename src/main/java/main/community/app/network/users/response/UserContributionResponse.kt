/*
 * Gson model counting a user's contributions as content posts, comments and starred posts, each
 * held as a nullable Int.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserContributionResponse(
    @SerializedName("contentPostsCount")
    val contentPostsCount: Int?,
    @SerializedName("commentsCount")
    val commentsCount: Int?,
    @SerializedName("starredPostsCount")
    val starredPostsCount: Int?
)
