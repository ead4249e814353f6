/*
 * Gson model of a post's favorite data: a flag, two counts and a nullable list of UserResponse
 * entries.
 */
package main.community.app.network.posts.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.users.response.UserResponse

@Keep
data class FavoriteInfoResponse(
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("favoriteCount") val favoriteCount: Int?,
    @SerializedName("favoredSubsCount") val favoredSubsCount: Int?,
    @SerializedName("favoredSubs") val favoredSubs: List<UserResponse>?,
)
