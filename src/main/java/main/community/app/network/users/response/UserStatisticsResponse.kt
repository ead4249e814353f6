/*
 * Gson model for a user's earnings, split into posts, comments and moderation, with each amount a
 * nullable Float.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserStatisticsResponse(
    @SerializedName("earnedForPosts")
    val earnedForPosts: Float?,
    @SerializedName("earnedForComments")
    val earnedForComments: Float?,
    @SerializedName("earnedForModeration")
    val earnedForModeration: Float?,
){
    /**
     * An empty companion gives the type a target for extension members called on its name.
     */
    companion object
}
