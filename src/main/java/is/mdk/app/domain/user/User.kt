/*
 * Immutable, serializable user profile in which every constructor parameter has a default, so a
 * bare User() is the placeholder that isEmpty detects. Rank and role properties are recomputed on
 * each access from topInfo and from the Long userRole.
 */
package `is`.mdk.app.domain.user

import androidx.annotation.Keep
import app.category.Category
import app.country.Country
import app.userinfo.FrameType
import app.userinfo.UserTopInfo
import java.io.Serializable

/**
 * Keep stops code shrinkers from removing or renaming this class, whose field names serialization
 * depends on.
 */
@Keep
data class User(
    val id: Long = -1,
    val token: String = "",
    val isMe: Boolean = false,
    val name: String = "",
    val phone: String = "",
    val avatarUrl: String = "",
    val avatarPreviewUrl: String = "",
    val description: String = "",
    val country: Country = Country(),
    val ethAddress: String = "",
    val userStatistics: UserStatistic = UserStatistic(),
    val userContributions: UserContribution = UserContribution(),
    val level: Int = 0,
    val topCategories: List<Category> = emptyList(),
    val userBalance: UserBalance = UserBalance(),
    val isFollow: Boolean = false,
    val isFollowPosts: Boolean = false,
    val followedCount: Int = 0,
    val followedTagsCount: Int = 0,
    val followersCount: Int = 0,
    val facebookId: Long = 0,
    val vkId: Long = 0,
    val twitterId: Long = 0,
    val googleId: String = "",
    val isMuted: Boolean = false,
    val isFeedLocal: Boolean = true,
    val userRole: Long = UserRole.USER.bit,
    val isBlocked: Boolean = false,
    val favoritesCount: Int = 0,
    val topInfo: UserTopInfo = UserTopInfo(),
    val currentActivity: Float = 0f,
    val bscAddress: String = ""
) : Serializable {

    /**
     * Reads through to topInfo on every access, so copy(topInfo = ...) changes it.
     */
    val topFrameType: FrameType
        get() = topInfo.frameType

    val topPlace: Int
        get() = topInfo.place

    // An id of 0 marks a deleted account
    fun isDeleted() = id == 0L

    /**
     * Passes the raw userRole value, which defaults to UserRole.USER.bit, to the UserRole helpers.
     * The next two checks do the same.
     */
    val isAutoModer: Boolean
        get() = UserRole.isAutoModerator(userRole)

    val isModerator: Boolean
        get() = UserRole.isModerator(userRole)

    val isOld: Boolean
        get() = UserRole.isOld(userRole)

    // The default id of -1 marks a placeholder user
    val isEmpty: Boolean
        get() = id == -1L

    /**
     * Blank covers whitespace, so a name of "  " counts as new, and so does a default User().
     */
    val isNewUser: Boolean
        get() = name.isBlank()
}
