/*
 * Wraps the PostApi endpoints for posts and feeds in a repository, mostly as one-line
 * pass-throughs, and builds request bodies from domain objects along the way. Calls that return
 * data go through ResultMapper.toSingle or toObservable, while Completable calls and the
 * Single<Unit> community actions go back to the caller unchanged. Feed queries turn caller
 * sentinels (empty search, a community id of -1, a false flag) into nulls, and turn tag lists into
 * comma-separated strings before calling the API. Rating and favoriting choose one endpoint out of
 * several from a single caller-facing argument.
 */
package app.post3

import app.feed.model.FeedQuery
import app.feed.model.FeedType
import app.feed6.FeedBundle
import app.feed6.GetPostBundle
import app.network.BaseRepository
import app.post.Post
import app.post.PostRate
import app.post.PostType
import app.post.PostStatus
import app.reaction.Vote
import com.google.gson.annotations.SerializedName
import deletion.DeletionCauses
import favorite.FavoriteInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.domain.user.UserPostType
import `is`.mdk.app.i_post.PostApi
import `is`.mdk.app.i_post.request.MarkPostsSeenRequest
import `is`.mdk.app.i_post.request.MediaItemRequest
import `is`.mdk.app.i_post.request.NewPostRequest
import `is`.mdk.app.i_post.request.PostBlockRequest
import `is`.mdk.app.i_post.request.PushBody
import `is`.mdk.app.i_post.request.TagRequest
import `is`.mdk.app.i_post.request.UrlPreviewRequest
import `is`.mdk.app.i_post.response.PostRateObj
import `is`.mdk.app.i_user.user_profile.request.ClaimRequest
import `in`.MediaItem
import moderation.ReportReason
import paging.ObservableTagList
import app.base.ResultMapper

class PostRepository(private val postApi: PostApi) : BaseRepository() {

    /**
     * Request body for removing a post from a community; Gson serializes the nullable reason id
     * under the JSON key "responseId".
     */
    data class ReasonType(
            @SerializedName("responseId")
            val responseId: Long?
    )

    /**
     * The three private rate calls below are reached only through ratePost, which picks one by
     * Vote value.
     */
    private fun clearRate(postId: Long): Single<PostRateObj> = postApi.clearPostRate(postId)

    private fun dislike(postId: Long): Single<PostRateObj> = postApi.dislikePost(postId)

    private fun like(postId: Long): Single<PostRateObj> = postApi.likePost(postId)

    /**
     * A null reasonId is still sent, wrapped in a ReasonType with a null field.
     */
    fun removePostFromCommunity(postId: Long, communityId: Long, reasonId: Long?): Single<Unit> =
            postApi.removePostFromCommunity(postId, communityId, ReasonType(reasonId))

    fun sendPostPushToTagFollowers(postId: Long, tagId: Long): Single<Unit> =
            postApi.sendPostPushToTagFollowers(postId, tagId)

    /**
     * Picks the endpoint from the target state: true goes to addToFavorite and false goes to
     * deleteFromFavorite, so the caller passes the state it wants, not the current one.
     */
    fun toggleFavorite(postId: Long, isFavorite: Boolean): Single<FavoriteInfo> =
            if (isFavorite) {
                addToFavorite(postId)
            } else {
                deleteFromFavorite(postId)
            }

    fun sharePost(postId: Long): Single<Int> =
            ResultMapper.toSingle(postApi.share(postId))

    fun unpinPost(postId: Long): Completable =
            postApi.unpinPost(postId)

    fun voteRocketPost(postId: Long): Single<Int> =
            ResultMapper.toSingle(postApi.voteRocketPost(postId))

    fun addToFavorite(postId: Long): Single<FavoriteInfo> =
            ResultMapper.toSingle(postApi.addToFavorite(postId))

    fun awardPost(postId: Long): Completable =
            postApi.awardPost(postId)

    fun banUserInCommunity(communityId: Long, userId: Long): Single<Unit> =
            postApi.banUserInCommunity(communityId, userId)

    /**
     * Both values of the request body come from the moderation type: its hoursBlock and its id.
     */
    fun blockPost(postId: Long, moderationType: BlockRemoveType): Completable =
            postApi.blockPost(postId, PostBlockRequest(moderationType.hoursBlock, moderationType.id))

    fun claimPost(postId: Long, claimReason: ReportReason): Completable =
            postApi.claimPost(postId, ClaimRequest(claimReason.id))

    /**
     * Builds a NewPostRequest: publicationType is sent as its value, communityId as categoryId,
     * and the post type's id as contentType, and each media item and tag is converted on its own;
     * key travels next to the body as a separate API argument.
     */
    fun createPost(
            title: String,
            publicationType: PostStatus,
            mediaItems: List<MediaItem>,
            tags: List<Tag>,
            communityId: Long?,
            newPostType: PostType,
            key: String
    ): Single<Post> =
            ResultMapper.toSingle(postApi.createPost(NewPostRequest(
                    title = title,
                    publicationType = publicationType.value,
                    mediaItems = mediaItems.map { MediaItemRequest.fromMediaItem(it) },
                    tags = tags.map { TagRequest.fromTag(it) },
                    categoryId = communityId,
                    contentType = newPostType.id
            ), key))

    fun deleteFromFavorite(postId: Long): Single<FavoriteInfo> =
            ResultMapper.toSingle(postApi.deleteFromFavorite(postId))

    fun deletePost(postId: Long): Completable =
            postApi.deletePost(postId)

    /**
     * Builds the same request body as createPost and adds the id of the post being edited.
     */
    fun editPost(
            postId: Long,
            title: String,
            publicationType: PostStatus,
            mediaItems: List<MediaItem>,
            tags: List<Tag>,
            communityId: Long?,
            newPostType: PostType,
            key: String
    ): Single<Post> =
            ResultMapper.toSingle(postApi.editPost(postId, NewPostRequest(
                    title = title,
                    publicationType = publicationType.value,
                    mediaItems = mediaItems.map { MediaItemRequest.fromMediaItem(it) },
                    tags = tags.map { TagRequest.fromTag(it) },
                    categoryId = communityId,
                    contentType = newPostType.id
            ), key))

    fun getDeletionCauses(postId: Long): Single<DeletionCauses> =
            ResultMapper.toSingle(postApi.getDeletionCauses(postId))

    /**
     * Unlike the post feeds, this one yields pages of UserBrief entries.
     */
    fun getUserPostFeed(userId: Long, page: Int): Observable<ObservableTagList<UserBrief>> =
            ResultMapper.toObservable(postApi.getMelviTro(userId, page))

    /**
     * Normalizes the caller's sentinel values before the API call; for example, search "",
     * communityId -1, tags [3, 7] and onlyMine false are sent as null, null, "3,7" and null. A
     * null tags list stays null, not an empty string.
     */
    fun getPostFeed(
            page: Int,
            offset: Int,
            pageSize: Int,
            feedType: FeedType,
            filterId: Int?,
            search: String,
            communityId: Long,
            tags: List<Long>?,
            onlyMine: Boolean,
            feedSort: Int?
    ): Observable<FeedBundle> {
        return ResultMapper.toObservable(
                postApi.getPostFeed(
                        page,
                        pageSize,
                        offset,
                        feedType.id,
                        filterId,
                        if (search.isEmpty()) {
                            null
                        } else {
                            search
                        },
                        if (communityId == -1L) {
                            null
                        } else {
                            communityId
                        },
                        tags?.joinToString(","),
                        if (onlyMine) {
                            1
                        } else {
                            null
                        },
                        feedSort
                ))
    }

    /**
     * isFiltered is sent as 1 when true and as null, not 0, when false; filterId is passed through
     * as it is.
     */
    fun getInterestingFeed(
            page: Int,
            pageSize: Int,
            isFiltered: Boolean,
            filterId: Int?
    ): Observable<FeedBundle> {
        return ResultMapper.toObservable(
                postApi.getInterestingFeed(
                        page,
                        pageSize,
                        if (isFiltered) {
                            1
                        } else {
                            null
                        },
                        filterId
                ))
    }

    /**
     * The no-argument and per-user moderating feeds call two PostApi overloads of the same name.
     */
    fun getModeratingFeed(): Observable<FeedBundle> {
        return ResultMapper.toObservable(postApi.getModeratingFeed())
    }

    fun getModeratingFeedFor(userId: Long): Observable<FeedBundle> {
        return ResultMapper.toObservable(postApi.getModeratingFeed(userId))
    }

    /**
     * The API takes apiVersion before postId, the reverse of this method's parameter order.
     */
    fun getPostById(postId: Long, apiVersion: Int): Observable<Post> =
            ResultMapper.toObservable(postApi.getPostById(apiVersion, postId))

    fun getPostByShortCode(type: Int, shortCode: String): Single<Post> =
            ResultMapper.toSingle(postApi.getPostByShortCode(type, shortCode))

    /**
     * A null postType or timePeriod is sent as a null filter or sort period; otherwise the type's
     * id and the period's timeInSec are used.
     */
    fun getFeedPosts(
            page: Int,
            userId: Long,
            pageSize: Int,
            postType: UserPostType?,
            feedType: FeedType,
            timePeriod: FeedQuery.TimePeriod?
    ): Single<GetPostBundle> =
            ResultMapper.toSingle(postApi.getPostsByUserId(
                    page,
                    userId,
                    offset = pageSize,
                    filter = postType?.id,
                    type = feedType.id,
                    sortPeriod = timePeriod?.timeInSec
            ))

    fun hidePost(postId: Long): Completable =
            postApi.hidePost(postId)

    fun makeUrlPreview(url: String, isOriginal: Boolean): Single<MediaItem> =
            ResultMapper.toSingle(postApi.makeUrlPreview(UrlPreviewRequest(url = url, plain = isOriginal)))

    /**
     * All ids are sent together in one MarkPostsSeenRequest.
     */
    fun markPostsSeen(postIds: List<Long>): Completable =
            postApi.markPostsSeen(MarkPostsSeenRequest(postIds))

    fun pinPost(postId: Long, isEnable: Boolean): Completable =
            postApi.pinPost(postId, PushBody(isEnable))

    /**
     * The when is exhaustive over Vote, so a new Vote value will not compile until it gets an
     * endpoint here. The chosen Single is turned into an Observable before ResultMapper maps
     * PostRateObj into PostRate.
     */
    fun ratePost(rateType: Vote, postId: Long): Observable<PostRate> {
        val request: Single<PostRateObj> = when (rateType) {
            Vote.DISLIKE -> dislike(postId)
            Vote.LIKE -> like(postId)
            Vote.NO_RATE -> clearRate(postId)
        }

        return ResultMapper.toObservable(request.toObservable())
    }
}
