/*
 * Events for a post in a list, each carrying its position: rating, binding with a vote, moving and
 * sharing.
 */
package callbacks

import app.post.Post
import app.reaction.Vote

interface ItemActionCallbacks {
    fun onItemRated(post: Post, position: Int)
    fun onItemBound(post: Post, vote: Vote, position: Int)
    fun onItemMoved(post: Post, position: Int)
    fun sharePost(post: Post)
}
