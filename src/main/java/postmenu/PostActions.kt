/*
 * Declares every action a post menu can trigger on a post, from opening screens to pinning,
 * moderating, sharing and rating, each taking the post it acts on.
 */
package postmenu

import app.post.Post
import app.reaction.Vote
import `is`.mdk.app.domain.user.BlockRemoveType

interface PostActions {
    fun openPostDetails(post: Post)
    abstract fun openPostComments(post: Post)
    fun copyPostLink(post: Post)
    fun openPostComplaint(post: Post)
    fun openPostEdit(post: Post)
    fun openPostSharing(post: Post)
    fun pinPost(post: Post)
    fun pinPostWithPush(post: Post)
    fun unpinPost(post: Post)
    fun rewardPost(post: Post)
    fun sendPostPush(post: Post)
    fun showPostModeration(post: Post, moderationType: BlockRemoveType)
    fun sharePost(post: Post)
    fun deletePostConfirm(post: Post)
    fun openPostReport(post: Post)
    /**
     * The position defaults to null when the caller has no list position to report.
     */
    fun ratePost(post: Post, rateType: Vote, position: Int? = null)
    fun hidePost(post: Post)
    fun addToBlacklist(post: Post)
}
