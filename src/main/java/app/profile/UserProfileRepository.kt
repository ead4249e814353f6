/*
 * Wraps UserProfileApi calls as Rx streams for profiles, follows, blocks, mutes, community
 * moderation, the wallet and claims. Most methods pass their arguments to a single API call, often
 * through transform to turn the response into domain objects. A few build request bodies from
 * domain values, or pick one of two calls by a flag. getUserProperties merges the server's
 * properties with local flags and with counts from the passed User, replacing server nulls with
 * zeros or empty lists. The tag count methods fetch one page at offset 0 with limit 100 and count
 * only what that page holds.
 */
package app.profile

import app.country.Country
import app.explore.TopUsersInfoBundle
import media.intToBits
import app.network.BaseRepository
import app.wallet3.CoinHolder
import app.wallet3.Wallet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import `is`.mdk.app.domain.tag.AdminsVoteResponse
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.tag.Topic
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.CommunityRules
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.domain.user.UserProperties
import `is`.mdk.app.i_network.response.bord.moderation.BoardModerationCoinsLimit
import `is`.mdk.app.i_network.response.bord.moderation.BoardModerationFameLimit
import `is`.mdk.app.i_network.response.bord.moderation.BoardModerationPostsLimit
import `is`.mdk.app.i_user.user_profile.UserProfileApi
import `is`.mdk.app.i_user.user_profile.request.ClaimRequest
import `is`.mdk.app.i_user.user_profile.request.NicknameRequest
import `is`.mdk.app.i_user.user_profile.request.SetCountryRequest
import `is`.mdk.app.i_user.user_profile.request.SetSocialNetworkAddingRequest
import `is`.mdk.app.i_user.user_profile.request.UpdateInfoRequest
import `is`.mdk.app.i_user.user_profile.request.UserBlockRequest
import `is`.mdk.app.i_user.user_profile.response.GetFollowedTagsResponse
import `is`.mdk.app.i_user.user_profile.response.UserPropertiesObj
import media.MediaFileFactory
import paging.ObservableTagList
import moderation.ReportReason
import app.multipart.FilePartFactory
import app.base.transform

/**
 * Holds no state beyond the API, so each method's result depends only on its arguments and the API
 * call it makes.
 */
class UserProfileRepository(private val userProfileApi: UserProfileApi) : BaseRepository() {

    /**
     * The subscription counts come from the given User, not from the server response, and the two
     * flags go into the result unchanged.
     */
    fun getUserProperties(user: User,
                          areNotificationsEnabled: Boolean,
                          isSingleColumnFeedEnabled: Boolean
    ): Single<UserProperties> {
        return mapUserProperties(
            userProfileApi.getUserProperties(),
            areNotificationsEnabled = areNotificationsEnabled,
            isSingleColumnFeedEnabled = isSingleColumnFeedEnabled,
            authorSubscriptionsCount = user.followedCount,
            tagSubscriptionsCount = user.followedTagsCount
        )
    }

    fun getProfile() = userProfileApi.getProfile().transform()
    fun getUserById(userId: Int, limit: Long) = userProfileApi.getProfileByUserId(userId, limit).transform()
    fun getUserByName(userName: String) = userProfileApi.getUserByName(userName).transform()
    fun getSelfProfile() = userProfileApi.getSelfProfile().transform()
    fun getBanner() = userProfileApi.getBanner().transform()
    fun setSocialNetworkAdding(isAdding: Boolean,
                               socialType: SocialNetwork,
                               value: String?): Single<User> {
        // Only socialType's id goes into the request; value may be null and is passed through as
        // it is.
        return userProfileApi.setSocialNetworkAdding(SetSocialNetworkAddingRequest(isAdding, socialType.id, value))
            .transform()
    }

    fun getUserTop(): Single<TopUsersInfoBundle> {
        return userProfileApi.getUserTop().transform()
    }

    fun getAdminsVote(userId: Long): Single<AdminsVoteResponse> {
        return userProfileApi.getAdminsVote(userId).transform()
    }

    /**
     * Unlike most methods here, this returns the raw response without transform; getOwnedTags
     * below does the same.
     */
    fun getModeratedTags(userId: Long, offset: Int, limit: Int): Single<GetFollowedTagsResponse> {
        return userProfileApi.getModeratedTags(userId, offset, limit)
    }

    fun getOwnedTags(userId: Long, offset: Int, limit: Int): Single<GetFollowedTagsResponse> {
        return userProfileApi.getOwnedTags(userId, offset, limit)
    }

    fun getModeratedTagsCount(userId: Long): Single<Int> {
        // Counts a single request at offset 0 with limit 100, so if a user moderates 150 tags and
        // the server honours the limit, the result is 100.
        return userProfileApi.getModeratedTags(userId, 0, 100).map { it.transform().size }
    }

    fun getOwnedTagsCount(userId: Long): Single<Int> {
        return userProfileApi.getOwnedTags(userId, 0, 100).map { it.transform().size }
    }

    fun getFollowedTagsPage(userId: Long, offset: Int, limit: Int): Single<ObservableTagList<Tag>> {
        return userProfileApi.getFollowedTags(userId, offset, limit).transform()
    }

    fun getFollowedTagsOfUser(offset: Int): Single<ObservableTagList<Tag>> {
        // Unlike getFollowedTagsPage, this takes no user id or limit; only the offset reaches the
        // API.
        return userProfileApi.getVelbeTro(offset).transform()
    }

    /**
     * The page comes from getFollowersByUserId, called with offset, user id and limit in that
     * order.
     */
    fun getMutedUsers(offset: Int, userId: Long, limit: Int): Single<ObservableTagList<UserBrief>> {
        return userProfileApi.getFollowersByUserId(offset, userId, limit).transform()
    }

    /**
     * The page comes from getFollowedByUserId, with the same argument order as above.
     */
    fun getBlockedUsers(offset: Int, userId: Long, limit: Int): Single<ObservableTagList<UserBrief>> {
        return userProfileApi.getFollowedByUserId(offset, userId, limit).transform()
    }

    /**
     * The page comes from getTagFollowers, with offset, user id and limit passed through.
     */
    fun getFollowers(offset: Int, userId: Long, limit: Int): Single<ObservableTagList<UserBrief>> {
        return userProfileApi.getTagFollowers(offset, userId, limit).transform()
    }

    fun getBlockedAccounts(offset: Int): Single<ObservableTagList<UserBrief>> {
        return userProfileApi.getBlockedAccounts(offset).transform()
    }

    fun getObviRel(offset: Int): Single<ObservableTagList<UserBrief>> {
        return userProfileApi.getObviRel(offset).transform()
    }

    fun addToBlacklist(userId: Long): Completable {
        return userProfileApi.addToBlackList(userId)
    }

    fun removeFromBlacklist(userId: Long): Completable {
        return userProfileApi.removeFromBlacklist(userId)
    }

    fun muteUserById(userId: Long): Completable {
        return userProfileApi.muteUserById(userId)
    }

    fun unmuteUserById(userId: Long): Completable {
        return userProfileApi.unmuteUserById(userId)
    }

    fun muteBoard(boardId: Long): Completable {
        return userProfileApi.muteBoard(boardId)
    }

    fun unmuteBoard(boardId: Long): Completable {
        return userProfileApi.unmuteBoard(boardId)
    }

    fun blockUser(userId: Long, type: BlockRemoveType): Completable {
        // Only the type's hoursBlock and id go into the request body.
        return userProfileApi.blockUser(userId, UserBlockRequest(type.hoursBlock, type.id))
    }

    fun subscribeToUserById(userId: Long): Completable {
        return userProfileApi.subscribeToUserById(userId)
    }

    fun unsubscribeFromUserById(userId: Long): Completable {
        return userProfileApi.unsubscribeFromUserById(userId)
    }

    fun subscribeToUserPosts(userId: Long): Completable {
        return userProfileApi.subscribeToUserPosts(userId)
    }

    fun unsubscribeFromUserPosts(userId: Long): Completable {
        return userProfileApi.unsubscribeFromUserPosts(userId)
    }

    fun setCommunitySubscription(boardId: Long, add: Boolean): Completable {
        // True calls subscribe and false calls unsubscribe; either way the API's Completable is
        // returned unchanged.
        return if (add) {
            userProfileApi.subscribeToCommunity(boardId)
        } else {
            userProfileApi.unsubscribeFromCommunity(boardId)
        }
    }

    fun setCommunityPostsSubscription(boardId: Long, add: Boolean): Single<kotlin.Unit> {
        // Same choice by flag as setCommunitySubscription, except that both calls emit Unit as a
        // Single.
        return if (add) {
            userProfileApi.subscribeToCommunityPosts(boardId)
        } else {
            userProfileApi.unsubscribeFromCommunityPosts(boardId)
        }
    }

    fun addBoardToFavorite(boardId: Long): Single<kotlin.Unit> {
        return userProfileApi.addBoardToFavorite(boardId)
    }

    fun removeBoardFromFavorite(boardId: Long): Single<kotlin.Unit> {
        return userProfileApi.removeBoardFromFavorite(boardId)
    }

    fun getCommunityModerators(boardId: Long): Single<kotlin.Pair<List<UserBrief>, List<UserBrief>>> {
        return userProfileApi.getCommunityModerators(boardId).transform()
    }

    fun getCommunityRules(boardId: Long): Single<CommunityRules> {
        return userProfileApi.getCommunityRules(boardId)
    }

    fun proposeSelf(boardId: Long): Single<kotlin.Unit> {
        return userProfileApi.proposeSelf(boardId)
    }

    fun proposeUser(boardId: Long, userId: Long): Single<kotlin.Unit> {
        return userProfileApi.proposeUser(boardId, userId)
    }

    fun removeSelf(boardId: Long): Single<kotlin.Unit> {
        return userProfileApi.removeSelf(boardId)
    }

    fun removeUser(boardId: Long, userId: Long): Single<kotlin.Unit> {
        return userProfileApi.removeUser(boardId, userId)
    }

    fun resolveClaim(boardId: Long, claimId: Long): Completable {
        return userProfileApi.resolveClaim(boardId, claimId)
    }

    fun setCountry(country: Country): Observable<User> {
        // Only the country's id is sent, and the updated user comes back as an Observable rather
        // than a Single.
        return userProfileApi.setCountry(SetCountryRequest(country.id)).transform()
    }

    fun validateNickname(nicknameQualifier: String): Completable {
        // Emits no value; the caller learns the result only from completion or an error.
        return userProfileApi.validateNickname(NicknameRequest(nicknameQualifier))
    }

    fun deleteSelfProfile(): Completable {
        return userProfileApi.deleteSelfProfile()
    }

    /**
     * Each proposed limit is wrapped in its own request object for the board; the coin limit is a
     * Float, while the fame and post limits are Ints.
     */
    fun proposeBoardFameLimit(boardId: Long, fame: Int): Completable {
        return userProfileApi.boardModerationFameLimit(boardId, BoardModerationFameLimit(fame))
    }

    fun proposeBoardCoinLimit(boardId: Long, coinLimit: Float): Completable {
        return userProfileApi.boardModerationCoinsLimit(boardId, BoardModerationCoinsLimit(coinLimit))
    }

    fun proposeBoardPostsLimit(boardId: Long, postLimit: Int): Completable {
        return userProfileApi.boardModerationPostsLimit(boardId, BoardModerationPostsLimit(postLimit))
    }

    fun getWallet(): Single<Wallet> {
        return userProfileApi.getWallet().transform()
    }

    fun uploadAvatar(path: String): Single<User> {
        // Builds a multipart part named multipartMedia from a media file created from the local
        // path, then maps the response to the updated User.
        return userProfileApi.uploadAvatar(FilePartFactory.createFilePart("multipartMedia", MediaFileFactory.createMediaFile(path))).transform()
    }

    fun updateInfo(description: String): Observable<User> {
        return userProfileApi.updateInfo(UpdateInfoRequest(description)).transform()
    }

    /**
     * Возвращает количество жалоб
     */
    fun getBoardClaimsCount(): Single<Int?> {
        // Only claimsCount is kept from the response; the rest is dropped.
        return userProfileApi.getBoardClaimsCount().map {
            it.claimsCount
        }
    }

    /**
     * Список жалоб
     */
    fun getBoardClaims(boardId: Long, offset: Int): Single<ObservableTagList<CoinHolder>> {
        // offset is passed by name, and the trailing map { it } passes the transformed page
        // through unchanged.
        return userProfileApi.getTelbeRoOwners(boardId, offset = offset).transform().map { it }
    }

    /**
     * Отправить жалобу
     */
    fun claimUser(offenderUserId: Long, claimReason: ReportReason): Completable {
        // Only the reason's id goes into the claim body, next to the offender's id.
        return userProfileApi.claimUser(offenderUserId, ClaimRequest(claimReason.id))
    }

    private fun mapUserProperties(
        source: Single<UserPropertiesObj>,
        areNotificationsEnabled: Boolean,
        isSingleColumnFeedEnabled: Boolean,
        authorSubscriptionsCount: Int,
        tagSubscriptionsCount: Int
    ): Single<UserProperties> {
        // Each null field from the server becomes 0, 0.0, 0L or an empty list, so a response with
        // coins null and posts 5 gives coins 0.0 and posts 5; pushSettings is turned into a list
        // by intToBits.
        return source.map {
            UserProperties(
                cohortWeek = it.cohortWeek ?: 0,
                cohortYear = it.cohortYear ?: 0,
                coins = it.coins ?: 0.0,
                comments = it.comments ?: 0,
                id = it.userId ?: 0L,
                posts = it.posts ?: 0,
                pushSettings = it.pushSettings?.intToBits() ?: listOf(),
                rockets = it.rockets ?: 0,
                areNotificationsEnabled = areNotificationsEnabled,
                isSingleColumnFeedEnabled = isSingleColumnFeedEnabled,
                authorSubscriptionsCount = authorSubscriptionsCount,
                tagSubscriptionsCount = tagSubscriptionsCount
            )
        }
    }


    fun getTopics(): Single<List<Topic>> {
        return userProfileApi.getTopics().transform()
    }

    fun getSuggestedTags(): Single<List<Tag>> {
        // The transformed collection is copied into a List with toList before it is emitted.
        return userProfileApi.getSuggestedTags()
            .transform()
            .map { it.toList() }
    }
}
