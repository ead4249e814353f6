/*
 * Wraps a post for feed rendering, deriving counts, media flags and vote state from the post on
 * each read, so changes to the post show up without rebuilding the item.
 */
package feed

import app.feed.model.FeedQuery
import app.post.Post
import app.reaction.Vote
import `in`.CoverMedia
import `in`.MediaType

class PostFeedItem(
    val post: Post,
    private val feedContent: FeedQuery,
) {

    private val threshold = 3

    val commentCount: Int get() = post.commentsCount

    val content: CoverMedia get() = post.coverMedia

    val isLinkedVideo: Boolean get() = post.coverMedia.type == MediaType.LINKED_VIDEO

    val mediaCount: Int get() = content.mediaCount

    val hasMultipleMedia: Boolean get() = mediaCount >= 2

    val hasNonTextContent: Boolean get() = post.coverMedia.type != MediaType.TEXT_ONLY

    /**
     * Divides the given size by the cover's aspect ratio and truncates the result to Int, so any
     * fractional part is dropped.
     */
    fun ratioOf(value: Int): Int = (value / content.aspectRatio).toInt()


    val ratingValue: Int get() = post.rate.rating

    val isDisliked: Boolean get() = post.rate.rateType == Vote.DISLIKE

    val isFavorite: Boolean get() = post.isDraft

    val isLiked: Boolean get() = post.rate.rateType == Vote.LIKE

    val isPinned: Boolean get() = post.isPinned

    val isBlocked: Boolean get() = post.isVotedByMe
}
