/*
 * Reads a user's earnings for posts, comments and moderation from JSON and maps them into
 * UserStatistic, with 0f for each missing amount. The amounts stay Float throughout, with no
 * rounding or summing.
 */
package `is`.mdk.app.i_network.response.user

import com.google.gson.annotations.SerializedName
import `is`.mdk.app.domain.user.UserStatistic
import app.data.source.Transformable

class UserStatisticsObj : Transformable<UserStatistic> {
    @SerializedName("earnedForPosts")
    private var earnedForPosts: Float? = null

    @SerializedName("earnedForComments")
    private var earnedForComments: Float? = null

    @SerializedName("earnedForModeration")
    private var earnedForModeration: Float? = null

    /**
     * A user with no data and one who earned exactly zero map to the same UserStatistic.
     */
    override fun transform(): UserStatistic {
        return UserStatistic(
            earnedForPosts = earnedForPosts ?: 0f,
            earnedForComments = earnedForComments ?: 0f,
            earnedForModeration = earnedForModeration ?: 0f
        )
    }

    /**
     * Compares all three amounts in the same order hashCode folds them, so the two methods cover
     * the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStatisticsObj) return false

        if (earnedForPosts != other.earnedForPosts) return false
        if (earnedForComments != other.earnedForComments) return false
        if (earnedForModeration != other.earnedForModeration) return false

        return true
    }

    /**
     * A null amount adds 0 at its step, and 0f also hashes to 0 because its bit pattern is 0. The
     * two therefore hash alike, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = earnedForPosts?.hashCode() ?: 0
        result = 31 * result + (earnedForComments?.hashCode() ?: 0)
        result = 31 * result + (earnedForModeration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserStatisticsObj(earnedForPosts=$earnedForPosts, " +
                "earnedForComments=$earnedForComments, " +
                "earnedForModeration=$earnedForModeration)"
    }
}
