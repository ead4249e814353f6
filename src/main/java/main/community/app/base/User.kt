/*
 * Holds one user's profile, social ids, statistics, balance and ranking data as a single value,
 * with shared constants for sentinel ids and frame types. Only isBlocked can change after
 * construction; any other change needs copy(). Java serialization of a User works only if Country,
 * UserStatistics, UserContributions and UserBalance are serializable too.
 */
package main.community.app.base

import model.Country
import model.UserBalance
import model.UserContributions
import model.UserStatistics
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class User(
    val id: Long,
    val token: String,
    val isMe: Boolean,
    val name: String,
    val avatarUrl: String,
    val avatarPreviewUrl: String,
    val description: String,
    val country: Country,
    val ethAddress: String,
    val userStatistics: UserStatistics,
    val userContributions: UserContributions,
    val userLevel: Int,
    val userBalance: UserBalance,
    val isFollow: Boolean,
    val isFollowPosts: Boolean,
    val followedCount: Int,
    val followedBoardsCount: Int,
    val followersCount: Int,
    val facebookId: Long,
    val vkId: Long,
    val twitterId: Long,
    val googleId: String,
    val appleId: String,
    val isMuted: Boolean,
    val isFeedLocal: Boolean,
    val userRole: Int,
    var isBlocked: Boolean,
    val favoritesCount: Int,
    val topInfoPlace: Int,
    val topInfoFrameType: Int,
    val currentActivity: Float,
    val bscAddress: String,
    val postsCount: Int,
    val code: String
) : Serializable {

    companion object {
        /**
         * The two sentinel ids, 0 and -1, are distinct, so they can be told apart.
         */
        const val DELETED_USER_ID = 0L
        const val EMPTY_USER_ID = -1L
        const val NOT_TOP_PLACE = 0
        /**
         * The frame type codes run from 0 (no frame) to 4, with no two codes equal.
         */
        const val FRAME_TYPE_FIRST = 1
        const val FRAME_TYPE_SECOND = 2
        const val FRAME_TYPE_THIRD = 3
        const val FRAME_TYPE_OTHER = 4
        const val FRAME_TYPE_NO_FRAME = 0
    }
}
