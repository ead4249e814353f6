/*
 * Holds one board as the server returns it, with Gson filling each property from the JSON key
 * named in its annotation. The nested "coin" object becomes a CoinResponse, and every key other
 * than "id" maps to a nullable type, so any of them may be absent or null.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.coin.response.CoinResponse

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson fills
 * by reflection. The JSON key "id" lands in boardId. The private properties can't be read from
 * outside, but as primary-constructor parameters they still count in the generated equals,
 * hashCode, toString and copy.
 */
@Keep
data class BoardResponse(
    @SerializedName("id") val boardId: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("isPostingDisabled") val isPostingDisabled: Boolean?,
    @SerializedName("postsCount") val postsCount: Int?,
    @SerializedName("isFollowed") val isFollowed: Boolean?,
    @SerializedName("isModerator") val isModerator: Boolean?,
    @SerializedName("isModerated") val isModerated: Boolean?,
    @SerializedName("followersCount") val followersCount: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("avatarPreviewUrl") val avatarPreviewUrl: String?,
    @SerializedName("isFollowPosts") val isFollowPosts: Boolean?,
    @SerializedName("balance") val balance: Float?,
    @SerializedName("postTypes") val postTypes: Int?,
    @SerializedName("minFameToPost") val minFameToPost: Int?,
    @SerializedName("maxPostPerDay") val maxPostPerDay: Int?,
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("minCoinsToPost") val minCoinsToPost: Float?,
    @SerializedName("coinsAmount") val coinsAmount: Float?,
    @SerializedName("minCoinsToComment") val minCoinsToComment: Float?,
    @SerializedName("isMonetizable") val isMonetizable: Boolean?,
    @SerializedName("minCoinsToEarn") val minCoinsToEarn: Float?,
    @SerializedName("isBusiness") val isBusiness: Boolean?,
    @SerializedName("coinsPerDay") val coinsPerDay: Float?,
    @SerializedName("coinsRewardedPerDay") val coinsRewardedPerDay: Float?,
    @SerializedName("isOwner") val isOwner: Boolean?,
    @SerializedName("coin") val coinResponse: CoinResponse?,
    @SerializedName("isTrend") private val isTrend: Boolean?,
    @SerializedName("color") private val color: String?,
    @SerializedName("isDeletable") private val isDeletable: Boolean?,
    @SerializedName("income") private val income: Int?,
    @SerializedName("moderatorsShare") val moderatorsShare: Int?,
    @SerializedName("regionId") private val regionId: Int?,
    @SerializedName("rewardPercent") private val rewardPercent: Int?
)
