/*
 * Holds one user record as parsed from JSON by Gson and turns it into the domain User. Each
 * property is bound to a JSON key by @SerializedName, and a few keys differ from the property
 * names: "followsCount" fills followedCount, "tagsCount" fills followedTagsCount and "frameType"
 * fills topFrameType. Nearly every property is nullable, so a missing key or a JSON null reaches
 * transform(). There each null is swapped for a fixed default, and the nested objects are
 * converted through their own transform() calls.
 */
package `is`.mdk.app.i_network.response.user

import androidx.annotation.Keep
import app.country.Country
import app.userinfo.FrameType
import app.userinfo.Tendency
import app.userinfo.UserTopInfo
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserBalance
import `is`.mdk.app.domain.user.UserContribution
import `is`.mdk.app.domain.user.UserStatistic
import `is`.mdk.app.i_network.response.CountryObj
import `is`.mdk.app.i_network.response.category.TopCategoryObj
import com.google.gson.annotations.SerializedName
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

@Keep
data class UserObj(
    @SerializedName("id")
    val id: Long,

    @SerializedName("token")
    val token: String?,

    @SerializedName("isMe")
    val isMe: Boolean?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("avatarUrl")
    val avatarUrl: String?,

    @SerializedName("avatarPreviewUrl")
    val avatarPreviewUrl: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("country")
    val country: CountryObj?,

    @SerializedName("ethAddress")
    val ethAddress: String?,

    @SerializedName("userStatistics")
    val userStatistics: UserStatisticsObj?,

    @SerializedName("userContributions")
    val userContributions: UserContributionObj?,

    @SerializedName("userLevel")
    val userLevel: Int?,

    @SerializedName("topCategories")
    val topCategories: List<TopCategoryObj>,

    @SerializedName("userBalance")
    val userBalance: UserBalanceObj?,

    @SerializedName("isFollow")
    val isFollow: Boolean?,

    @SerializedName("isFollowPosts")
    val isFollowPosts: Boolean?,

    @SerializedName("followsCount")
    val followedCount: Int?,

    @SerializedName("tagsCount")
    val followedTagsCount: Int?,

    @SerializedName("followersCount")
    val followersCount: Int?,

    @SerializedName("facebookId")
    val facebookId: Long?,

    @SerializedName("vkId")
    val vkId: Long?,

    @SerializedName("twitterId")
    val twitterId: Long?,

    @SerializedName("googleId")
    val googleId: String?,

    @SerializedName("isMuted")
    val isMuted: Boolean?,

    @SerializedName("isFeedLocal")
    val isFeedLocal: Boolean?,

    @SerializedName("userRole")
    val userRole: Long?,

    @SerializedName("favoritesCount")
    val favoritesCount: Int?,

    @SerializedName("isBlocked")
    val isBlocked: Boolean?,

    @SerializedName("topPlace")
    val topPlace: Int?,

    @SerializedName("frameType")
    val topFrameType: Int? = 0,

    @SerializedName("currentActivity")
    val currentActivity: Float?,

    @SerializedName("bscAddress")
    val bscAddress: String?,
) : Transformable<User> {

    // Null text fields become "", counts and ids become 0, and most flags become false, but
    // isFeedLocal falls back to true. A null nested object becomes an empty Country,
    // UserStatistic, UserContribution or UserBalance instead of null. For example, {"id":5} gives
    // a user with id 5, name "", level 0, isMe false and isFeedLocal true.
    override fun transform(): User {
        // topInfo is assembled here from topPlace, defaulting to 0, and the frame type id, which
        // FrameType.fromId resolves and which may be null. Tendency is always UNDEFINED because
        // this object has no field to take it from.
        return User(
            id = id,
            token = token ?: "",
            isMe = isMe ?: false,
            name = name ?: "",
            phone = phone ?: "",
            avatarUrl = avatarUrl ?: "",
            avatarPreviewUrl = avatarPreviewUrl ?: "",
            description = description ?: "",
            country = country?.transform() ?: Country(),
            ethAddress = ethAddress ?: "",
            userStatistics = userStatistics?.transform() ?: UserStatistic(),
            userContributions = userContributions?.transform() ?: UserContribution(),
            level = userLevel ?: 0,
            topCategories = transformCollection(topCategories),
            userBalance = userBalance?.transform() ?: UserBalance(),
            isFollow = isFollow ?: false,
            isFollowPosts = isFollowPosts ?: false,
            followedCount = followedCount ?: 0,
            followedTagsCount = followedTagsCount ?: 0,
            followersCount = followersCount ?: 0,
            facebookId = facebookId ?: 0L,
            vkId = vkId ?: 0L,
            twitterId = twitterId ?: 0L,
            googleId = googleId ?: "",
            isMuted = isMuted ?: false,
            isFeedLocal = isFeedLocal ?: true,
            userRole = userRole ?: 0L,
            isBlocked = isBlocked ?: false,
            favoritesCount = favoritesCount ?: 0,
            topInfo = UserTopInfo(
                place = topPlace ?: 0,
                tendency = Tendency.UNDEFINED,
                frameType = FrameType.fromId(id = topFrameType)
            ),
            currentActivity = currentActivity ?: 0f,
            bscAddress = bscAddress ?: "",
        )
    }
}
