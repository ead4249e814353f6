/*
 * Declares the HTTP calls for the current user, other users, tags, moderation and coin owners, and
 * Retrofit builds the implementation. Each method's annotations shape its request, and every
 * {placeholder} in a path is filled from the matching @Path argument. Paged lists take offset and
 * limit, and several give them Kotlin defaults of 0 and 40. Some paths are shared by two or more
 * methods that differ only in HTTP verb or body type, so the verb and the body together decide the
 * action.
 */
package `is`.mdk.app.i_user.user_profile

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import `is`.mdk.app.domain.user.CommunityRules
import `is`.mdk.app.i_network.response.bord.AdminsVoteResponseObj
import `is`.mdk.app.i_network.response.bord.ClaimsCount
import `is`.mdk.app.i_network.response.bord.TopicsResponseObj
import `is`.mdk.app.i_network.response.bord.moderation.BoardModerationCoinsLimit
import `is`.mdk.app.i_network.response.bord.moderation.BoardModerationFameLimit
import `is`.mdk.app.i_network.response.bord.moderation.BoardModerationPostsLimit
import `is`.mdk.app.i_network.response.coins.WalletObj
import `is`.mdk.app.i_network.response.coins.owners.CoinsOwnersResponse
import `is`.mdk.app.i_network.response.profile.ProfileObj
import `is`.mdk.app.i_network.response.user.UserObj
import `is`.mdk.app.i_user.user_profile.request.ClaimRequest
import `is`.mdk.app.i_user.user_profile.request.IsFeedLocalRequest
import `is`.mdk.app.i_user.user_profile.request.NicknameRequest
import `is`.mdk.app.i_user.user_profile.request.SetCountryRequest
import `is`.mdk.app.i_user.user_profile.request.SetSocialNetworkAddingRequest
import `is`.mdk.app.i_user.user_profile.request.UpdateInfoRequest
import `is`.mdk.app.i_user.user_profile.request.UserBlockRequest
import `is`.mdk.app.i_user.user_profile.response.GetFollowedResponse
import `is`.mdk.app.i_user.user_profile.response.GetFollowedTagsResponse
import `is`.mdk.app.i_user.user_profile.response.GetFollowersResponse
import `is`.mdk.app.i_user.user_profile.response.GetProfileBannerResponse
import `is`.mdk.app.i_user.user_profile.response.ModeratorsResponse
import `is`.mdk.app.i_user.user_profile.response.TopUsersInfoBundleObj
import `is`.mdk.app.i_user.user_profile.response.UserPropertiesObj

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody

/**
 * Retrofit service for profile, social graph and board calls. Calls that return Completable give no body,
 * and calls that return Single or Observable carry a parsed object.
 */
interface UserProfileApi {

    /**
     * Reads the current user's account as UserObj. getProfile below reads the separate
     * users/me/profile resource as ProfileObj.
     */
    @GET("users/me")
    fun getSelfProfile(): Single<UserObj>

    @GET("users/me/profile")
    fun getProfile(): Single<ProfileObj>

    @GET("users/name/{name}")
    fun getUserByName(@Path("name") name: String) : Single<UserObj>

    /**
     * queryMode goes out as an HTTP header, not a query parameter. For example, queryMode=1 and
     * userId=42 request users/42 with the header "queryMode: 1".
     */
    @GET("users/{user_id}")
    fun getProfileByUserId(
        @Header("queryMode") queryMode : Int,
        @Path("user_id") userId: Long
    ): Single<UserObj>

    @GET("users/me/event")
    fun getBanner(): Single<GetProfileBannerResponse>

    @GET("users/me/wallet")
    fun getWallet(): Single<WalletObj>

    /**
     * Kotlin callers that omit both arguments get the first 40 entries (offset=0&limit=40). The
     * next page is offset=40.
     */
    @GET("users/blacklist")
    fun getBlockedAccounts(
        @Query("offset") offset : Int = 0,
        @Query("limit") limit : Int = 40
    ): Single<GetFollowedResponse>

    /**
     * The three per-user tag lists here share GetFollowedTagsResponse. Their offset and limit have
     * no defaults, so callers must pass both.
     */
    @GET("users/{id}/followedTags")
    fun getFollowedTags(
        @Path("id") id : Long,
        @Query("offset") offset : Int,
        @Query("limit") limit : Int
    ) : Single<GetFollowedTagsResponse>

    @GET("users/{id}/moderatedTags")
    fun getModeratedTags(
        @Path("id") id : Long,
        @Query("offset") offset : Int,
        @Query("limit") limit : Int
    ) : Single<GetFollowedTagsResponse>

    @GET("users/{id}/ownedTags")
    fun getOwnedTags(
        @Path("id") id : Long,
        @Query("offset") offset : Int,
        @Query("limit") limit : Int
    ) : Single<GetFollowedTagsResponse>

    /**
     * This path is keyed by tag id, not user id. It adds the queryMode header ahead of the paging
     * defaults of 0 and 40.
     */
    @GET("tags/{id}/followers")
    fun getTagFollowers(
        @Header("queryMode") queryMode : Int,
        @Path("id") id : Long,
        @Query("offset") offset : Int = 0,
        @Query("limit") limit : Int = 40
    ) : Single<GetFollowersResponse>

    @GET("tags/postRecommended")
    fun getSuggestedTags() : Single<GetFollowedTagsResponse>

    /**
     * Followed and followers return different types, GetFollowedResponse and GetFollowersResponse.
     * Both take queryMode and both default to offset 0 and limit 40.
     */
    @GET("users/{user_id}/followed")
    fun getFollowedByUserId(
        @Header("queryMode") queryMode : Int,
        @Path("user_id") userId: Long,
        @Query("offset") offset : Int = 0,
        @Query("limit") limit : Int = 40
    ) : Single<GetFollowedResponse>

    @GET("users/{user_id}/followers")
    fun getFollowersByUserId(
        @Header("queryMode") queryMode : Int,
        @Path("user_id") userId: Long,
        @Query("offset") offset : Int = 0,
        @Query("limit") limit : Int = 40
    ): Single<GetFollowersResponse>

    /**
     * Pages through users/mute and returns the same GetFollowedResponse type as the blacklist and
     * followed lists.
     */
    @GET("users/mute")
    fun getObviRel(
        @Query("offset") offset : Int = 0,
        @Query("limit") limit : Int = 40
    ): Single<GetFollowedResponse>

    /**
     * Pages through users/mutedTags and returns GetFollowedTagsResponse, like the other tag lists.
     */
    @GET("users/mutedTags")
    fun getVelbeTro(
        @Query("offset") offset : Int = 0,
        @Query("limit") limit : Int = 40
    ): Single<GetFollowedTagsResponse>

    @GET("tags/topics")
    fun getTopics() : Single<TopicsResponseObj>

    /**
     * Same PUT "users/me" endpoint as updateInfo; only the request body differs. This one returns
     * Observable, not Single, as updateInfo and setCountry also do.
     */
    @PUT("users/me")
    fun updateFeedLocal(
        @Body updateLanguageRequest : IsFeedLocalRequest
    ) : Observable<UserObj>

    @PUT("users/me")
    fun updateInfo(
        @Body updateInfoRequest : UpdateInfoRequest
    ) : Observable<UserObj>

    /**
     * POST with a body. The other per-user actions below are body-less PUTs that return Completable.
     */
    @POST("users/{user_id}/claim")
    fun claimUser(
        @Path("user_id") userId: Long,
        @Body claimRequest: ClaimRequest
    ) : Completable

    /**
     * Adds the user to the list that getBlockedAccounts reads, and removeFromBlacklist further
     * down takes them off again. Neither call sends a body.
     */
    @PUT("users/{user_id}/blacklist/add")
    fun addToBlackList(@Path(value = "user_id") userId: Long) : Completable

    /**
     * Subscriptions come in pairs of separate endpoints: subscribe and unsubscribe act on the
     * user, while subscribe/posts and unsubscribe/posts act on that user's posts.
     */
    @PUT("users/{user_id}/subscribe")
    fun subscribeToUserById(@Path(value = "user_id") userId: Long) : Completable

    @PUT("users/{user_id}/subscribe/posts")
    fun subscribeToUserPosts(@Path(value = "user_id") userId: Long) : Completable

    @PUT("tags/{id}/subscribe")
    fun subscribeToCommunity(@Path(value = "id") communityId: Long) : Completable

    @PUT("users/{user_id}/unsubscribe")
    fun unsubscribeFromUserById(@Path(value = "user_id") userId: Long) : Completable

    @PUT("users/{user_id}/unsubscribe/posts")
    fun unsubscribeFromUserPosts(@Path(value = "user_id") userId: Long) : Completable

    @PUT("tags/{id}/unsubscribe")
    fun unsubscribeFromCommunity(@Path(value = "id") communityId: Long) : Completable

    /**
     * Unlike subscribeToCommunity, the calls that act on community posts return Single<Unit>, not Completable.
     */
    @PUT("tags/{id}/subscribe/posts")
    fun subscribeToCommunityPosts(@Path(value = "id") communityId: Long) : Single<Unit>

    @PUT("tags/{id}/unsubscribe/posts")
    fun unsubscribeFromCommunityPosts(@Path(value = "id") communityId: Long) : Single<Unit>

    /**
     * Takes two path values: communityId fills {id} and postId fills {post_id}. For example, 5 and
     * 9 give tags/5/resolveclaim/9.
     */
    @PUT("tags/{id}/resolveclaim/{post_id}")
    fun resolveClaim(
        @Path(value = "id") communityId: Long,
        @Path(value = "post_id") postId: Long
    ) : Completable

    /**
     * Muting and unmuting boards and users use body-less PUTs that complete without a value.
     */
    @PUT("tags/{id}/mute")
    fun muteBoard(@Path(value = "id") communityId: Long) : Completable

    @PUT("tags/{id}/unmute")
    fun unmuteBoard(
        @Path(value = "id") communityId: Long
    ) : Completable

    @PUT("users/{user_id}/mute")
    fun muteUserById(@Path(value = "user_id") userId: Long) : Completable

    @PUT("users/{user_id}/unmute")
    fun unmuteUserById(@Path(value = "user_id") userId: Long) : Completable

    /**
     * Sends a single multipart part. The caller builds the MultipartBody.Part with its own form
     * and file names, and the updated UserObj comes back.
     */
    @Multipart
    @POST("users/image")
    fun uploadAvatar (
        @Part imageParams : MultipartBody.Part
    ) : Single<UserObj>

    /**
     * Checks a nickname at PUT nickname and completes with no value. changeNickname sends the same
     * NicknameRequest to users/nickname and returns the updated UserObj.
     */
    @PUT("nickname")
    fun validateNickname(@Body nicknameRequest: NicknameRequest) : Completable

    @PUT("users/nickname")
    fun changeNickname(@Body nicknameRequest: NicknameRequest) : Single<UserObj>

    @GET("notifications/boardclaims")
    fun getBoardClaimsCount() : Single<ClaimsCount>

    /**
     * Uses DELETE on users/me, the same path that getSelfProfile reads and updateInfo writes.
     */
    @DELETE("users/me")
    fun deleteSelfProfile() : Completable

    @POST("users/social")
    fun setSocialNetworkAdding(
        @Body setSocialAddedRequest: SetSocialNetworkAddingRequest
    ) : Single<UserObj>

    /**
     * Returns Observable, like the PUT users/me updates, while most calls here return Single.
     */
    @PUT("users/country")
    fun setCountry(@Body setCountryRequest: SetCountryRequest) : Observable<UserObj>

    @GET("users/top")
    fun getUserTop() : Single<TopUsersInfoBundleObj>

    /**
     * limit has a default but offset, which comes after it, does not. A positional call must
     * therefore pass both; to keep limit at 40, name the argument, as in getTelbeRoOwners(coinId,
     * offset = 80).
     */
    @GET("coins/{coinId}/owners")
    fun getTelbeRoOwners(
        @Path("coinId") coinId : Long,
        @Query("limit") limit : Int = 40,
        @Query("offset") offset : Int
    ) : Single<CoinsOwnersResponse>

    @GET("tags/{id}/moderators")
    fun getCommunityModerators(@Path("id") communityId : Long) : Single<ModeratorsResponse>

    @GET("users/properties")
    fun getUserProperties() : Single<UserPropertiesObj>

    /**
     * Favorite and unfavorite return Single<Unit> and emit Unit on success, while muteBoard only
     * completes.
     */
    @PUT("tags/{id}/favorite")
    fun addBoardToFavorite(
        @Path("id") boardId : Long
    ) : Single<Unit>

    @PUT("tags/{id}/unfavorite")
    fun removeBoardFromFavorite(
        @Path("id") boardId : Long
    ) : Single<Unit>

    @GET("tags/{id}/rules")
    fun getCommunityRules(
        @Path("id") boardId : Long
    ) : Single<CommunityRules>

    /**
     * The adminvote calls split by verb. GET reads the vote, POST proposes the caller and DELETE
     * removes the caller. The {userId} variants use PUT to propose another user and DELETE to
     * remove them.
     */
    @DELETE("tags/{id}/adminvote")
    fun removeSelf(
        @Path("id") boardId : Long
    ) : Single<Unit>

    @POST("tags/{id}/adminvote")
    fun proposeSelf(
        @Path("id") boardId : Long
    ) : Single<Unit>

    @GET("tags/{id}/adminvote")
    fun getAdminsVote(
        @Path("id") boardId : Long
    ) : Single<AdminsVoteResponseObj>

    @DELETE("tags/{id}/adminvote/{userId}")
    fun removeUser(
        @Path("id") boardId : Long,
        @Path("userId") userId : Long
    ) : Single<Unit>

    @PUT("tags/{id}/adminvote/{userId}")
    fun proposeUser(
        @Path("id") boardId : Long,
        @Path("userId") userId : Long
    ) : Single<Unit>

    /**
     * All three limit setters PUT to the same tags/{id}/moderation/limits path. Only the body
     * class differs, so the body alone says which limit changes.
     */
    @PUT("tags/{id}/moderation/limits")
    fun boardModerationCoinsLimit(
        @Path("id") boardId : Long,
        @Body limit: BoardModerationCoinsLimit
    ) : Completable

    @PUT("tags/{id}/moderation/limits")
    fun boardModerationFameLimit(
        @Path("id") boardId : Long,
        @Body limit: BoardModerationFameLimit
    ) : Completable

    @PUT("tags/{id}/moderation/limits")
    fun boardModerationPostsLimit(
        @Path("id") boardId : Long,
        @Body limit: BoardModerationPostsLimit
    ) : Completable

    /**
     * Undoes addToBlackList for the given user.
     */
    @PUT("users/{user_id}/blacklist/remove")
    fun removeFromBlacklist(
        @Path("user_id") userId: Long
    ) : Completable

    /**
     * Blocking is its own POST to users/{user_id}/block carrying a UserBlockRequest. It is
     * separate from the body-less blacklist/add PUT.
     */
    @POST("users/{user_id}/block")
    fun blockUser(
        @Path("user_id") userId: Long,
        @Body request : UserBlockRequest
    ) : Completable
}
