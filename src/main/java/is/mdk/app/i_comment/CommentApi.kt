/*
 * Declares the Retrofit endpoints for comments: reading post, nested and user comment pages,
 * finding a comment's position, and creating, editing, deleting, pinning, rating, blocking and
 * claiming comments. Each call returns an RxJava Single or Completable, so no request is made
 * until something subscribes. Paths with a leading slash resolve from the host root; the others
 * resolve against the base URL's path.
 */
package `is`.mdk.app.i_comment

import `is`.mdk.app.i_comment.request.CommentBlockRequest
import `is`.mdk.app.i_comment.request.CommentCreateRequest
import `is`.mdk.app.i_comment.request.CommentEditRequest
import `is`.mdk.app.i_comment.response.CommentObj
import `is`.mdk.app.i_comment.response.CommentRateObj
import `is`.mdk.app.i_comment.response.CommentsResponseObj
import `is`.mdk.app.i_comment.response.GetCommentOffsetResponse
import `is`.mdk.app.i_user.user_profile.request.ClaimRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single

interface CommentApi {

    /**
     * Pages through a post's comments by offset and limit. A Kotlin caller that omits the optional
     * arguments gets the first 40 comments, with nested sent as 1.
     */
    @GET("/posts/{post_id}/comments")
    fun getPostComments(
        @Path("post_id") post_id: Long,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 40,
        @Query("nested") nestedComments: Int = 1): Single<CommentsResponseObj>

    /**
     * Fetches the replies under one comment, paged like post comments but sent without the nested
     * flag.
     */
    @GET("/comments/{comment_id}/comments")
    fun getPostNestedComments(
        @Path("comment_id") comment_id: Long,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 40): Single<CommentsResponseObj>

    @POST("posts/{post_id}/comments")
    fun createComment(
        @Path("post_id") post_id: Long,
        @Body request: CommentCreateRequest): Single<CommentObj>

    @GET("/users/{user_id}/comments")
    fun getUserComments(
        @Path("user_id") user_id: Long,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20): Single<CommentsResponseObj>

    /**
     * Sends nested as 1 unless the caller sets it, matching the default of getPostComments.
     */
    @GET("comments/{comment_id}/position")
    fun getCommentOffset(
       @Path("comment_id") commentId: Long,
       @Query("nested") nestedComments: Int = 1): Single<GetCommentOffsetResponse>

    @DELETE("comments/{comment_id}")
    fun deleteComment(
        @Path("comment_id") commentId: Long): Completable

    @PUT("comments/{comment_id}/pin")
    fun pinComment(
        @Path("comment_id") commentId: Long): Completable

    @PUT("comments/{comment_id}/unpin")
    fun unpinComment(
        @Path("comment_id") commentId: Long): Completable

    @PUT("comments/{comment_id}")
    fun editComment(
        @Path("comment_id") commentId: Long,
        @Body commentEditRequest: CommentEditRequest): Single<Unit>

    /**
     * Like and dislike both answer with a rating and rate type, which CommentRateObj.transform
     * turns into a CommentRate.
     */
    @PUT("comments/{comment_id}/like")
    fun likeComment(
        @Path("comment_id") commentId: Long): Single<CommentRateObj>

    @PUT("comments/{comment_id}/dislike")
    fun dislikeComment(
        @Path("comment_id") commentId: Long): Single<CommentRateObj>

    @POST("comments/{comment_id}/block")
    fun blockComment(
        @Path("comment_id") commentId: Long,
        @Body commentBlockRequest: CommentBlockRequest): Completable

    /**
     * Unlike like and dislike, which use PUT, this is sent as POST, and it answers with the same
     * CommentRateObj.
     */
    @POST("comments/{comment_id}/norate")
    fun clearCommentRate(
        @Path("comment_id") commentId: Long): Single<CommentRateObj>

    @POST("comments/{comment_id}/claim")
    fun claimComment(
        @Path("comment_id") commentId: Long,
        @Body claimRequest: ClaimRequest): Completable
}
