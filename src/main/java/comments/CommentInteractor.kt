package comments

import analytics2.AnalyticsTracker
import app.analytics2.EntityType
import app.comment.Comment
import app.comment.CommentRate
import app.comments.CommentOffset
import app.media2.CommentMediaResolver
import app.reaction.RateAction
import app.reaction.Vote
import analyticsevents.AddCommentEvent
import analyticsevents.AddComplaintEvent
import analyticsevents.AddRateEvent
import `in`.MediaItem
import `is`.mdk.app.domain.user.BlockRemoveType
import rxextensions.commandAsync
import commentevents.CommentChangeType
import commentevents.CommentChangedEvent
import moderation.ReportReason
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import app.data.source.CachedDataLoader
import com.jakewharton.rxrelay2.PublishRelay
import connection.ConnectionProvider
import paging.ObservableTagList

/**
 * Бизнес-логика комментариев
 */
class CommentInteractor(
        connectionProvider: ConnectionProvider,
        private val commentRepository: CommentRepository,
        private val analyticsService: AnalyticsTracker,
        private val commentUrlGenerator: CommentMediaResolver
) : CachedDataLoader(connectionProvider) {

    /**
     * All comment changes go through this one subject, so subscribers see create, edit, delete and
     * rate changes on a single stream.
     */
    private val commentChangesSubject: PublishRelay<CommentChangedEvent> = PublishRelay.create<CommentChangedEvent>()
    /**
     * Exposed under the stream type so callers can only subscribe and cannot push events.
     */
    private val commentChanges = commentChangesSubject as Observable<CommentChangedEvent>

    /**
     * Позволяет оценить комментарий
     *
     * @param rateType оценка комментария.
     * @param id идентификатор комментария.
     */
    fun rateComment(rateType: Vote, id: Long): Single<CommentRate> {
        val response: Single<CommentRate> = when (rateType) {
            Vote.LIKE -> likeAndRefresh(id)
            Vote.DISLIKE -> dislikeAndRefresh(id)
            Vote.NO_RATE -> clearRateAndRefresh(id)
        }
        // Analytics are sent only after a successful response, and after the rate change event has
        // been published inside each branch.
        return response.doOnSuccess {
            onRateSent(rateType, it)
        }
    }

    /**
     * После запроса на выставление реакции комментарию, отправляет аналитику
     */
    private fun onRateSent(rate: Vote, commentRate: CommentRate) {
        // The when is exhaustive over Vote, so adding a new vote value will not compile until it
        // is mapped here.
        val rateAction = when(rate) {
            Vote.LIKE -> RateAction.UP
            Vote.DISLIKE -> RateAction.DOWN
            Vote.NO_RATE -> RateAction.NO_RATE
        }

        analyticsService.track(
                AddRateEvent(
                        rateAction,
                        EntityType.COMMENT
                )
        )
    }

    /**
     * Позволяет создать комментарий
     *
     * @param postId идентификатор поста
     * @param parentId идентификатор родительского комментария
     * @param text текст комментария
     * @param mediaItem прикрепленное изображение или gif
     */
    fun createComment(postId: Long, parentId: Long, text: String, mediaItem: MediaItem?)
            : Single<Comment> = commentRepository
            .createComment(postId, parentId, text, mediaItem)
            .doOnSuccess(this::onCommentCreated)

    /**
     * После создания комментария, отправляет аналитику
     * @param comment Созданный комментарий
     */
    private fun onCommentCreated(comment: Comment) {
        // The change event is published before analytics, so subscribers update even if sending
        // analytics fails.
        publishCreated(comment)

        analyticsService.track(AddCommentEvent(comment))
    }

    /**
     * Редактирует комменатрий
     *
     * @param commentId  уникальный id комментария
     * @param text       текст
     * @param mediaItem прикрепленное изображение или gif
     */
    fun editComment(commentId: Long, text: String, mediaItem: MediaItem?)
            : Single<Unit> = commentRepository.editComment(commentId, text, mediaItem)
            .doOnSuccess { publishEdited(commentId, text, mediaItem) }

    /**
     * Пожаловаться на комментарий
     *
     * @param commentId id комментария
     * @param claimReason id причины жалобы (из ДТО [ReportReason])
     */
    fun claimComment(commentId: Long, claimReason: ReportReason)
            : Completable = commentRepository
            .claimComment(commentId, claimReason)
            .doOnComplete { onCommentClaimed(commentId, claimReason) }
            .commandAsync()

    /**
     * Отправка события о жалобе на комментарий
     */
    private fun onCommentClaimed(commentId: Long, claimReason: ReportReason) {
        // Sent only when the complaint request completes successfully.
        analyticsService.track(AddComplaintEvent(commentId, EntityType.COMMENT, claimReason))
    }

    /**
     * Удаление комментария
     *
     * @param commentId id комментария для удаления
     */
    fun deleteComment(commentId: Long): Completable = commentRepository
            .deleteComment(commentId)
            .doOnComplete { onCommentDeleted(commentId) }

    /**
     * Отправляет событие об удалении комментария
     */
    private fun onCommentDeleted(id: Long) {
        // Delete subscribers receive only the id; removing the item is up to them.
        publishDeleted(id)
    }

    /**
     * Блокировка комментария
     *
     * @param commentId id комментария для блокировки
     * @param moderationType тип блокировки (время блокировки и его id)
     */
    fun blockComment(commentId: Long, moderationType: BlockRemoveType)
            : Completable =commentRepository.blockComment(commentId, moderationType)

    /**
     * Закрепить или открепить комментарий
     */
    fun pinOrUnpinComment(id: Long, isPinned: Boolean): Completable {
        // isPinned is the current state, so true unpins and false pins.
        return if (isPinned) {
            commentRepository.unpinComment(id)
        } else {
            commentRepository.pinComment(id)
        }
    }

    /**
     * Позволяет поставить лайк.
     *
     * @param id идентификатор комментария.
     *
     */
    private fun likeAndRefresh(id: Long)
            : Single<CommentRate> = commentRepository.likeComment(id)
            .doOnSuccess { onCommentLiked(id, it) }

    /**
     * Нотификация об оценке комменатрия
     */
    private fun onCommentLiked(id: Long, commentRate: CommentRate) {
        // Like, dislike and clear all publish the same RATE_CHANGED event with the rate the server
        // returned.
        publishRateChanged(id, commentRate)
    }

    /**
     * Позволяет поставить дизлайк.
     *
     * @param id идентификатор комментария.
     */
    private fun dislikeAndRefresh(id: Long)
            : Single<CommentRate> = commentRepository.dislikeComment(id)
            .doOnSuccess { onCommentDisliked(id, it) }

    /**
     * Нотификация о дизлайке
     */
    private fun onCommentDisliked(id: Long, commentRate: CommentRate) {
        publishRateChanged(id, commentRate)
    }

    /**
     * Позволяет удалить реакцию пользователя.
     *
     * @param id идентификатор комментария.
     */
    private fun clearRateAndRefresh(id: Long)
            : Single<CommentRate> = commentRepository.clearCommentRate(id)
            .doOnSuccess { onRateCleared(id, it) }

    /**
     * Нотификация об удалении реакции
     */
    private fun onRateCleared(id: Long, commentRate: CommentRate) {
        publishRateChanged(id, commentRate)
    }

    /**
     * Возвращает комментарий по ID
     *
     * @param commentId уникальный id комментария
     */
    fun getCommentStats(commentId: Long): Single<CommentOffset>
            = commentRepository.getComment(commentId)

    /**
     * Выдает набор комментариев поста.
     *
     * @param page номер страницы
     * @param postId id поста
     *
     * @return набор комментариев.
     */
    fun getCommentsAtPosition(
            page: Int,
            postId: Long
    ): Single<ObservableTagList<Comment>> =
            commentRepository
                    .getPostComments(postId, page)
                    .map(commentUrlGenerator::generateMediaUrls)

    /**
     * Позволяет получить подгрузить страницу комментариев от заданного
     *
     * @param postId    id поста
     * @param position  позиция
     */
    fun getCommentsByPosition(
            postId: Long,
            position: Int
    ): Single<ObservableTagList<Comment>> =
        commentRepository
                .getPositionedComments(postId, position)
                .map(commentUrlGenerator::generateMediaUrls)

    /**
     * Позволяет получить подгрузить страницу комментариев от заданного
     *
     * @param page       номер страницы, с которой начинается подгрузка.
     * @param comment_id id комментария для начала подгрузки.
     */
    fun getUserComments(page: Int, comment_id: Long)
            : Single<ObservableTagList<Comment>>
            = commentRepository
                .getUserComments(comment_id, page)
                .map(commentUrlGenerator::generateMediaUrls)

    /**
     * Отправляет сигнал изменения реакции.
     */
    private fun publishRateChanged(id: Long, rate: CommentRate) {
        // Every rate change publishes the server's CommentRate rather than one computed locally.
        commentChangesSubject.accept(
                CommentChangedEvent(
                        eventType = CommentChangeType.RATE_CHANGED,
                        id = id,
                        commentRate = rate
                )
        )
    }

    /**
     * Отправляет сигнал удаления.
     */
    private fun publishDeleted(id: Long) {
        commentChangesSubject.accept(
                CommentChangedEvent(
                        eventType = CommentChangeType.DELETE,
                        id = id
                )
        )
    }

    /**
     * Отправляет сигнал редактирования комментария.
     */
    private fun publishEdited(id: Long, text: String?, mediaItem: MediaItem?) {
        // The text and media sent to the server are published as given, without waiting for the
        // server's version of the comment.
        commentChangesSubject.accept(
                CommentChangedEvent(
                        eventType = CommentChangeType.EDIT,
                        id = id,
                        text = text,
                        mediaItem = mediaItem
                )
        )
    }

    /**
     * Отправляет событие о создании комментария
     */
    private fun publishCreated(comment: Comment) {
        // A created event carries the whole comment and no separate id.
        commentChangesSubject.accept(
                CommentChangedEvent(
                        eventType = CommentChangeType.CREATE,
                        createdComment = comment
                )
        )
    }

    /**
     * Возвращает observable изменений комментариев
     */
    fun getCommentChanges(): Observable<CommentChangedEvent> = commentChanges
}
