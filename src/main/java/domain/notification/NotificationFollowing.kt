/*
 * Pairs a followed user with brief posts and can filter those posts down to the new ones.
 */
package domain.notification

import app.posts.PostBrief
import app.showtype.ShowUserPostType
import `is`.mdk.app.domain.user.UserFollowing

data class NotificationFollowing(
    val user: UserFollowing = UserFollowing(),
    val type: ShowUserPostType = ShowUserPostType.UNKNOWN,
    val posts: List<PostBrief> = emptyList()
) {
    /**
     * Keeps only posts flagged new, in their original order. An empty list gives an empty result.
     */
    fun getVisiblePosts(): List<PostBrief> {
        val result = mutableListOf<PostBrief>()
        for (post in posts) {
            if (post.isNew) {
                result.add(post)
            }
        }
        return result
    }
}
