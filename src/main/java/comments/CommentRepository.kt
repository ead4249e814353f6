package comments

import app.comment.Comment
import app.comment.CommentRate
import app.comments.CommentOffset
import `in`.MediaItem
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.i_comment.CommentApi
import `is`.mdk.app.i_comment.request.CommentBlockRequest
import `is`.mdk.app.i_comment.request.CommentCreateRequest
import `is`.mdk.app.i_comment.request.CommentEditRequest
import `is`.mdk.app.i_network.response.MediaItemObj
import `is`.mdk.app.i_user.user_profile.request.ClaimRequest
import app.network.BaseRepository
import moderation.ReportReason
import io.reactivex.Completable
import io.reactivex.Single
import app.base.transform
import paging.ObservableTagList

/**
 * Репозиторий комментариев.
 */
class CommentRepository(
        private val commentApi: CommentApi
) : BaseRepository() {

    /**
     * Позволяет поставить реакцию.
     *
     * @param id идентификатор комментария.
     */
    fun likeComment(id: Long): Single<CommentRate> =
            commentApi.likeComment(id).transform()

    /**
     * Позволяет поставить reaction.
     * Используется в [comments.CommentInteractor]
     *
     * @param id идентификатор комментария.
     */
    fun dislikeComment(id: Long): Single<CommentRate> =
            commentApi.dislikeComment(id).transform()

    /**
     * Позволяет удалить реакцию пользователя. Это реакции "null", в отличае от "dislike"/"like".
     *
     * @param id идентификатор комментария.
     */
    fun clearCommentRate(id: Long): Single<CommentRate> =
            commentApi.clearCommentRate(id).transform()

    /**
     * Позволяет удалить собственный комментарий.
     *
     * @param id идентификатор комментария.
     */
    fun deleteComment(id: Long): Completable =
            commentApi.deleteComment(id)

    /**
     * Создаёт новый комментарий.
     *
     * @param postId      идентификатор поста, к которому создаётся комментарий.
     * @param text        текст комментария.
     * @param parentId    идентификатор родительского комментария.
     * @param mediaItem прикрепленное изображение или gif
     */
    fun createComment(
            postId: Long,
            parentId: Long,
            text: String,
            mediaItem: MediaItem?
    ): Single<Comment>
            = commentApi.createComment(
                    postId,
                    CommentCreateRequest(parentId, text, MediaItemObj.fromEntity(mediaItem))
    ).transform()

    /**
     * Возвращает набор комментариев для пользователя.
     *
     * @param id  идентификатор пользователя, комментарии которого надо показать.
     * @param page страницы, с которой начинается дозагрузка
     */
    fun getUserComments(id: Long, page: Int) : Single<ObservableTagList<Comment>>
            = commentApi.getUserComments(id, page)
            .transform()

    /**
     * Выдает набор комментариев поста.
     */
    fun getPostComments(
            postId: Long, page: Int
    ): Single<ObservableTagList<Comment>> =
            commentApi.getPostComments(postId, page)
                .transform()

    /**
     * Выдает набор комментариев поста от заданной позиции.
     */
    fun getPositionedComments(postId: Long, position: Int)
            : Single<ObservableTagList<Comment>>
            = commentApi.getPostNestedComments(postId, position)
            .transform()
    /**
     * Пожаловаться на комментарий
     *
     * @param commentId id комментария
     * @param claimReason id причины жалобы (из ДТО [ReportReason])
     */
    fun claimComment(commentId: Long, claimReason: ReportReason): Completable
            = commentApi.claimComment(commentId, ClaimRequest(claimReason.id))

    /**
     * Закрепление комментария
     *
     * @param commentId id коммента, который требуется закрепить
     */
    fun pinComment(commentId: Long): Completable
            = commentApi.pinComment(commentId)

    /**
     * Открепление комментария
     *
     * @param commentId id коммента, который требуется открепить
     */
    fun unpinComment(commentId: Long): Completable
            = commentApi.unpinComment(commentId)


    /**
     * Редактирование комментария
     *
     * @param commentId   id комментария
     * @param editComment текст комментария
     * @param mediaItem прикрепленное изображение или gif
     */
    fun editComment(commentId: Long, editComment: String, mediaItem: MediaItem?): Single<Unit>
            = commentApi.editComment(
                    commentId,
                    CommentEditRequest(editComment, MediaItemObj.fromEntity(mediaItem))
    )

    /**
     * Получение информации о комментарии и номер страницы, где он находится
     *
     * @param commentId Id комментария
     */
    fun getComment(commentId: Long): Single<CommentOffset>
            = commentApi.getCommentOffset(commentId)
            .transform()

    /**
     * Блокировка комментария
     *
     * @param commentId id комментария для блокировки
     * @param moderationType тип блокировки (время блокировки и его id)
     */
    fun blockComment(commentId: Long, moderationType: BlockRemoveType): Completable = commentApi.blockComment(
            commentId, CommentBlockRequest(
            blockHours = moderationType.hoursBlock,
            type = moderationType.id
    )
    )
}
