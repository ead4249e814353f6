/*
 * Holds one comment and its reply links, author, media, rate and nested replies, with defaults on
 * every field so that Comment() gives an empty comment. The derived flags read the raw fields on
 * each access, so they stay in step when rate, mediaItem or childCommentsCount change in place.
 * provide() hands out the same rate object that callers may mutate.
 */
package app.comment

import app.provider.Copyable
import app.provider.ValueProvider
import `in`.MediaItem
import `in`.MediaType
import `is`.mdk.app.domain.comment.Badge
import `is`.mdk.app.domain.user.User
import java.io.Serializable

data class Comment(
    val id: Long = 0L,
    val author: User = User(),
    val dateCreated: String = "",
    val postId: Long = 0L,
    val postPreviewUrl: String = "",
    val rootCommentId: Long = 0L,
    val replyCommentId: Long = 0L,
    val text: String = "",
    val mdkTokenValue: Int = 0,
    val isEditable: Boolean = false,
    val isDeleted: Boolean = false,
    var rate: CommentRate = CommentRate(),
    var mediaItem: MediaItem? = MediaItem(),
    var childCommentsCount: Int = 0,
    val childComments: List<Comment> = emptyList(),
    val badges: List<Badge> = emptyList(),
    val isPinned: Boolean = false
) : ValueProvider<CommentRate>, Serializable, Copyable<Comment> {

    /**
     * The comment's id, under the name the comment lists use.
     */
    val commentId: Long get() = id

    /**
     * Zero means the comment answers no other comment.
     */
    val hasReplyComment: Boolean
        get() = replyCommentId != 0L

    /**
     * Reads the count field, so it can be true while childComments is still empty.
     */
    val hasChildComments: Boolean
        get() = childCommentsCount != 0

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var draftText: String = ""

    /**
     * A null mediaItem or any type outside these four gives false.
     */
    val hasPreviewableMedia: Boolean
        get() = mediaItem
            ?.let {
                listOf(
                    MediaType.LINKED_VIDEO,
                    MediaType.LINK,
                    MediaType.ANIMATED_MEDIA,
                    MediaType.IMAGE,
                ).contains(it.type)
            } ?: false

    override fun provide(): CommentRate = rate
}
