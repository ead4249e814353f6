/*
 * Loads the paged comments of one post, 40 per page, and publishes new or edited comments.
 * Requests go through the interactor. The current list is read back through getCommentsLambda, and
 * results are handed out through the handle callbacks, so the loader itself keeps only the post
 * id. loadComments must run first, because it stores that id for publishing and page loads.
 * Opening a specific comment loads its top-level page first and then its nested replies, and the
 * nested step reads the page just stored.
 */
package comment.ui

import app.comment.Comment
import app.comments.CommentOffset
import app.post.Post
import app.post.ui.CommentComposeViewModel
import comments.CommentInteractor
import io.reactivex.Observable
import io.reactivex.Single
import paging.ObservableTagList
import pagination.PaginationUtil
import ru.surfstudio.android.rx.extension.ObservableUtil
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

/**
 * Serves both as the pagination step and as the unit that pageStart rounds down to.
 */
private const val COMMENTS_PAGE_SIZE = 40

class CommentListLoader(
        private val commentInteractor: CommentInteractor,
        private val schedulersProvider: SchedulersProvider,
        private val loadPostLambda: () -> Observable<Post>,
        private val getCommentsLambda: () -> ObservableTagList<Comment>,
        private val handlePublishedCommentAction: (Comment) -> Unit,
        private val handleCommentsAction: (ObservableTagList<Comment>) -> Unit,
        private val handleNestedCommentsAction: (Long, ObservableTagList<Comment>) -> Unit
) {

    /**
     * Zero until loadComments sets it; publishing and loadCommentsAt read this field.
     */
    private var postId: kotlin.Long = 0


    /**
     * Edits when an id is given, otherwise creates the comment under the stored post. Only the
     * create path reports the result through handlePublishedCommentAction.
     */
    private fun publishComment(newComment: CommentComposeViewModel.PublishComment, editCommentId: kotlin.Long?) =
            editCommentId
                    ?.let {
                        commentInteractor
                                .editComment(it, newComment.text, newComment.image.provide())
                    }
                    ?: commentInteractor
                            .createComment(postId, newComment.replyCommentId, newComment.text, newComment.image.provide())
                            .doOnSuccess { handlePublishedCommentAction(it) }


    /**
     * Publishes the comment, then reloads the page that holds it. It emits (page, post) pairs as
     * either source changes, and an error from one source is delayed rather than cutting off the
     * other.
     */
    fun publishNewComment(newComment: CommentComposeViewModel.PublishComment, editCommentId: kotlin.Long?) =
            newComment.replyCommentId.let { replyCommentId ->
                // Offset of the published comment, decides which page of comments is reloaded
                var publishedCommentOffset = 0
                publishComment(newComment, editCommentId)
                        .toObservable()
                        .flatMap { result ->
                            (result as? Comment)
                                    ?.let {
                                        // A top-level comment is located by its own id and a reply
                                        // by its root comment, so the reloaded page is the one
                                        // showing the thread.
                                        loadCommentOffset(if (replyCommentId == 0L) it.commentId else it.rootCommentId)
                                                .toObservable()
                                                .doOnNext { offset -> publishedCommentOffset = offset.offset }
                                    }
                                    ?: run {
                                        // When the result is not a Comment, the page at the
                                        // current list offset is reloaded and this placeholder
                                        // offset is ignored.
                                        publishedCommentOffset = getCommentsLambda().offset
                                        Observable.just(CommentOffset(0, 0))
                                    }
                        }
                        .flatMap {
                            // An offset of 95, for example, gives startPos 80, the start of the
                            // third page.
                            val startPos = pageStart(publishedCommentOffset)
                            ObservableUtil
                                    .combineLatestDelayError(schedulersProvider.worker(),
                                            commentInteractor.getCommentsAtPosition(startPos, postId).toObservable(),
                                            loadPostLambda(),
                                            { dataList, post ->
                                                dataList to post
                                            })
                        }
            }

    /**
     * Reloads every page the list covers, from its offset to offset plus limit, or one page when
     * limit is 0. For offset 40 and limit 80 that is 40 to 120 in steps of 40. It uses the postId
     * argument, not the stored field.
     */
    fun reloadComments(postId: Long): Single<ObservableTagList<Comment>> {
        val commentList = getCommentsLambda()
        val start = commentList.offset
        val end = commentList.offset +
                (if (commentList.limit != 0) commentList.limit else COMMENTS_PAGE_SIZE)
        return loadPages({ partEnd -> commentInteractor.getCommentsAtPosition(partEnd, postId) }, start, end, COMMENTS_PAGE_SIZE)
                .doOnSuccess { handleCommentsAction(it) }
    }

    /**
     * Rounds down to a multiple of the page size: 95 gives 80 and 39 gives 0.
     */
    private fun pageStart(offset: Int) = (offset / COMMENTS_PAGE_SIZE) * COMMENTS_PAGE_SIZE

    /**
     * Turns an absolute offset into an index in the current list, which must start at
     * pageStart(offset). An offset of 95 reads index 15.
     */
    private fun getCommentIdAt(offset: Int): Long {
        val index = offset - pageStart(offset)

        return getCommentsLambda().get(index).commentId
    }

    /**
     * Loads nested comments from position 0 through the end of the page holding position, so
     * position 50 gives end 80. It then hands them on with the comment id.
     */
    private fun loadAllNestedComments(commentId: Long, position: Int): Single<ObservableTagList<Comment>> {
        val end = pageStart(position) + COMMENTS_PAGE_SIZE

        return loadPages({ pageEnd -> fetchCommentPage(commentId, pageEnd) }, 0, end, COMMENTS_PAGE_SIZE)
                .doOnSuccess { handleNestedCommentsAction(commentId, it) }
    }

    private fun <T> loadPages(loader: (Int) -> Single<ObservableTagList<T>>, pageStart: Int, end: Int, step: Int): Single<ObservableTagList<T>> {

        // PaginationUtil passes two ints, and only the second, the page position, reaches the
        // loader.
        val map = { _: Int, lastPageEnd: Int -> loader(lastPageEnd).toObservable() }
        // Keeps only the first emitted result; an empty stream fails with NoSuchElementException.
        return PaginationUtil.getPaginationRequestPortion(map, pageStart, end, step).firstOrError()
    }

    private fun loadCommentOffset(commentId: Long) = commentInteractor.getCommentStats(commentId)

    /**
     * Order matters here: loadCommentsAt stores the top-level page before getCommentIdAt reads the
     * list, so the id found is the one at startPos.
     */
    private fun loadOpenedComments(commentId: Long) = loadCommentOffset(commentId)
            .flatMap { commentOffset ->
                val (startPos, offset) = commentOffset
                loadCommentsAt(pageStart(startPos))
                        .flatMap { loadAllNestedComments(getCommentIdAt(startPos), offset) }
            }

    /**
     * Emits what getCommentsLambda returns after handleCommentsAction has run, not the raw fetched
     * page.
     */
    private fun loadCommentsAt(pageStart: Int) = commentInteractor.getCommentsAtPosition(pageStart, postId)
            .doOnSuccess { handleCommentsAction(it) }
            .flatMap { Single.just(getCommentsLambda()) }

    fun loadComments(postId: Long, commentId: Long?, commentsCount: Int): Observable<ObservableTagList<Comment>> {

        this.postId = postId

        // Without a comment id, commentsCount is passed unchanged as the load position.
        return commentId
                ?.let { loadOpenedComments(commentId).toObservable() }
                ?: loadCommentsAt(commentsCount).toObservable()
    }

    fun fetchCommentPage(commentId: Long, pageStart: Int) =
            commentInteractor.getCommentsByPosition(commentId, pageStart)

}
