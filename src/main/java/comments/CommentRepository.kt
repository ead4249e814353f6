package comments

import comment.Comment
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
import nf.b_2
import nf.t_2
import o30.a_2
import y40.e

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
    fun likeComment(id: Long): t_2<CommentRate> =
            commentApi.likeComment(id).e()

    /**
     * Позволяет поставить reaction.
     * Используется в [comments.CommentInteractor]
     *
     * @param id идентификатор комментария.
     */
    fun dislikeComment(id: Long): t_2<CommentRate> =
            commentApi.dislikeComment(id).e()

    /**
     * Позволяет удалить реакцию пользователя. Это реакции "null", в отличае от "dislike"/"like".
     *
     * @param id идентификатор комментария.
     */
    fun clearCommentRate(id: Long): t_2<CommentRate> =
            commentApi.clearCommentRate(id).e()

    /**
     * Позволяет удалить собственный комментарий.
     *
     * @param id идентификатор комментария.
     */
    fun deleteComment(id: Long): b_2 =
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
    ): t_2<Comment>
            = commentApi.createComment(
                    postId,
                    CommentCreateRequest(parentId, text, MediaItemObj.fromMediaItem(mediaItem))
    ).e()

    /**
     * Возвращает набор комментариев для пользователя.
     *
     * @param id  идентификатор пользователя, комментарии которого надо показать.
     * @param page страницы, с которой начинается дозагрузка
     */
    fun getUserComments(id: Long, page: Int) : t_2<a_2<Comment>>
            = commentApi.getUserComments(id, page)
            .e()

    /**
     * Выдает набор комментариев поста.
     */
    fun getPostComments(
            postId: Long, page: Int
    ): t_2<a_2<Comment>> =
            commentApi.getCommentsAtPosition(postId, page)
                .e()

    /**
     * Выдает набор комментариев поста от заданной позиции.
     */
    fun getPositionedComments(postId: Long, position: Int)
            : t_2<a_2<Comment>>
            = commentApi.getPositionedComments(postId, position)
            .e()
    /**
     * Пожаловаться на комментарий
     *
     * @param commentId id комментария
     * @param claimReason id причины жалобы (из ДТО [ReportReason])
     */
    fun claimComment(commentId: Long, claimReason: ReportReason): b_2
            = commentApi.claimComment(commentId, ClaimRequest(claimReason.id))

    /**
     * Закрепление комментария
     *
     * @param commentId id коммента, который требуется закрепить
     */
    fun pinComment(commentId: Long): b_2
            = commentApi.pinComment(commentId)

    /**
     * Открепление комментария
     *
     * @param commentId id коммента, который требуется открепить
     */
    fun unpinComment(commentId: Long): b_2
            = commentApi.unpinComment(commentId)


    /**
     * Редактирование комментария
     *
     * @param commentId   id комментария
     * @param editComment текст комментария
     * @param mediaItem прикрепленное изображение или gif
     */
    fun editComment(commentId: Long, editComment: String, mediaItem: MediaItem?): t_2<Unit>
            = commentApi.editComment(
                    commentId,
                    CommentEditRequest(editComment, MediaItemObj.fromMediaItem(mediaItem))
    )

    /**
     * Получение информации о комментарии и номер страницы, где он находится
     *
     * @param commentId Id комментария
     */
    fun getComment(commentId: Long): t_2<CommentOffset>
            = commentApi.getComment(commentId)
            .e()

    /**
     * Блокировка комментария
     *
     * @param commentId id комментария для блокировки
     * @param moderationType тип блокировки (время блокировки и его id)
     */
    fun blockComment(commentId: Long, moderationType: BlockRemoveType): b_2 = commentApi.blockComment(
            commentId, CommentBlockRequest(
            blockTimeHours = moderationType.hoursBlock,
            blockingReasonId = moderationType.id
    )
    )
}
