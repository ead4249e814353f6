/*
 * Declares the Retrofit HTTP endpoints for posts, feeds and tag-level moderation. Retrofit builds
 * the implementation: it fills each {name} in a path from the @Path argument with that name,
 * appends @Query values and sets @Header values. @Body objects, such as the request classes in
 * this package, are written by the configured converter. Each call returns an RxJava source, so no
 * request is sent until it is subscribed. Completable is used where only success or failure
 * matters.
 */
package `is`.mdk.app.i_post

import `is`.mdk.app.i_network.response.MediaItemObj
import `is`.mdk.app.i_network.response.post.PostObj
import `is`.mdk.app.i_network.response.post.ShareObj
import `is`.mdk.app.i_network.response.post.delete.DeletionCausesObj
import `is`.mdk.app.i_network.response.post.favorite.FavoriteInfoObj
import `is`.mdk.app.i_post.request.MarkPostsSeenRequest
import `is`.mdk.app.i_post.request.NewPostRequest
import `is`.mdk.app.i_post.request.PostBlockRequest
import `is`.mdk.app.i_post.request.PushBody
import `is`.mdk.app.i_post.request.UrlPreviewRequest
import `is`.mdk.app.i_post.response.FavoredUserListResponse
import `is`.mdk.app.i_post.response.FeedResponseObj
import `is`.mdk.app.i_post.response.GetPostsResponse
import `is`.mdk.app.i_post.response.PostRateObj
import `is`.mdk.app.i_post.response.PostSendAbilityObj
import `is`.mdk.app.i_user.user_profile.request.ClaimRequest
import `is`.mdk.app.i_user.user_profile.response.RocketsCountObj
import `is`.mdk.app.i_user.user_profile.response.UserBriefObj
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.post3.PostRepository
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PostApi {
    /**
     * The modifier argument is sent unchanged as the queryMode header; getPostsByUserId,
     * getPostByShortCode and getPostFeed take the same header.
     */
    @GET("posts/{post_id}")
    fun getPostById(@Header("queryMode") modifier: Int, @Path("post_id") id: Long) : Observable<PostObj>

    @PUT("posts/{post_id}/like")
    fun likePost(@Path("post_id") id: Long) : Single<PostRateObj>

    @PUT("posts/{post_id}/dislike")
    fun dislikePost(@Path("post_id") id: Long) : Single<PostRateObj>

    /**
     * With the defaults, the first call returns up to 40 entries. The next page is offset = 40,
     * limit = 40.
     */
    @GET("posts/{post_id}/faved")
    fun getMelviTro(
        @Path("post_id") id: Long,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit:Int = 40) : Observable<FavoredUserListResponse>

    @PUT("posts/{post_id}/vote")
    fun voteRocketPost(@Path("post_id") id: Long) : Single<RocketsCountObj>

    /**
     * Here limit comes before offset, unlike getMelviTro, so named arguments avoid mixing them
     * up.
     */
    @GET("users/{user_id}/posts")
    fun getPostsByUserId(
        @Header("queryMode") modifier: Int,
        @Path("user_id") id: Long,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @Query("filter") filter: Int?,
        @Query("type") type: Int,
        @Query("sortPeriod") sortPeriod: Int?
    ): Single<GetPostsResponse>

    @PUT("posts/{post_id}/share")
    fun share(@Path("post_id") id: Long): Single<ShareObj>

    @PUT("posts/{post_id}/hide")
    fun hidePost(@Path("post_id") id: Long): Completable

    @PUT("posts/{post_id}/favorite")
    fun addToFavorite(@Path("post_id") id: Long) : Single<FavoriteInfoObj>


    @PUT("posts/{post_id}/unfavorite")
    fun deleteFromFavorite(@Path("post_id") id: Long) : Single<FavoriteInfoObj>

    @POST("posts/{id}/award")
    fun awardPost(@Path("id") id: Long): Completable

    @POST("posts/{post_id}/claim")
    fun claimPost(@Path("post_id") id: Long, @Body body: ClaimRequest): Completable

    @DELETE("posts/{post_id}")
    fun deletePost(@Path("post_id") id: Long): Completable

    @POST("posts/{post_id}/norate")
    fun clearPostRate(@Path("post_id") id: Long): Single<PostRateObj>

    @PUT("posts/{post_id}/best")
    fun addPostToBestFeed(@Path("post_id") id: Long): Single<Unit>

    @DELETE("posts/{post_id}/best")
    fun removePostFromBestFeed(@Path("post_id") id: Long): Single<Unit>

    /**
     * Retrofit binds placeholders by name, not by argument order, so postId = 7 and tagId = 3
     * request tags/3/best/7, even though the tag comes first in the URL.
     */
    @PUT("tags/{tag_id}/best/{post_id}")
    fun addPostToBestFeedOfTag(@Path("post_id") postId: Long, @Path("tag_id") tagId: Long): Single<Unit>

    @DELETE("tags/{tag_id}/best/{post_id}")
    fun removePostFromBestFeedOfTag(@Path("post_id") postId: Long, @Path("tag_id") tagId: Long): Single<Unit>

    @HTTP(method = "DELETE", path = "posts/{post_id}/tags/{tag_id}", hasBody = true)
    fun removePostFromCommunity(@Path("post_id") postId: Long, @Path("tag_id") tagId: Long, @Body reasonType: PostRepository.ReasonType): Single<Unit>

    @PUT("tags/{tag_id}/ban/{user_id}")
    fun banUserInCommunity(@Path("tag_id") tagId: Long, @Path("user_id") userId: Long): Single<Unit>

    @GET("tags/{id}/blacklist")
    fun getBoardBlackList(@Path("id") id: Long): Single<List<UserBriefObj>>

    @PUT("tags/{tag_id}/push/{post_id}")
    fun sendPostPushToTagFollowers(@Path("post_id") postId: Long, @Path("tag_id") tagId: Long): Single<Unit>

    @GET("tags/{id}/deleteresponses")
    fun getDeletionCauses(@Path("id") id: Long): Single<DeletionCausesObj>

    @POST("posts/{post_id}/block")
    fun blockPost(@Path("post_id") id: Long, @Body body: PostBlockRequest): Completable

    @GET("posts/moderating")
    fun getModeratingFeed(): Observable<FeedResponseObj>

    /**
     * Same path as the overload above, which sends no tagId parameter; this one adds ?tagId= to
     * the request.
     */
    @GET("posts/moderating")
    fun getModeratingFeed(@Query("tagId") tagId: Long): Observable<FeedResponseObj>

    @POST("posts/{post_id}/clone")
    fun clonePost(@Path("post_id") id: Long): Single<PostObj>

    /**
     * The caller supplies the Idempotency-Key. Sending the same key again on a retry lets the
     * server treat the repeat as the same creation rather than a new post.
     */
    @POST("posts")
    fun createPost(@Body request: NewPostRequest, @Header("Idempotency-Key") idempotencyKey: String): Single<PostObj>

    /**
     * Editing reuses the NewPostRequest body and the idempotency header, but targets the existing
     * post's path with POST.
     */
    @POST("posts/{post_id}")
    fun editPost(
        @Path("post_id") id: Long,
        @Body request: NewPostRequest,
        @Header("Idempotency-Key") idempotencyKey: String,
    ): Single<PostObj>

    @GET("users/me/postAbility")
    fun canSendPost(): Single<PostSendAbilityObj>

    @POST("posts/urlPreview")
    fun makeUrlPreview(@Body request: UrlPreviewRequest): Single<MediaItemObj>

    @GET("posts/code/{short_code}")
    fun getPostByShortCode(@Header("queryMode") modifier: Int, @Path("short_code") shortCode: String) : Single<PostObj>

    /**
     * Retrofit leaves out any null query value. For example, search = null and tagId = 5 produce
     * feed?limit=…&offset=…&type=…&tagId=5 with no search key, so only the filters that are set
     * are sent.
     */
    @GET("feed")
    fun getPostFeed(
        @Header("queryMode") modifier: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: Int,
        @Query("sortPeriod") sortPeriod: Int?,
        @Query("search") search: String?,
        @Query("tagId") tagId: Long?,
        @Query("categories") categories: String?,
        @Query("myTags") myTags: Int?,
        @Query("region") region: Int?
    ) : Observable<FeedResponseObj>

    /**
     * A single call reports a batch of post ids, not one post per request.
     */
    @POST("posts/seen")
    fun markPostsSeen(@Body request: MarkPostsSeenRequest): Completable

    @GET("posts/interesting")
    fun getInterestingFeed(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("myTags") myTags: Int?,
        @Query("region") region: Int?
    ) : Observable<FeedResponseObj>

    /**
     * Pinning sends a PushBody; unpinning below sends no body.
     */
    @PUT("posts/{id}/pin")
    fun pinPost(@Path("id") id: Long,@Body pushBody: PushBody): Completable

    @PUT("posts/{id}/unpin")
    fun unpinPost(@Path("id") id: Long): Completable
}
