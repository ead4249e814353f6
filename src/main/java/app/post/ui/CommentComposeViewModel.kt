/*
 * Holds the state of a comment compose screen: the loaded page of top-level comments, a cache of
 * reply threads keyed by root comment id, and the draft being written. Edits and removals try the
 * top-level list first and fall back to the thread cache. Checks that decide whether the draft may
 * be sent combine its text, its @mentions and its image state. Read-only properties near the end
 * expose the same objects the methods mutate.
 */
package app.post.ui

import app.comment.Comment
import app.feed3.TypedId
import app.post.Post
import app.post2.ResIcons
import app.post2.ResIds
import app.reaction.Vote
import app.source.PickerSource
import emptystate.EmptyState
import `in`.MediaItem
import `in`.MediaType
import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.domain.user.User
import java.util.regex.Pattern
import paging.ObservableTagList
import postmenu.PostViewState
import strings.DefaultStrings

class CommentComposeViewModel(
    var postId: Long = -1,
    val postShortCode: String,
    var post: Post? = null,
    var replyId: Long?,
    var comments: ObservableTagList<Comment> = ObservableTagList.empty(),
    val commentsEnabled: Boolean,
    var source: FeedSource,
    var sending: Boolean,
    val limit: Int
) : PostViewState() {
    var editing: Boolean = false
    var posting: Boolean = false
    var pendingResult: Boolean? = null
    var commentsLoaded: Boolean = false
    var mentionState: TypedId? = null

    var readOnly: Boolean = false
    var replyTo: Comment? = null
    var editingComment: Comment? = null
    var quotedComment: Comment? = null
    var attempts: Int = 0
    // True when the screen is not opened for a specific reply
    var root: Boolean = (replyId ?: -1) <= 0
    var lastComment: Comment? = null

    var retryCount: Int = 0
    var showHints: Boolean = false
    var selectionStart: Int = 0
    var replyEnabled: Boolean = true
    var focused: Boolean = false
    var locked: Boolean = false
    /**
     * Maps a root comment id to the loaded replies of that thread, and is the fallback for
     * replaceComment and removeComment.
     */
    val commentsByKey = HashMap<Long, ObservableTagList<Comment>>()
    var draft: PublishComment = PublishComment()
        /**
         * Only reset assigns a new draft; clearImage changes the current draft in place.
         */
        private set
    val draftImage: PublishCommentImage get() = draft.image
    /**
     * Example: a page limit of 30 gives a budget of 20.
     */
    val commentBudget: Int get() = comments.limit - 10

    /**
     * If the comment is in neither the top-level list nor its cached thread, nothing changes.
     */
    fun replaceComment(newComment: Comment) {
        val index = comments.indexOfFirst { it.commentId == newComment.commentId }
        if (index != -1) {
            comments[index] = newComment
        } else {
            this.replaceInCache(newComment)
        }
    }

    fun removeComment(comment: Comment): Boolean {
        val index = comments.indexOfFirst { it.commentId == comment.commentId }
        return if (index != -1) {
            comments.removeAt(index)
            val current = comments
            // Re-wraps the list with totalCount lowered by one so that isCommentsEmpty and
            // hasMoreComments see the removal. Example: offset 0, limit 20, total 21 has more
            // comments; after a removal the total is 20 and it has none.
            comments = ObservableTagList(
                current,
                offset = current.offset,
                limit = current.limit,
                totalCount = current.totalCount - 1
            )
            true
        } else {
            removeFromCache(comment)
        }
    }

    /**
     * Returns false when no thread is cached under the comment's rootCommentId or the comment is
     * not in that thread. On success it lowers the thread's totalCount and the reply counter of
     * the matching top-level comment.
     */
    private fun removeFromCache(comment: Comment): Boolean {
        val key = comment.rootCommentId
        val threadList = commentsByKey[key] ?: return false
        val index = threadList.indexOfFirst { it.commentId == comment.commentId }
        if (index == -1) return false
        threadList.removeAt(index)
        commentsByKey[key] = ObservableTagList(
            threadList,
            offset = threadList.offset,
            limit = threadList.limit,
            totalCount = threadList.totalCount - 1
        )
        val foundComment = comments.firstOrNull { it.commentId == key }
        foundComment?.let { it.childCommentsCount-- }
        return true
    }

    fun reset() {
        draft = PublishComment()
        editingComment = null
    }

    fun clearImage() {
        // The local name points to the same draft object, so assigning its image changes the held
        // draft.
        val draft = draft
        val image = PublishCommentImage()
        image.media = MediaItem()
        draft.image = image
        replyTo?.mediaItem = MediaItem()
    }

    // Strips every @mention from the draft text and checks whether anything else remains
    private fun isOnlyMentions(): Boolean {
        val mentions = ArrayList<String>()
        // \B means a mention cannot follow a word character. Example: "@ann @bob" leaves only a
        // space and counts as only mentions, while "@ann hi" does not.
        val matcher = Pattern.compile("\\B@([\\w\\-]+)").matcher(draft.text)
        var include: String = draft.text
        while (matcher.find()){
            val mentionName:String = matcher.group()
            include = include.replace(mentionName, DefaultStrings.empty())
            mentions.add(matcher.group())
        }
        return include.isBlank()
    }
    private fun hasInvalidMedia(): Boolean {
        // Returns true when the draft media has content, and false when the media is null.
        return draft.image.media?.hasContent ?: false
    }

    private fun replaceInCache(comment: Comment) {
        val key = comment.rootCommentId
        val list = commentsByKey[key] ?: return
        val index = list.indexOfFirst { it.commentId == comment.commentId }
        if (index == -1) return
        list[index] = comment
    }

    fun isNotLiked(): Boolean = post?.let { it.provide().rateType != Vote.LIKE } ?: false

    /**
     * Equals hasCustomPath() || !(replyTo media has content). Example: with no custom path and no
     * replyTo, the inner value defaults to true, so this returns false.
     */
    fun isDraftBlocked(): Boolean = !(!draftImage.hasCustomPath() && (replyTo?.mediaItem?.hasContent ?: true))

    fun isCommentsEmpty(): Boolean = comments.totalCount == 0

    fun shouldSkipLoad(): Boolean {
        // Example: with 3 loaded comments, 3 attempts skip the load and 2 do not. Any replyId or 5
        // attempts always skips it.
        return replyId != null || comments.size == 0 || attempts >= 5 || (5 > comments.size && attempts >= comments.size)
    }

    fun hasDraftChanges(): Boolean = draft.initialText != draft.text || draftImage.media?.hasContent ?: false

    fun isImageOnly(): Boolean {
        return draft.text.isBlank() && hasInvalidMedia()
    }
    
    fun isPostingDisabledForPost(): Boolean {
        return post?.community?.isPostingDisabled ?: false
    }

    fun isInteractive(): Boolean = !readOnly && !locked

    fun isModeratorPost(): Boolean = post?.community?.isModerator ?: false

    fun buildEmptyState(isEmpty: Boolean): EmptyState = EmptyState(
        state = if (isEmpty) ResIcons.emptyIcon else ResIcons.errorIcon,
        message = if (isEmpty) ResIds.emptyMessage else ResIds.errorMessage,
    )

    /**
     * Returns the authors of the loaded [comments] whose names match the [query] pattern
     */
    fun searchUsers(query: String): List<User> {
        // The query is compiled as a regex for each author, so "." matches any character and an
        // invalid pattern throws. An author appears once for each comment they wrote.
        return comments.map { it.author }.filter { query.toRegex().containsMatchIn(it.name) }
    }

    fun getPostTagId(): Long = (post?.community?.id ?: 0L)

    fun canPost(): Boolean {
        // Needs the image not ready and a changed draft. The mention and blank-text checks apply
        // only when media has content. Example: "@ann" with no media passes, while blank text with
        // media fails.
        return !draftImage.ready && (!hasInvalidMedia() || (!isImageOnly() && !isOnlyMentions())) && (hasDraftChanges())
    }

    fun hasMoreComments(): Boolean {
        val current = comments
        // Example: offset 20, limit 20, total 45 gives 40 < 45, so more comments can be loaded.
        return current.offset + current.limit < current.totalCount
    }

    fun hasTextOnlyComments(): Boolean {
        // Returns false when there is no post or it has no media. Otherwise returns true if any
        // item's type is neither TEXT_ONLY nor UNKNOWN.
        val postMedia = post?.mediaItems?.takeIf { it.isNotEmpty() } ?: return false
        return postMedia.any { it.type != MediaType.TEXT_ONLY && it.type != MediaType.UNKNOWN }
    }

    /**
     * Only path is a constructor property, so data-class equality and copy look at path alone.
     */
    data class PublishCommentImage(
        var path: String = DefaultStrings.empty()
    ) {
        var ready: Boolean = false
        var uploadState: PickerSource? = null
        var media: MediaItem? = MediaItem()

        fun hasCustomPath(): Boolean = path != DefaultStrings.empty()

        /** The attached media the comment is published with. */
        fun provide(): MediaItem? = media
    }

    /**
     * initialText is the baseline that hasDraftChanges compares text against.
     */
    data class PublishComment(
        var initialText: String = DefaultStrings.empty(),
        var replyCommentId: Long = 0,
        var replyCommentAuthorName: String = "",
        var text: String = "",
        var image: PublishCommentImage = PublishCommentImage()
    )


    /** The list scrolls to the opened comment once it is shown; smoothly when [shouldScrollSmoothly]. */
    var shouldScrollToComment: Boolean = false
    var shouldScrollSmoothly: Boolean = false
    /** Position on screen of the comment replied to or edited. */
    var commentPosition: Int = 0

    /**
     * These getters return the held objects themselves, so changes made through them affect this
     * state.
     */
    val commentsList: ObservableTagList<Comment> get() = comments
    val commentsMap: HashMap<Long, ObservableTagList<Comment>> get() = commentsByKey
    val editComment: Comment? get() = editingComment
    val replyComment: Comment? get() = replyTo
    val commentImagePreview: Boolean get() = draftImage.hasCustomPath()
    /**
     * Falls back to a new User when user is null.
     */
    val currentUser: User get() = user ?: User()
    val isSubscribed: Boolean get() = post?.community?.isSubscribed ?: false
    val isModeratorPostMenu: Boolean get() = isModeratorPost()
    val canGetRewards: Boolean get() = isModerator()
    val isPostInteractive: Boolean get() = isInteractive() && !isPostingDisabledForPost()
    val isCommentsEnabled: Boolean get() = commentsEnabled

    override fun getAnalyticsSource(): FeedSource = source

}
