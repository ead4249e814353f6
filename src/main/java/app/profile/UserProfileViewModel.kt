/*
 * Wraps the user profile repository for profile, social and board screens, adding side effects to
 * its results. Results that return the signed-in user are written to SelfProfileCache, and
 * successful actions record analytics and push change events through subjects and relays that
 * other screens observe. These side effects are attached with doOnSuccess, doOnNext or
 * doOnComplete, so they run only when the caller subscribes and the request succeeds. Paged lists
 * go through the CachedDataLoader helpers, and the self profile is read from storage first,
 * falling back to the network. Notification tip state is delegated to a NotificationTipManager
 * built from the injected storage.
 */
package app.profile

import analytics2.AnalyticsTracker
import app.analytics2.EntityType
import analyticsevents.AddComplaintEvent
import analyticsevents.BlockedUserEvent
import analyticsevents.JoinBoardEvent
import analyticsevents.SubscriptionBellEvent
import analyticsevents.SubscriptionProfileEvent
import analyticsevents.UnblockedUserEvent
import analyticsevents.UnjoinBoardEvent
import analyticsevents.UnsubscriptionBellEvent
import analyticsevents.UnsubscriptionProfileEvent
import blacklistevents.UserBlacklistStateChangedEvent
import app.cache3.CacheKeys
import app.cache3.RequestConfig
import moderation.ReportReason
import com.jakewharton.rxrelay2.PublishRelay
import connection.ConnectionProvider
import app.country.Country
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.tag.AdminsVoteResponse
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.tag.Topic
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.CommunityRules
import `is`.mdk.app.domain.user.Profile
import `is`.mdk.app.domain.user.ProfileBanner
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.domain.user.UserProperties
import app.wallet3.Wallet
import logging.Logger
import muteevents.UserMutedEvent
import app.notification.tip.NotificationTipManager
import app.notification.tip.NotificationTipStorage
import paging.ObservableTagList
import profileevents.ProfileChangedEvent
import profileevents.SubscriptionChangedEvent
import app.cache.place.SelfProfileCache
import app.cache.place.TopPlaceCache
import app.wallet3.CoinHolder
import app.explore.TopUsersInfoBundle
import app.rx.handleApiErrorsCompletable as recoverCompletable
import app.rx.handleApiErrors as recoverSingle
import app.cache.SimpleCacheFactory
import tagevents.TagEvent
import app.userinfo.UserTopInfo
import app.data.source.CachedDataLoader
import app.data.source.DataStrategy

/**
 * connectionQualityProvider goes only to the CachedDataLoader superclass, and
 * notificationTipShowTimeStorage is used only to build notificationTipHelper. Neither is kept as a
 * property.
 */
class UserProfileViewModel(
    connectionQualityProvider: ConnectionProvider,
    notificationTipShowTimeStorage: NotificationTipStorage,
    private val userProfileRepository: UserProfileRepository,
    private val userProfileStorage: SelfProfileCache,
    private val simpleCacheFactory: SimpleCacheFactory,
    private val simpleCacheInfoStorage: RequestConfig,
    private val userPreviousTopPlaceStorage: TopPlaceCache,
    private val analyticsService: AnalyticsTracker
) : CachedDataLoader(connectionQualityProvider) {

    /**
     * Every notification tip method below delegates to this single instance.
     */
    private val notificationTipHelper = NotificationTipManager(notificationTipShowTimeStorage)
    /**
     * A PublishSubject delivers only to observers subscribed at the time, so a screen that
     * subscribes after onNext misses the event. This class only ever calls onNext on it, never
     * onError or onComplete.
     */
    private val profileChangeHelper: PublishSubject<ProfileChangedEvent> = PublishSubject.create()
    private val subscriptionChangeHelper: PublishSubject<SubscriptionChangedEvent> = PublishSubject.create()
    /**
     * A relay has no terminal state, and the public streams wrap relays with hide(), so
     * subscribers cannot cast them back and push events.
     */
    private val userMuteStateChangedRelay: PublishRelay<UserMutedEvent> = PublishRelay.create()
    private val blacklistStateChangedRelay: PublishRelay<UserBlacklistStateChangedEvent> =
      PublishRelay.create()
    private val communitySubscriptionRelay: PublishRelay<TagEvent> = PublishRelay.create()
    val profileChangedStream: Observable<ProfileChangedEvent> =
      profileChangeHelper
    val subscriptionChangedStream: Observable<SubscriptionChangedEvent> =
      subscriptionChangeHelper
    val muteStateStream: Observable<UserMutedEvent> =
      userMuteStateChangedRelay.hide()
    val blacklistStateStream: Observable<UserBlacklistStateChangedEvent> =
      blacklistStateChangedRelay.hide()
    val communitySubscriptionStream: Observable<TagEvent> =
      communitySubscriptionRelay.hide()
    /**
     * Receives the fame value passed to setMinFameToPost once the server call completes.
     */
    private val followedTagsCountHelper: PublishSubject<Int> = PublishSubject.create()
    val followedTagsCountStream: Observable<Int> = followedTagsCountHelper
    /**
     * Receives the postLimit passed to setMaxPostPerDay once the server call completes.
     */
    private val moderatedBoardsCountHelper: PublishSubject<Int> = PublishSubject.create()
    val moderatedBoardsCountStream: Observable<Int> = moderatedBoardsCountHelper
    /**
     * Receives the coinLimit passed to setMinCoinsToPost once the server call completes.
     */
    private val limitHelper: PublishSubject<Float> = PublishSubject.create()
    val limitStream: Observable<Float> = limitHelper

    /**
     * The fetched user is stored before it reaches the subscriber, so a later getCacheSelfProfile
     * call reads it without a request. A failed fetch leaves storage unchanged.
     */
    private fun getSelfProfileRemote(): Single<User> {
        return userProfileRepository.getSelfProfile().doOnSuccess { user ->

            userProfileStorage.saveSelfProfile(user)
        }
    }

    /**
     * Clears three stores: the user-keyed simple cache, the stored self profile and the previous
     * top places read by getPreviousTopPlace.
     */
    fun clearSelfProfile() {
        clearSimpleCache()
        userProfileStorage.clear()
        userPreviousTopPlaceStorage.clear()
    }

    /**
     * Builds a cache instance for the CacheKeys.userKey config on each call and clears it.
     */
    private fun clearSimpleCache() {
        val simpleCache = simpleCacheFactory.create(
          simpleCacheInfoStorage.withConfig(CacheKeys.userKey)
        )
        simpleCache.clear()
    }

    /**
     * Local data is cleared only after the server completes the deletion. If the request fails,
     * the cached profile stays in place.
     */
    fun deleteAccount(): Completable {
        return userProfileRepository
          .deleteSelfProfile()
          .doOnComplete { clearSelfProfile() }
    }

    /**
     * With the default null, the event carries no user.
     */
    fun notifyProfileChanged(user: User? = null) {
        profileChangeHelper.onNext(ProfileChangedEvent(user))
    }

    /**
     * Each emitted user sets the analytics property "region" to the country title. Unlike
     * updateDescription, the returned user is not written to storage here.
     */
    fun setCountry(country: Country): Observable<User> {
        return userProfileRepository.setCountry(country).doOnNext {
            analyticsService.setUserProperty("region", country.title)
        }
    }

    fun updateAvatar(avatarPath: String): Single<User> {
        return userProfileRepository.uploadAvatar(avatarPath).doOnSuccess {
            userProfileStorage.saveSelfProfile(it)
        }
    }

    /**
     * The loader supplies the page number. Each page is requested from repository.getMutedUsers
     * for userId with the given pageSize.
     */
    fun observeUserFollowers(userId: Long, pageSize: Int): Observable<ObservableTagList<UserBrief>> {
        return hybridQueryWithSimpleCacheSingle { currentPage ->
            userProfileRepository.getMutedUsers(currentPage, userId, pageSize)
        }
    }

    /**
     * Each page comes from repository.getBlockedUsers, with the loader-supplied page, userId and
     * pageSize.
     */
    fun observeUserFollowing(userId: Long, pageSize: Int): Observable<ObservableTagList<UserBrief>> {
        return hybridQueryWithSimpleCacheSingle { currentPage ->
            userProfileRepository.getBlockedUsers(currentPage, userId, pageSize)
        }
    }

    fun observeUserSubscribers(userId: Long, pageSize: Int): Observable<ObservableTagList<UserBrief>> {
        return hybridQueryWithSimpleCacheSingle { currentPage ->
            userProfileRepository.getFollowers(currentPage, userId, pageSize)
        }
    }

    /**
     * The loader's lambda argument is not used, so each request is built from the offset given
     * when this method is called.
     */
    fun observeBlockedAccounts(offset: Int): Observable<ObservableTagList<UserBrief>> {
        return hybridQueryWithSimpleCacheSingle {
            userProfileRepository.getBlockedAccounts(offset)
        }
    }

    fun observeObviRel(offset: Int): Observable<ObservableTagList<UserBrief>> {
        return hybridQueryWithSimpleCacheSingle {
            userProfileRepository.getObviRel(offset)
        }
    }

    fun observeOwnedBoards(offset: Int): Observable<ObservableTagList<Tag>> {
        return hybridQueryWithSimpleCacheSingle {
            userProfileRepository.getFollowedTagsOfUser(offset)
        }
    }

    /**
     * The loader-supplied argument is passed through as getUserById's first parameter, with userId
     * as the second.
     */
    fun observeUser(userId: Long): Observable<User> {
        return hybridQueryWithSimpleCacheSingle {
            userProfileRepository.getUserById(it, userId)
        }
    }

    /**
     * Uses the CACHE strategy, with getCacheSelfProfile as the cached source and
     * getSelfProfileRemote as the remote one. A remote result is also saved to storage.
     */
    fun observeSelfProfile(): Observable<User> {
        return hybridQuery(DataStrategy.CACHE, getCacheSelfProfile()) { getSelfProfileRemote() }
    }

    /**
     * The repository's pair of lists is passed through as an Observable, with no caching.
     */
    fun observeCommunityManagers(communityId: Long): Observable<Pair<List<UserBrief>, List<UserBrief>>> {
        return userProfileRepository.getCommunityModerators(communityId).toObservable()
    }

    /**
     * Each emitted user replaces the stored self profile.
     */
    fun updateDescription(description: String): Observable<User> {
        return userProfileRepository.updateInfo(description).doOnNext {
            userProfileStorage.saveSelfProfile(it)
        }
    }

    fun fetchUserPreferences(): Single<Profile> {
        return userProfileRepository.getProfile()
    }

    fun getBanner(): Single<ProfileBanner> {
        return userProfileRepository.getBanner()
    }

    fun fetchUserByName(name: String): Single<User> {
        return userProfileRepository.getUserByName(name)
    }

    fun fetchUserProperties(
      user: User,
      joinStatus: Boolean,
      subscribeStatus: Boolean
    ): Single<UserProperties> {
        // при любой ошибке отдаём свойства по умолчанию
        return userProfileRepository.getUserProperties(
          user,
          joinStatus,
          subscribeStatus
        ).onErrorResumeNext { Single.just(UserProperties()) }
    }

    /**
     * Uses the same repository call as fetchUserTop, exposed as an Observable instead of a Single.
     */
    fun getUserTop(): Observable<TopUsersInfoBundle> {
        return userProfileRepository.getUserTop().toObservable()
    }

    /**
     * Completes when validateNickname does. Errors pass through the app's API error handler,
     * recoverCompletable.
     */
    fun checkNicknameAvailable(nickname: String): Completable {
        return recoverCompletable(userProfileRepository.validateNickname(nickname))
    }

    /**
     * Calls repository.proposeSelf, wrapped in the recoverSingle error handler.
     */
    fun fetchFollowStatus(userId: Long): Single<Unit> {
        return recoverSingle(userProfileRepository.proposeSelf(userId))
    }

    /**
     * The enabled value is stored as the manager's was-big-tip-shown flag, and
     * wasNotificationTipShown reads it back.
     */
    fun setNotificationTipEnabled(enabled: Boolean) {
        notificationTipHelper.setWasBigTipShown(enabled)
    }

    /**
     * The Boolean url flag and the optional code are forwarded unchanged. The resulting user
     * replaces the stored self profile.
     */
    fun updateSocialNetwork(
        url: Boolean,
        socialType: SocialNetwork,
        code: String? = null
    ): Single<User> {
        return userProfileRepository.setSocialNetworkAdding(url, socialType, code).doOnSuccess {
            userProfileStorage.saveSelfProfile(it)
        }
    }

    fun cacheSelfProfile(body: User) {
        userProfileStorage.saveSelfProfile(body)
    }

    /**
     * The repository call is returned as is, with no error handler, analytics or event.
     */
    fun moderateUser(userId: Long, moderationType: BlockRemoveType): Completable {
        return userProfileRepository
          .blockUser(userId, moderationType)
    }

    /**
     * The complaint is tracked as a USER entity with its reason, only if the repository call
     * completes. Tracking runs inside the error-handled Completable, before the caller's own
     * completion.
     */
    fun claimUser(userId: Long, claimReason: ReportReason): Completable {
        return recoverCompletable(
          userProfileRepository.claimUser(userId, claimReason).doOnComplete {
              analyticsService.track(AddComplaintEvent(userId, EntityType.USER, claimReason))
          }
        )
    }

    fun fetchCommunityStats(): Single<Wallet> {
        return userProfileRepository.getWallet()
    }

    /**
     * After success, fame is emitted on followedTagsCountStream, not a count fetched from the
     * server.
     */
    fun setMinFameToPost(boardId: Long, fame: Int): Completable {
        return recoverCompletable(userProfileRepository.proposeBoardFameLimit(boardId, fame).doOnComplete {
            followedTagsCountHelper.onNext(fame)
        })
    }

    fun clearNotificationTipState() {
        notificationTipHelper.clearTipState()
    }

    /**
     * Delegates to snoozeBigTip. isNotificationTipShown reports isBigTipDue, and
     * dismissNotificationTip and shouldShowNotificationTip use the small-tip pair.
     */
    fun markNotificationTipShown() {
        notificationTipHelper.snoozeBigTip()
    }

    fun dismissNotificationTip() {
        notificationTipHelper.snoozeSmallTip()
    }

    fun shouldShowNotificationTip(): Boolean {
        return notificationTipHelper.isSmallTipDue()
    }

    fun isNotificationTipShown(): Boolean {
        return notificationTipHelper.isBigTipDue()
    }

    fun wasNotificationTipShown(): Boolean {
        return notificationTipHelper.wasBigTipShown()
    }

    /**
     * Returns repository.getSuggestedTags.
     */
    fun fetchFollowedTags(): Single<List<Tag>> {
        return userProfileRepository.getSuggestedTags()
    }

    fun fetchCommunityRules(userId: Long): Single<CommunityRules> {
        return userProfileRepository.getCommunityRules(userId)
    }

    // при ошибке чтения или пустом профиле в хранилище профиль берётся с сервера, если needSelfProfile
    fun getCacheSelfProfile(needSelfProfile: Boolean = true): Single<User> {
        // fromCallable defers the storage read until subscription and turns a thrown exception
        // into an error signal. In RxJava 2 a null result is also signalled as an error.
        return Single.fromCallable {
            userProfileStorage.getSelfProfile()
        }
          .onErrorResumeNext { throwable: Throwable ->
              Logger.error("Пользовательский профиль в хранилище невалиден")
              // Example: corrupt storage with needSelfProfile false yields User(), and the flatMap
              // below passes it on unchanged because the flag is false.
              if (needSelfProfile) {
                  getSelfProfileRemote()
              } else {
                  Single.just(
                    User()
                  )
              }
          }
          .flatMap { user ->
              if (user.isEmpty && needSelfProfile) {
                  // A user fetched remotely in the error branch also reaches this check, so an
                  // empty remote user with needSelfProfile true triggers a second request.
                  getSelfProfileRemote()
              } else {
                  Single.just(user)
              }
          }
    }

    /**
     * Always hits the network, never the cache, and it saves the fetched profile as a side effect.
     */
    fun fetchFollowedTagsCount(): Single<Int> {
        return getSelfProfileRemote()
          .map { it.followedTagsCount }
    }

    fun fetchOwnedAndModeratedTags(
      ownerId: Long,
      offset: Int,
      count: Int
    ): Single<Pair<ObservableTagList<Tag>, ObservableTagList<Tag>>> {
        // zipWith subscribes to both requests and waits for both. If either fails, the whole pair
        // fails, and no partial result is returned.
        return userProfileRepository.getOwnedTags(ownerId, offset, count)
          .zipWith(userProfileRepository.getModeratedTags(ownerId, offset, count))
          .map { responses ->
              val ownedTagsPage = responses.first.transform()
              val moderatedTagsPage = responses.second.transform()
              ownedTagsPage to moderatedTagsPage
          }
    }

    /**
     * Calls repository.removeSelf, wrapped in the recoverSingle error handler.
     */
    fun fetchFollowersStatus(userId: Long): Single<Unit> {
        return recoverSingle(userProfileRepository.removeSelf(userId))
    }

    fun fetchCommunityBlockStatus(userId: Long, boardId: Long): Single<Unit> {
        return recoverSingle(userProfileRepository.removeUser(userId, boardId))
    }

    fun revokeUser(userId: Long, boardId: Long): Completable {
        return recoverCompletable(userProfileRepository.resolveClaim(userId, boardId))
    }

    /**
     * Returns repository.getBoardClaimsCount, which may yield null.
     */
    fun fetchOwnedTagsCountTotal(): Single<Int?> {
        return userProfileRepository.getBoardClaimsCount()
    }

    private fun countModeratedTags(userId: Long): Single<Int> {
        return userProfileRepository.getModeratedTagsCount(userId)
    }

    /**
     * Example: 3 owned and 2 moderated gives 5. Both counts must load, or the Single fails.
     */
    fun fetchBoardsCount(ownerId: Long): Single<Int> {
        return countOwnedTags(ownerId).zipWith(countModeratedTags(ownerId))
          .map { counts -> counts.first + counts.second }
    }

    fun fetchAdminsVote(ownerId: Long): Single<AdminsVoteResponse> {
        return userProfileRepository.getAdminsVote(ownerId)
    }

    fun fetchTopics(): Single<List<Topic>> {
        return userProfileRepository.getTopics()
    }

    fun fetchUserCommunities(userId: Long, page: Int): Single<ObservableTagList<CoinHolder>> {
        return userProfileRepository.getBoardClaims(userId, page)
    }

    /**
     * After the server mutes the user, a BlockedUserEvent is tracked and muteStateStream emits
     * isMuted true.
     */
    fun muteUser(userId: Long): Completable {
        return userProfileRepository
          .muteUserById(userId)
          .doOnComplete {
              analyticsService.track(BlockedUserEvent(userId))
              emitMuteState(true)
          }
    }

    fun unmuteUser(userId: Long): Completable {
        return userProfileRepository
          .unmuteUserById(userId)
          .doOnComplete {
              analyticsService.track(UnblockedUserEvent(userId))
              emitMuteState(false)
          }
    }

    /**
     * The first UserMutedEvent argument is always false here. Only isMuted varies.
     */
    private fun emitMuteState(isMuted: Boolean) {
        userMuteStateChangedRelay.accept(UserMutedEvent(false, isMuted = isMuted))
    }

    /**
     * Calls repository.muteBoard for boardId.
     */
    fun unlikeSelf(boardId: Long): Completable {
        return userProfileRepository
          .muteBoard(boardId)
    }

    /**
     * Calls repository.removeBoardFromFavorite, while fetchUserDetails calls addBoardToFavorite.
     */
    fun fetchUserRelation(innerId: Long): Single<Unit> {
        return recoverSingle(userProfileRepository.removeBoardFromFavorite(innerId))
    }

    fun fetchUserTags(
      userId: Long,
      startIndex: Int,
      increment: Int
    ): Single<ObservableTagList<Tag>> {
        return userProfileRepository.getFollowedTagsPage(userId, startIndex, increment)
    }

    fun fetchUserTop(): Single<TopUsersInfoBundle> {
        return userProfileRepository.getUserTop()
    }

    fun fetchUserDetails(id: Long): Single<Unit> {
        return recoverSingle(userProfileRepository.addBoardToFavorite(id))
    }

    /**
     * A synchronous read from TopPlaceCache on the calling thread. clearSelfProfile empties this
     * store.
     */
    fun getPreviousTopPlace(userId: Long): UserTopInfo {
        return userPreviousTopPlaceStorage.findById(userId)
    }

    /**
     * isFollow is the current state: false subscribes and true unsubscribes. Example: isFollow
     * true runs unsubscribeFromUserById and tracks UnsubscriptionProfileEvent. Then, because the
     * inner doOnComplete runs first, a ProfileChangedEvent with no user and a
     * SubscriptionChangedEvent(userId) are emitted.
     */
    fun setFollowed(userId: Long, isFollow: Boolean): Completable {
        val updateOperation = if (!isFollow) {
            subscribeToUser(userId)
        } else unfollowUser(userId)
        return updateOperation.doOnComplete {
            profileChangeHelper.onNext(ProfileChangedEvent())
            subscriptionChangeHelper.onNext(SubscriptionChangedEvent(userId))
        }
    }

    private fun subscribeToUser(userId: Long): Completable {
        return userProfileRepository
          .subscribeToUserById(userId)
          .doOnComplete {
              analyticsService.track(SubscriptionProfileEvent(userId))
          }
    }

    private fun unfollowUser(userId: Long): Completable {
        return userProfileRepository
          .unsubscribeFromUserById(userId)
          .doOnComplete { analyticsService.track(UnsubscriptionProfileEvent(userId)) }
    }

    /**
     * Works like setFollowed but for post notifications. isFollowPosts false subscribes, and true
     * unsubscribes.
     */
    fun setFollowedPosts(userId: Long, isFollowPosts: Boolean): Completable {
        val toggleOperation = if (!isFollowPosts) {
            subscribeToUserPosts(userId)
        } else unfollowPosts(userId)
        return toggleOperation.doOnComplete {
            profileChangeHelper.onNext(ProfileChangedEvent())
            subscriptionChangeHelper.onNext(SubscriptionChangedEvent(userId))
        }
    }

    private fun subscribeToUserPosts(userId: Long): Completable {
        return userProfileRepository.subscribeToUserPosts(userId)
          .doOnComplete {
              analyticsService.track(SubscriptionBellEvent(userId))
          }
    }

    private fun unfollowPosts(userId: Long): Completable {
        return userProfileRepository.unsubscribeFromUserPosts(userId)
          .doOnComplete {
              analyticsService.track(UnsubscriptionBellEvent(userId))
          }
    }

    /**
     * Forwards enabled to setCommunityPostsSubscription for targetId, wrapped in recoverSingle.
     */
    fun subscribeToNotifications(targetId: Long, enabled: Boolean): Single<Unit> {
        return recoverSingle(userProfileRepository.setCommunityPostsSubscription(targetId, enabled))
    }

    private fun countOwnedTags(ownerId: Long): Single<Int> {
        return userProfileRepository.getOwnedTagsCount(ownerId)
    }

    /**
     * After the server accepts it, postLimit is emitted on moderatedBoardsCountStream.
     */
    fun setMaxPostPerDay(boardId: Long, postLimit: Int): Completable {
        return recoverCompletable(
          userProfileRepository.proposeBoardPostsLimit(boardId, postLimit).doOnComplete {
              moderatedBoardsCountHelper.onNext(postLimit)
          }
        )
    }

    fun unblacklistUser(userId: Long): Completable {
        return userProfileRepository.removeFromBlacklist(userId).doOnComplete { emitBlacklistState(false) }
    }

    fun blacklistUser(userId: Long): Completable {
        return userProfileRepository.addToBlacklist(userId).doOnComplete { emitBlacklistState(true) }
    }

    /**
     * The second event argument is always false. Only isBlacklisted varies.
     */
    private fun emitBlacklistState(isBlacklisted: Boolean) {
        blacklistStateChangedRelay.accept(UserBlacklistStateChangedEvent(isBlacklisted, false))
    }

    /**
     * flag true subscribes to the community and false unsubscribes. After the server call, the
     * self profile is refetched straight from the repository, not saved to storage, to set the
     * "boards" property. The event fires only if both calls complete, so a failed profile fetch
     * suppresses it even after a successful subscription change.
     */
    fun followUserBoards(
      communityId: Long,
      url: String,
      source: EntrySource,
      flag: Boolean
    ): Completable {
        return recoverCompletable(
          userProfileRepository.setCommunitySubscription(communityId, flag).andThen(
            userProfileRepository.getSelfProfile().doOnSuccess { user ->
                analyticsService.setUserProperty("boards", user.followedTagsCount.toString())
            }.ignoreElement()
          ).doOnComplete { emitCommunitySubscription(communityId, url, source, flag) }
        )
    }

    private fun emitCommunitySubscription(
      communityId: Long,
      url: String,
      source: EntrySource,
      isSubscribed: Boolean
    ) {
        // The order differs by branch: on subscribe, the relay event precedes the analytics event,
        // and on unsubscribe, the analytics event comes first.
        if (isSubscribed) {
            communitySubscriptionRelay.accept(TagEvent.Subscribed.Community(communityId))
            analyticsService.track(JoinBoardEvent(url, source))
        } else {
            analyticsService.track(UnjoinBoardEvent(url, source))
            communitySubscriptionRelay.accept(TagEvent.Unsubscribed.Community(communityId))
        }
    }

    fun fetchCommunityStatus(userId: Long, boardId: Long): Single<Unit> {
        return recoverSingle(userProfileRepository.proposeUser(userId, boardId))
    }

    fun unmuteBoard(boardId: Long): Completable {
        return userProfileRepository.unmuteBoard(boardId)
    }

    /**
     * After the server accepts it, the Float coinLimit is emitted on limitStream.
     */
    fun setMinCoinsToPost(boardId: Long, coinLimit: Float): Completable {
        return recoverCompletable(
          userProfileRepository.proposeBoardCoinLimit(boardId, coinLimit).doOnComplete {
              limitHelper.onNext(coinLimit)
          }
        )
    }
}
