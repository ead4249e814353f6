/*
 * Serializable earnings breakdown for posts, comments and moderation; total() sums the three Float
 * amounts.
 */
package `is`.mdk.app.domain.user

import java.io.Serializable

data class UserStatistic(
    val earnedForPosts: Float = 0f,
    val earnedForComments: Float = 0f,
    val earnedForModeration: Float = 0f

) : Serializable {

    fun total(): Float {
        return earnedForComments + earnedForPosts + earnedForModeration
    }
}
