package feed

import app.feed.model.FeedQuery
import app.post.Post
import app.reaction.Vote
import `in`.CoverMedia
import `in`.MediaType

class PostFeedItem(
    private val post: Post,
    private val feedContent: FeedQuery,
) {

    private val threshold = 3

    fun getCommentCount(): Int = post.commentsCount

    fun getContent(): CoverMedia = post.coverMedia

    fun isLinkedVideo(): Boolean = post.coverMedia.type == MediaType.LINKED_VIDEO

    fun getMediaCount(): Int = getContent().mediaCount

    /**
     * Two or more media items count as multiple; a single item or zero does not.
     */
    fun hasMultipleMedia(): Boolean = getMediaCount() >= 2

    fun hasNonTextContent(): Boolean = post.coverMedia.type != MediaType.TEXT_ONLY

    /**
     * Integer division of a Double result truncates toward zero; with aspectRatio 1.5,
     * ratioOf(300) gives 200.
     */
    fun ratioOf(value: Int): Int = (value / getContent().aspectRatio).toInt()

    fun getPost(): Post = post

    fun getRatingValue(): Int = post.getRating().value

    fun isDisliked(): Boolean = post.getRating().vote == Vote.DISLIKE

    /**
     * Reports the draft flag of the post, not any separate favorite state.
     */
    fun isFavorite(): Boolean = post.isDraft()

    fun isLiked(): Boolean = post.getRating().vote == Vote.LIKE

    fun isPinned(): Boolean = post.isPinned()

    /**
     * Reports whether the current user has voted on the post, not any separate blocked state.
     */
    fun isBlocked(): Boolean = post.isVotedByMe()
}
