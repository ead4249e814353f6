/*
 * Counts posts, comments and starred posts; each defaults to zero.
 */
package `is`.mdk.app.domain.user

import java.io.Serializable

data class UserContribution(
    val contentPostsCount: Int = 0,
    val commentsCount: Int = 0,
    val starredPostsCount: Int = 0
) : Serializable
