/*
 * Turns a post and its comments into the flat, ordered row list that the post-detail adapter
 * renders, pairing each row's data with its controller. build first appends the post content
 * (author header, title, media blocks or an image carousel, info row, favored users), then the
 * comment section, so every index in the list counts the content rows too. While comments and
 * replies are appended, the builder records the list index of the comment being shown and of the
 * just-published reply in focusIndex and replyFocusIndex. These two fields are builder state that
 * each build call resets, so they are read after build returns and describe only the latest list.
 */
package app.post.ui

import app.comment.Comment
import app.feed.post.AuthorItemViewState
import app.feed.post.PostAuthorItemController
import app.feed.post.PostCarouselData
import app.feed.post.PostCarouselItemController
import app.feed.post.PostCommentBundle
import app.feed.post.PostCommentController
import app.feed.post.PostCommentEmptySpaceController
import app.feed.post.PostCommentLoadMoreController
import app.feed.post.PostCommentTopLevelDividerController
import app.feed.post.PostEmptyCommentController
import app.feed.post.PostEmptySpaceController
import app.feed.post.PostMelviTroController
import app.feed.post.PostInfoController
import app.feed.post.PostLinkController
import app.feed.post.PostMediaController
import app.feed.post.PostMockCommentController
import app.feed.post.PostNestedCommentController
import app.feed.post.PostNestedCommentLoadMoreController
import app.feed.post.PostSimpleTextItemController
import app.feed.post.PostTitleItemController
import app.feed.post.PostVideoItemController
import app.feed.render.ScreenMetrics
import app.feed.state.CarouselItem
import `in`.MediaItem
import `in`.MediaType
import paging.ObservableTagList
import app.post.Post
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import post.menu.PostActionMenuBuilder

/**
 * Assembles the ordered list of post items (content blocks, media, favored users
 * and comments) that back the post-detail view. The methods fill a
 * [ListItemsModel] and track the list indices of the comment with the requested
 * id and of the published reply.
 */
class PostItemsBuilder(
        private val authorItemController: PostAuthorItemController,
        private val commentController: PostCommentController,
        private val commentEmptySpaceController: PostCommentEmptySpaceController,
        private val commentLoadMoreController: PostCommentLoadMoreController,
        private val commentDividerController: PostCommentTopLevelDividerController,
        private val emptyCommentController: PostEmptyCommentController,
        private val emptySpaceController: PostEmptySpaceController,
        private val mediaItemController: PostMediaController,
        private val linkItemController: PostLinkController,
        private val infoItemController: PostInfoController,
        private val mockCommentController: PostMockCommentController,
        private val nestedCommentController: PostNestedCommentController,
        private val nestedCommentLoadMoreController: PostNestedCommentLoadMoreController,
        private val simpleTextItemController: PostSimpleTextItemController,
        private val melviTroController: PostMelviTroController,
        private val titleItemController: PostTitleItemController,
        private val videoItemController: PostVideoItemController,
        private val carouselItemController: PostCarouselItemController,
        private val dimensionsResolver: ScreenMetrics,
        private val mapper: PostActionMenuBuilder
) {

    /**
     * List index of the row for the comment whose id was passed as initialCommentId; -1 when no
     * appended comment or reply matches.
     */
    var focusIndex = -1
        private set

    /**
     * List index of the row for the published reply's comment; -1 when there is none or it is not
     * in the appended comments.
     */
    var replyFocusIndex = -1
        private set

    /** Appends the top-level comments of the post, with their nested replies. */
    private fun addComments(
            list: ListItemsModel,
            comments: ObservableTagList<Comment>,
            post: Post,
            comments2: HashMap<Long?, ObservableTagList<Comment>?>,
            commentId: Long?,
            replyToCommentId: Long?,
            publishedReply: Comment?,
            replyPublishInProgress: Comment?,
            commentsLoaded: Boolean,
            isModerator: Boolean,
            voteAllowed: Boolean
    ) {
        // Reset here so indices from an earlier build never survive into a list where the comment
        // is absent.
        focusIndex = -1
        replyFocusIndex = -1
        // A spacer always opens the comment section, even when there are no comments.
        list.add(commentEmptySpaceController)
        // The load-more row appears only when totalCount is non-zero; its data is the comment
        // list's hash code as a Long.
        list.addOptional(comments.totalCount != 0, comments.hashCode().toLong(), commentLoadMoreController)
        // Both comment controllers are shared and configured by mutation, so these flags must be
        // set before the rows are appended and apply to every top-level comment row.
        commentController.moderatorMode = isModerator
        commentController.canReport = voteAllowed
        for (next in comments) {
            // Each top-level comment becomes one bundle row carrying the ids of the shown comment,
            // the published reply, the reply target and the reply being published, so the row can
            // mark itself.
            list.addModel(PostCommentBundle(next, post, commentId, publishedReply?.commentId, replyToCommentId, replyPublishInProgress?.commentId), commentController)
            // Called right after the comment row is added, so lastIndex points to that row.
            recordFocusIndex(list, next, commentId, publishedReply?.commentId)
            list.add(commentDividerController)
            // Replies are looked up by the parent's id and placed right after the parent's
            // divider; a missing or null map entry adds no replies.
            comments2[next.commentId]?.let { addNestedComments(list, next, post, it, commentId, replyToCommentId, publishedReply, replyPublishInProgress, isModerator, voteAllowed) }
        }
        // The empty-comments row is shown only once loading finished and the list is empty; an
        // unloaded list shows the mock placeholder instead.
        list.addIf(comments.isEmpty() && commentsLoaded, emptyCommentController)
        // The mock placeholder row is added only while the first comments have not been loaded.
        list.addIf(if (!commentsLoaded) true else false, mockCommentController)
    }

    /**
     * Builds a fresh list on each call and returns it; canModerate feeds both the author menu's
     * ban option and the controllers' report flag.
     */
    fun build(
            post: Post,
            videoAutoplay: Boolean,
            comments: ObservableTagList<Comment>,
            nestedCommentsMap: HashMap<Long?, ObservableTagList<Comment>?>,
            initialCommentId: Long?,
            replyCommentId: Long?,
            repliesPublished: Comment?,
            repliesPublishing: Comment?,
            firstCommentsLoaded: Boolean,
            isModerator: Boolean,
            canModerate: Boolean,
            startCarouselIndex: Int
    ): ListItemsModel {
        val model = ListItemsModel.create()
        // Content goes first, so comment rows and the focus indices recorded for them come after
        // all content rows.
        addPostContent(model, post, videoAutoplay, isModerator, canModerate, startCarouselIndex)
        addComments(
                list = model,
                comments = comments,
                post = post,
                comments2 = nestedCommentsMap,
                commentId = initialCommentId,
                replyToCommentId = replyCommentId,
                publishedReply = repliesPublished,
                replyPublishInProgress = repliesPublishing,
                commentsLoaded = firstCommentsLoaded,
                isModerator = isModerator,
                voteAllowed = canModerate
        )
        return model
    }

    /** Appends the primary post content (author, title, media blocks, info and favored users). */
    private fun addPostContent(
            list: ListItemsModel,
            post: Post,
            videoAutoplay: Boolean,
            isModerator: Boolean,
            canBan: Boolean,
            scrollToMediaPosition: Int
    ) {
        // The author row is always first and carries the action menu built for the post and the
        // current user's rights.
        list.addModel(AuthorItemViewState(post, mapper.buildMenu(post, isModerator, canBan)), authorItemController)
        // Title row only when the post has one; its data is the title itself.
        list.addOptional(post.hasTitle, post.title, titleItemController)
        // Gallery posts show all media as one carousel row instead of separate media rows.
        if (post.isImageGallery) {
            list.addModel(buildCarouselItem(post, scrollToMediaPosition), carouselItemController)
        } else {
            // Holds the media item handled in the previous pass; null before the first, so the
            // first item always gets one spacer.
            var previousMediaItem: MediaItem? = null
            for (mediaItem in post.mediaItems) {
                // Spacing rule: two consecutive text blocks get two spacers, a change of type gets
                // one, and consecutive same non-text items get none. For TEXT, TEXT, IMAGE, IMAGE
                // this gives spacer, text, spacer, spacer, text, spacer, image, image.
                if (mediaItem.type == MediaType.TEXT_ONLY && previousMediaItem?.type == MediaType.TEXT_ONLY) {
                    repeat(2) { list.add(emptySpaceController) }
                } else if (mediaItem.type != previousMediaItem?.type) {
                    list.add(emptySpaceController)
                }
                // Media types not listed add no row, but the spacers above were already added and
                // the item still becomes the previous one.
                when (mediaItem.type) {
                    MediaType.TEXT_ONLY -> list.addModel(mediaItem, simpleTextItemController)
                    MediaType.IMAGE,
                    MediaType.ANIMATED_MEDIA -> list.addModel(mediaItem, mediaItemController)
                    // The video row receives the media item paired with the autoplay setting.
                    MediaType.LINKED_VIDEO -> list.addModel(mediaItem to videoAutoplay, videoItemController)
                    MediaType.LINK -> list.addModel(mediaItem, linkItemController)
                    else -> {}
                }
                previousMediaItem = mediaItem
            }
        }
        // The info row and the trailing spacer are left out for gallery posts.
        if (!post.isImageGallery) {
            list.addModel(post, infoItemController)
        }
        // The favored-users row is added only when at least one favored subscriber exists.
        list.addOptional(!post.favoriteInfo.favoredSubs.isEmpty(), post.favoriteInfo, melviTroController)
        if (!post.isImageGallery) {
            list.add(emptySpaceController)
        }
    }

    /**
     * Adds the nested replies of [comment] in date order, preceded by a "load more"
     * entry when not all of them are loaded.
     */
    private fun addNestedComments(
            list: ListItemsModel,
            comment: Comment,
            post: Post,
            nestedComments: ObservableTagList<Comment>,
            commentId: Long?,
            replyToCommentId: Long?,
            publishedReply: Comment?,
            replyPublishInProgress: Comment?,
            isModerator: Boolean,
            canBan: Boolean
    ) {
        // Like the top-level controller, the nested one is shared, so these flags are set again
        // for each parent and hold for every reply row.
        nestedCommentController.moderatorMode = isModerator
        nestedCommentController.canReport = canBan
        // Replies are sorted oldest first by creation date; lists of zero or one item are left as
        // they are.
        if (nestedComments.size > 1) {
            nestedComments.sortWith(CommentIdComparator())
        }
        // Replies not yet loaded: with 10 child comments and 3 loaded this is 7, and the load-more
        // row gets Pair(7, parent id). Zero or a negative count adds no row.
        val canMoreLoad = comment.childCommentsCount - nestedComments.size
        val hasMoreReplies = canMoreLoad > 0
        // The load-more row sits above the loaded replies, before the oldest one.
        list.addOptional(hasMoreReplies, Pair(canMoreLoad, comment.commentId), nestedCommentLoadMoreController)
        for (reply in nestedComments) {
            list.addModel(PostCommentBundle(reply, post, commentId, publishedReply?.commentId, replyToCommentId, replyPublishInProgress?.commentId), nestedCommentController)
            recordFocusIndex(list, reply, commentId, publishedReply?.commentId)
            list.add(commentDividerController)
        }
    }

    /**
     * Must run right after the comment's row is added, since it takes lastIndex as that row's
     * position; when several rows match, the last one appended wins.
     */
    private fun recordFocusIndex(
            list: ListItemsModel,
            comment: Comment,
            commentIdToShow: Long?,
            replyCommentId: Long?
    ) {
        // A null id never matches, so focusIndex stays -1 when no comment was requested.
        if (matchesId(comment, commentIdToShow)) {
            focusIndex = list.lastIndex
        }
        if (matchesId(comment, replyCommentId)) {
            replyFocusIndex = list.lastIndex
        }
    }

    /** Returns true when [comment] is the one referenced by [idOrNull]. */
    private fun matchesId(comment: Comment, idOrNull: Long?): Boolean =
            idOrNull != null && comment.commentId == idOrNull

    /**
     * Builds the carousel item holding the separate images of the post.
     *
     * @param post     the post item.
     * @param position the position from where the list holding separate
     * image items should start.
     */
    private fun buildCarouselItem(post: Post, position: Int): PostCarouselData {
        val mediaItems = post.mediaItems
        val imageList = ArrayList<CarouselItem>(mediaItems.size)
        for (mediaItem in mediaItems) {
            // Each media item becomes one carousel entry with the post id, its source URL, code
            // and a size scaled by its aspect ratio; an item shorter than half the screen height
            // is sized from half the screen height.
            imageList.add(CarouselItem(
                    post.id,
                    mediaItem.sourceUrl,
                    mediaItem.code,
                    dimensionsResolver.getScaledSize(
                            if (mediaItem.height < dimensionsResolver.halfScreenHeight) {
                                dimensionsResolver.halfScreenHeight
                            } else {
                                post.getFirstMediaId()
                            },
                            mediaItem.aspectRatio)
            ))
        }
        // The carousel data also carries the post's view count, comment count and token value,
        // plus the position the carousel should start at.
        return PostCarouselData(post.viewsCount, post.commentsCount, post.mdkTokenValue, imageList, position)
    }

}

/**
 * Typed wrapper: the data must match the controller's bound type T, so a wrong pairing fails to
 * compile.
 */
private fun <T> ListItemsModel.addModel(data: T, controller: BindableItemController<T, *>) = add(data, controller)

/**
 * Adds the row only when condition is true; the data expression is still evaluated either way.
 */
private fun <T> ListItemsModel.addOptional(condition: Boolean, data: T, controller: BindableItemController<T, *>) =
        addIf(condition, data, controller)
