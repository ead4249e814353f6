/*
 * Refreshes the URLs of image and animated media attached to comments through the MediaUrlBuilder,
 * changing the media objects themselves.
 */
package app.media2

import app.comment.Comment
import `in`.MediaType
import app.media4.MediaUrlBuilder
import paging.ObservableTagList

class CommentMediaResolver(private val mediaUrlGenerator: MediaUrlBuilder) {

    fun generateMediaUrls(comments: ObservableTagList<Comment>): ObservableTagList<Comment> {
        comments.map { comment ->
            resolveComment(comment)
        }
        // The list handed back is the same object that was passed in; the work is done by
        // resolveComment's side effects.
        return comments
    }

    private fun resolveComment(comment: Comment): Comment {
        // Comments without a media item, and media of other types, come back unchanged.
        val media = comment.mediaItem ?: return comment
        if (media.type == MediaType.IMAGE ||
            media.type == MediaType.ANIMATED_MEDIA
        ) {
            mediaUrlGenerator.updateUrls(media, media.type, false)
        }
        return comment
    }
}
