/*
 * Holds one user as read from a JSON response, with each property bound to its JSON key by
 * SerializedName. Only userId is non-nullable, so any other key may be absent or null and readers
 * must handle that. Some Kotlin names differ from their keys: "tagsCount" fills
 * followedBoardsCount, "frameType" fills topFrameType and "country" fills userCountryResponse.
 * Statistics, contributions, balance and country are nested response objects with their own
 * fields.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its fields, which Gson needs
 * because it finds and sets them by reflection.
 */
@Keep
data class UserResponse(
    @SerializedName("id")
    val userId: Int,
    @SerializedName("isMe")
    val isMe: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("avatarPreviewUrl")
    val avatarPreviewUrl: String?,
    @SerializedName("userLevel")
    val userLevel: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("userStatistics")
    val userStatistics: UserStatisticsResponse?,
    @SerializedName("userContributions")
    val userContributions: UserContributionResponse?,
    @SerializedName("followsCount")
    val followsCount: Int?,
    @SerializedName("followersCount")
    val followersCount: Int?,
    @SerializedName("isFollow")
    val isFollow: Boolean?,
    @SerializedName("isMuted")
    val isMuted: Boolean?,
    @SerializedName("isFollowPosts")
    val isFollowPosts: Boolean?,
    @SerializedName("isBlocked")
    val isBlocked: Boolean?,
    @SerializedName("postCount")
    val postCount: Int?,
    @SerializedName("favoritesCount")
    val favoritesCount: Int?,
    @SerializedName("userBalance")
    val userBalance: UserBalanceResponse?,
    @SerializedName("ethAddress")
    val ethAddress: String?,
    @SerializedName("googleId")
    val googleId: String?,
    @SerializedName("facebookId")
    val facebookId: Long?,
    @SerializedName("vkId")
    val vkId: Long?,
    @SerializedName("twitterId")
    val twitterId: Long?,
    @SerializedName("appleId")
    val appleId: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("isFeedLocal")
    val isFeedLocal: Boolean?,
    @SerializedName("userRole")
    val userRole: Int?,
    @SerializedName("country")
    val userCountryResponse: UserCountryResponse?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("tagsCount")
    val followedBoardsCount: Int?,
    @SerializedName("currentActivity")
    val currentActivity: Float?,
    @SerializedName("bscAddress")
    val bscAddress: String?,
    @SerializedName("topPlace")
    val topPlace: Int?,
    @SerializedName("frameType")
    val topFrameType: Int? = 0,
    @SerializedName("dateInvited")
    val dateInvited: String?,
) {
    // The empty companion object lets other files declare extension members that are called as
    // UserResponse.name.
    companion object
}
