/*
 * Sits between feed screens and PostRepository: it runs post actions and feed loads, then
 * announces their effects on PublishRelays that screens subscribe to through the Observable
 * getters. Feed loads go through the inherited hybridQueryWithSimpleCache helpers, get media URLs
 * from PostMediaProcessor, and are merged into feedCaches keyed by FeedQuery.FeedSource, after
 * which that source is pushed on feedTypeRelay. Persistent settings such as tutorial flags, page
 * size, layout mode and per-screen feed type and period are read and written through
 * FeedPreferences and TutorialStorage. Analytics events are tracked only after the matching server
 * call succeeds or completes.
 */
package app.post3

import app.feed.model.FeedQuery
import app.feed.model.FeedType
import `in`.MediaItem
import `in`.MediaType
import app.data.source.CachedDataLoader
import app.post.Post
import app.post.PostPermission
import app.post.PostRate
import app.post.PostStatus
import app.post.PostType
import app.profile.UserProfileViewModel
import app.reaction.RateAction
import app.reaction.Vote
import app.imageurl.ImageUrlBuilder
import app.feed.prefs.FeedPreferences
import analytics2.AnalyticsTracker
import analyticsevents.AddComplaintEvent
import analyticsevents.AddRateEvent
import analyticsevents.AddToFavsEvent
import app.analytics2.EntityType
import app.rx.handleApiErrors
import app.rx.handleApiErrorsCompletable
import app.feed6.FeedBundle
import app.feed6.GetPostBundle
import app.media3.PostMediaProcessor
import app.postevents.FeedLayoutTypeChangedEvent
import app.postevents.IPostChangedEvent
import app.postevents.PostChangeType
import app.postevents.PostChangedEvent
import app.postevents.PostPositionChangedEvent
import app.postevents.PostRateChangedEvent
import app.postevents.RocketVotedEvent
import app.userevents.ClaimSentEvent
import app.userevents.MutePerformedEvent
import connection.ConnectionProvider
import muteevents.UserMutedEvent
import favorite.FavoriteInfo
import moderation.ReportReason
import onboarding2.TaskStatus
import onboarding2.TutorialType
import onboarding2.TutorialStorage
import deletion.DeletionCauses
import paging.ObservableTagList
import com.jakewharton.rxrelay2.PublishRelay
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.UserPostType
import `is`.mdk.app.domain.user.UserBrief
import java.util.Date

class PostFeedPresenter(connectionProvider: ConnectionProvider, private val postRepository: PostRepository, private val feedStorage: FeedPreferences, private val tutorialStorage: TutorialStorage, private val userProfileInteractor: UserProfileViewModel, private val analyticsService: AnalyticsTracker, private val postUrlGenerator: PostMediaProcessor, private val uploadedUrlGenerator: ImageUrlBuilder) : CachedDataLoader(connectionProvider) {
    /**
     * The keys are fixed here. A FeedQuery.FeedSource missing from this map is never cached, because
     * merges use safe calls.
     */
    private var feedCaches: HashMap<FeedQuery.FeedSource, ObservableTagList<Post>> = hashMapOf(FeedQuery.FeedSource.POPULAR_HOT to ObservableTagList.empty(), FeedQuery.FeedSource.POPULAR_NEW to ObservableTagList.empty(), FeedQuery.FeedSource.POPULAR_TOP to ObservableTagList.empty(), FeedQuery.FeedSource.HOME_NEW to ObservableTagList.empty(), FeedQuery.FeedSource.HOME_HOT to ObservableTagList.empty(), FeedQuery.FeedSource.HOME_TOP to ObservableTagList.empty(), FeedQuery.FeedSource.SEARCH to ObservableTagList.empty(), FeedQuery.FeedSource.MY_PROFILE_FAVS to ObservableTagList.empty(), FeedQuery.FeedSource.OTHER_PROFILE_FAVS to ObservableTagList.empty(), FeedQuery.FeedSource.MY_POSTS_HOT to ObservableTagList.empty(), FeedQuery.FeedSource.MY_POSTS_NEW to ObservableTagList.empty(), FeedQuery.FeedSource.MY_POSTS_TOP to ObservableTagList.empty(), FeedQuery.FeedSource.OTHER_PROFILE_HOT to ObservableTagList.empty(), FeedQuery.FeedSource.OTHER_PROFILE_NEW to ObservableTagList.empty(), FeedQuery.FeedSource.OTHER_PROFILE_TOP to ObservableTagList.empty(), FeedQuery.FeedSource.ROCKET_POSTS to ObservableTagList.empty(), FeedQuery.FeedSource.COMMUNITY_TOP to ObservableTagList.empty(), FeedQuery.FeedSource.COMMUNITY_HOT to ObservableTagList.empty(), FeedQuery.FeedSource.COMMUNITY_NEW to ObservableTagList.empty(), FeedQuery.FeedSource.CATEGORY_POSTS to ObservableTagList.empty(), FeedQuery.FeedSource.COMPLAINTS to ObservableTagList.empty(), FeedQuery.FeedSource.INTERESTING to ObservableTagList.empty())
    /**
     * PublishRelay never replays, so a subscriber only sees post changes emitted after it
     * subscribes. A relay also never terminates, so one stream serves every post action for the
     * presenter's lifetime.
     */
    private val postChangedRelay: PublishRelay<IPostChangedEvent> = PublishRelay.create()
    /**
     * Fires once per updateFeedCache call with the source whose cache was just merged.
     */
    private val feedTypeRelay: PublishRelay<FeedQuery.FeedSource> = PublishRelay.create()
    private val layoutTypeRelay: PublishRelay<FeedLayoutTypeChangedEvent> = PublishRelay.create()
    private val muteEventRelay: PublishRelay<MutePerformedEvent> = PublishRelay.create()
    private val claimSentRelay: PublishRelay<ClaimSentEvent> = PublishRelay.create()
    private val postPositionChangedRelay: PublishRelay<PostPositionChangedEvent> = PublishRelay.create()
    /**
     * Written from outside through getNetworkStateRelay and read back through networkState; both
     * are this same relay.
     */
    private val networkStateRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val postPositionChanges: io.reactivex.Observable<PostPositionChangedEvent>
    fun getPostPositionChanges(): io.reactivex.Observable<PostPositionChangedEvent> {
        return postPositionChanges
    }

    private val postChanges: io.reactivex.Observable<IPostChangedEvent>
    fun getPostChanges(): io.reactivex.Observable<IPostChangedEvent> {
        return postChanges
    }

    private val feedTypeChanges: io.reactivex.Observable<FeedQuery.FeedSource>
    fun getFeedTypeChanges(): io.reactivex.Observable<FeedQuery.FeedSource> {
        return feedTypeChanges
    }

    private val layoutTypeChanges: io.reactivex.Observable<FeedLayoutTypeChangedEvent>
    fun getLayoutTypeChanges(): io.reactivex.Observable<FeedLayoutTypeChangedEvent> {
        return layoutTypeChanges
    }

    val muteEvents: io.reactivex.Observable<MutePerformedEvent>
    val claimSentEvents: io.reactivex.Observable<ClaimSentEvent>
    private val networkState: io.reactivex.Observable<Boolean>
    /**
     * Hands out the relay itself rather than an Observable, so callers can push connectivity
     * values that getNetworkState subscribers then receive.
     */
    fun getNetworkStateRelay(): PublishRelay<Boolean> {
        return networkStateRelay
    }

    /**
     * The stored id round-trips with markSwipeTutorialSeen, which writes value.id under the same
     * TutorialType.SWIPE key.
     */
    fun getSwipeTutorialState(): TaskStatus {
        return TaskStatus.fromId(tutorialStorage.getShownStatus(TutorialType.SWIPE))
    }

    fun markSwipeTutorialSeen(value: TaskStatus) {
        tutorialStorage.setShownStatus(TutorialType.SWIPE, value.id)
    }

    /**
     * Sets the NEW_POST_DRAG flag that isNewPostDragShown reads.
     */
    fun markNewPostDragShown(show: Boolean) {
        tutorialStorage.markShown(TutorialType.NEW_POST_DRAG)
    }

    fun isNewPostDragShown(): Boolean {
        return tutorialStorage.isShown(TutorialType.NEW_POST_DRAG)
    }

    /**
     * NEW_POST_ID (-1) selects creation; any other id edits that post. Only creation emits an ADD
     * change event, and it does so before the profile refresh, because the doOnSuccess calls run
     * in the order they are chained.
     */
    fun createPost(postId: Long, title: String, publicationType: PostStatus, mediaItems: List<MediaItem>, tags: List<Tag>, parentId: Long?, newPostType: PostType, key: String): io.reactivex.Single<Post> {
        val postSingle: io.reactivex.Single<Post>
        postSingle = if (postId != NEW_POST_ID) {
            postRepository.editPost(postId, title, publicationType, mediaItems, tags, parentId, newPostType, key)
        } else {
            postRepository.createPost(title, publicationType, mediaItems, tags, parentId, newPostType, key).doOnSuccess { post -> emitPostAdded(post.id) }
        }
        // Both the create and the edit path refresh the user profile, and only on success; an
        // error skips both side effects.
        return postSingle
                .doOnSuccess { post -> updateUserProfile() }
    }

    fun awardPost(postId: Long): io.reactivex.Completable {
        return handleApiErrorsCompletable(postRepository.awardPost(postId))
    }

    /**
     * Delegates to the repository's hide call and emits no change event.
     */
    fun dismissPost(localId: Long): io.reactivex.Completable {
        return postRepository.hidePost(localId)
    }

    /**
     * On completion a DELETE event goes out first and the profile refresh follows; on error
     * neither happens.
     */
    fun deletePost(id: Long): io.reactivex.Completable {
        return postRepository.deletePost(id)
                .doOnComplete {
                    emitPostDeleted(id)
                    updateUserProfile()
                }
    }

    /**
     * The ban request is subscribed only after the removal Single emits, so a failed removal never
     * bans the author.
     */
    fun removePostAndRefetch(communityId: Long, authorId: Long, postId: Long, reason: Long?): io.reactivex.Single<Unit> {
        return handleApiErrors(handleApiErrors(postRepository.removePostFromCommunity(postId, communityId, reason))
                .flatMap { o -> postRepository.banUserInCommunity(communityId, authorId) })
    }

    /**
     * Each rate emitted by the repository becomes a PostRateChangedEvent, but the analytics event
     * is sent once, on completion, so an erroring stream records no analytics.
     */
    fun ratePostFeed(rateType: Vote, postId: Long, postType: Int?): io.reactivex.Observable<PostRate> {
        return postRepository.ratePost(rateType, postId)
                .doOnNext { rate -> emitPostRated(postId, rate, postType) }
                .doOnComplete { sendRateAnalytics(rateType) }
    }

    /**
     * On success the rocket vote is announced and tracked; the returned Int is passed on to the
     * caller unchanged.
     */
    fun voteRocket(postId: Long, postType: Int? = null): io.reactivex.Single<Int> {
        return postRepository.voteRocketPost(postId)
                .doOnSuccess { newRocketRate -> onRocketVoted(postId, postType, newRocketRate) }
    }

    private fun onRocketVoted(postId: Long, postType: Int?, newRocketRate: Int) {
        emitRocketVoted(postId, postType)
        analyticsService.track(AddRateEvent(RateAction.ROCKET, EntityType.POST))
    }

    /**
     * The Completable is converted to Single<Unit> so it fits handleApiErrors.
     */
    fun pinPostFeed(postId: Long, isPinned: Boolean): io.reactivex.Single<Unit> {
        return handleApiErrors(postRepository.pinPost(postId, isPinned)
                .toSingleDefault(Unit))
    }

    fun unpinPost(postId: Long): io.reactivex.Single<Unit> {
        return handleApiErrors(postRepository.unpinPost(postId)
                .toSingleDefault(Unit))
    }

    /**
     * Calls markPostsSeen with the ids and returns its Completable as is.
     */
    fun getBlockedPostIds(postIds: List<Long>): io.reactivex.Completable {
        return postRepository.markPostsSeen(postIds)
    }

    /**
     * Emits DELETE_MODERATE, not DELETE, so subscribers can tell moderation removals from author
     * deletions.
     */
    fun blockPost(id: Long, moderationType: BlockRemoveType): io.reactivex.Completable {
        return postRepository.blockPost(id, moderationType)
                .doOnComplete { emitPostModerateDeleted(id) }
    }

    /**
     * dirtyFix is both sent to toggleFavorite and published as the new favorite state, so the
     * event reflects the requested state, not fields of the returned FavoriteInfo. AddToFavsEvent
     * is tracked only when dirtyFix is true.
     */
    fun setPostFavorite(id: Long, dirtyFix: Boolean): io.reactivex.Single<FavoriteInfo> {
        return postRepository.toggleFavorite(id, dirtyFix)
                .doOnSuccess { info ->
                    setRecordFavorite(id, dirtyFix)
                    if (dirtyFix) {
                        analyticsService.track(AddToFavsEvent(id))
                    }
                }
    }

    /**
     * Calls sendPostPushToTagFollowers with the two ids and wraps the result in handleApiErrors.
     */
    fun removeFavoriteFromPost(postId: Long, favoriteId: Long): io.reactivex.Single<Unit> {
        return handleApiErrors(postRepository.sendPostPushToTagFollowers(postId, favoriteId))
    }

    fun saveFeedPageSize(size: Int) {
        feedStorage.setPostCreationAmount(size)
    }

    fun getFeedPageSize(): Int {
        return feedStorage.getPostCreationAmount()
    }

    /**
     * Answers CAN_SEND_POST at once, with no repository call.
     */
    fun checkSendAbility(): io.reactivex.Single<PostPermission> {
        return io.reactivex.Single.just(PostPermission.CAN_SEND_POST)
    }

    /**
     * Items of type ANIMATED_MEDIA get their sourceUrl rebuilt; every other type passes through
     * untouched.
     */
    fun applyPostUrlsFor(url: String, show: Boolean): io.reactivex.Single<MediaItem> {
        return postRepository.makeUrlPreview(url, show)
                .map { uploadedMediaItem -> applyUploadedUrlIfAnimated(uploadedMediaItem) }
    }

    private fun applyUploadedUrlIfAnimated(uploadedMediaItem: MediaItem): MediaItem {
        return if (uploadedMediaItem.type === MediaType.ANIMATED_MEDIA) applyUploadedUrl(uploadedMediaItem) else uploadedMediaItem
    }

    /**
     * Rebuilds the URL from the source URL, the flag true and the item's width and height, then
     * copies the item with only sourceUrl replaced.
     */
    private fun applyUploadedUrl(uploadedMediaItem: MediaItem): MediaItem {
        val uploadedPostUrl = uploadedUrlGenerator.buildUrl(uploadedMediaItem.sourceUrl, true, uploadedMediaItem.width, uploadedMediaItem.height)
        return uploadedMediaItem.copy(sourceUrl = uploadedPostUrl)
    }

    fun getNetworkState(): io.reactivex.Observable<Boolean> {
        return networkState
    }

    /**
     * Reads the profile view model's stream on every access instead of caching it.
     */
    val muteEventsStream: io.reactivex.Observable<UserMutedEvent>
        get() = userProfileInteractor.muteStateStream

    /**
     * Uses the timestamp loadFeed writes for non-favorites feeds. A stored 0 means none was
     * recorded and gives false. Minutes come from integer division: 31 minutes ago gives 31 > 30,
     * true; exactly 30 minutes gives false.
     */
    fun isPostCooldown(): Boolean {
        val lastPostTime = feedStorage.getFeedUpdateTime()
        val millis = Date().time
        val diff = millis - lastPostTime
        return lastPostTime != 0L && diff / (1000 * 60) > COOLDOWN_MINUTES
    }

    /**
     * Whole minutes since the last recorded load must exceed FEED_UPDATE_MINUTES. 15 minutes ago
     * gives 900000 / 60000 = 15, expired; 10 minutes 59 seconds truncates to 10, not expired.
     */
    fun isFeedExpired(): Boolean {
        val updateTime = feedStorage.getLastFeedUpdateDate()
        val millis = Date().time
        val diff = millis - updateTime.getTime()
        return diff / (1000 * 60) > FEED_UPDATE_MINUTES
    }

    fun fetchPostDetails(postId: Long): io.reactivex.Single<DeletionCauses> {
        return postRepository.getDeletionCauses(postId)
    }

    /**
     * The complaint is tracked in analytics inside the wrapped Completable, so it is recorded only
     * when the claim completes.
     */
    fun claimPost(post: Long, claimReason: ReportReason): io.reactivex.Completable {
        return handleApiErrorsCompletable(postRepository.claimPost(post, claimReason)
                .doOnComplete {
                    analyticsService.track(AddComplaintEvent(post, EntityType.POST, claimReason))
                })
    }

    fun emitClaimSent(event: ClaimSentEvent) {
        claimSentRelay.accept(event)
    }

    private fun updateUserProfile() {
        userProfileInteractor.notifyProfileChanged()
    }

    /**
     * A source with no entry in feedCaches returns without doing anything.
     */
    fun clearFeedCache(feedType: FeedQuery.FeedSource) {
        val cache = feedCaches[feedType] ?: return
        cache.clear()
    }

    /**
     * Only resets the sort switch time in FeedPreferences; feedCaches entries are not touched
     * here.
     */
    fun clearAllCaches() {
        feedStorage.resetSortSwitchTime()
    }

    /**
     * Types in POST_FEED_TYPES take the favorites/rocket path, which neither writes the update
     * timestamps nor reads show, pageType, dirtyFix or postId. Every other type first stamps both
     * the last-update date and the update time that isFeedExpired and isPostCooldown read.
     */
    fun loadFeed(feedContent: FeedQuery, show: Boolean, page: Int, pageType: Int? = null, dirtyFix: Boolean = true, postId: Int? = null): io.reactivex.Observable<FeedBundle> {
        return if (POST_FEED_TYPES.contains(feedContent.type)) {
            loadFavoritesFeed(feedContent, page)
        } else {
            feedStorage.setLastFeedUpdateDate(Date())
            feedStorage.setFeedUpdateTime(Date().getTime())
            queryFeedWithCache(feedContent, show, page, pageType, dirtyFix, postId)
        }
    }

    /**
     * Each emitted bundle is merged into the COMPLAINTS cache before reaching the subscriber.
     */
    fun loadModerationQueue(): io.reactivex.Observable<FeedBundle> {
        return postRepository.getModeratingFeed().doOnNext { bundle ->
            updateFeedCache(FeedQuery.FeedSource.COMPLAINTS, bundle.posts, bundle.pinnedPosts)
        }
    }

    fun loadUserModerationQueue(page: Long): io.reactivex.Observable<FeedBundle> {
        // Same as loadModerationQueue but for the given page; it also merges into COMPLAINTS.
        return postRepository.getModeratingFeedFor(page).doOnNext { bundle -> updateFeedCache(FeedQuery.FeedSource.COMPLAINTS, bundle.posts, bundle.pinnedPosts) }
    }

    /**
     * Returns the live map itself, so changes made by a caller alter the presenter's caches
     * directly.
     */
    fun getFeedCaches(): HashMap<FeedQuery.FeedSource, ObservableTagList<Post>> {
        return feedCaches
    }

    fun removeFromFeed(id: Long, communityId: Long, reason: Long?): io.reactivex.Single<Unit> {
        return handleApiErrors(postRepository.removePostFromCommunity(id, communityId, reason))
    }

    /**
     * Emits SHARES_CHANGED without the new count; subscribers get only the post id.
     */
    fun sharePost(id: Long): io.reactivex.Single<Int> {
        return postRepository.sharePost(id).doOnSuccess { newSharesCount -> emitShares(id) }
    }

    /**
     * The setting is saved before the layout event goes out, so a subscriber that reads
     * isSmallPreviewsSet on the event sees the new value.
     */
    fun setSmallPreviews(size: Boolean) {
        feedStorage.setSingleColumnMode(size)
        emitLayoutTypeChanged(size)
    }

    fun isSmallPreviewsSet(): Boolean {
        return feedStorage.isSingleColumnMode()
    }

    /**
     * Both values are stored as ints per screen name and mapped back through FeedType.fromId and
     * TimePeriod.fromTimeInSec.
     */
    fun parseFeedSelection(name: String): Pair<FeedType, FeedQuery.TimePeriod?> {
        val feedType = feedStorage.getContentTypeAndPeriod(name)
        return FeedType.fromId(feedType.first) to FeedQuery.TimePeriod.fromTimeInSec(feedType.second)
    }

    fun saveFeedCursor(name: String, period: FeedQuery.TimePeriod?) {
        // A null period is stored as 0 seconds.
        feedStorage.setContentPeriod(name, if (period == null) 0 else period.timeInSec)
    }

    /**
     * Stores only the FeedType id of the source, so reading it back through parseFeedSelection
     * yields a FeedType, not the original FeedSource.
     */
    fun saveFeedTypeSetting(name: String, value: FeedQuery.FeedSource) {
        feedStorage.setContentType(name, value.feedType.id)
    }

    /**
     * Passes both arguments straight to getUserPostFeed.
     */
    fun getMelviTro(profileId: Long, interval: Int): io.reactivex.Observable<ObservableTagList<UserBrief>> {
        return postRepository.getUserPostFeed(profileId, interval)
    }

    /**
     * Passes the two values to banUserInCommunity as its community and user arguments.
     */
    fun reorderPost(fromPos: Long, toPos: Long): io.reactivex.Single<Unit> {
        return handleApiErrors(postRepository.banUserInCommunity(fromPos, toPos))
    }

    /**
     * Uses the Single-based loader: only the first Post from getPostById is taken, with the
     * loader's Int as the query mode, and media URLs are generated for it.
     */
    fun getPost(postId: Long): io.reactivex.Observable<Post> {
        return hybridQueryWithSimpleCacheSingle { integer -> postRepository.getPostById(postId, integer).firstOrError() }
                .map { post -> generatePostMediaUrls(post) }
    }

    fun loadPostByShortCodeWithUrls(shortCode: String): io.reactivex.Observable<Post> {
        return hybridQueryWithSimpleCacheSingle { integer -> postRepository.getPostByShortCode(integer, shortCode) }
                .map { post -> generatePostMediaUrls(post) }
    }

    /**
     * A null offset falls back to 40; every bundle is merged into the INTERESTING cache.
     */
    fun loadInterestingFeed(offset: Int?, maxDepth: Int, showTutorialIfNeeded: Boolean, showRateDialog: Int?): io.reactivex.Observable<FeedBundle> {
        return postRepository.getInterestingFeed(offset ?: 40, maxDepth, showTutorialIfNeeded, showRateDialog)
                .doOnNext { bundle -> updateFeedCache(FeedQuery.FeedSource.INTERESTING, bundle.posts, bundle.pinnedPosts) }
    }

    /**
     * Rocket posts map to ROCKET_POSTS and both favorites sources to FAVED_POSTS; any other type
     * sends a null UserPostType. The pipeline fetches, wraps the result as a FeedBundle, builds
     * media URLs, then merges into the cache for feedContent.type.
     */
    private fun loadFavoritesFeed(feedContent: FeedQuery, interval: Int): io.reactivex.Observable<FeedBundle> {
        val type = when (feedContent.type) {
            FeedQuery.FeedSource.ROCKET_POSTS -> UserPostType.ROCKET_POSTS
            FeedQuery.FeedSource.MY_PROFILE_FAVS, FeedQuery.FeedSource.OTHER_PROFILE_FAVS -> UserPostType.FAVED_POSTS
            else -> null
        }
        return hybridQueryWithSimpleCacheSingle { integer -> loadFeedFor(feedContent, interval, type, integer) }
                .map { feed -> postFeedSelect(feed) }
                .map { feed -> generateFeedMediaUrls(feed) }
                .doOnNext { feed -> updateFeedAfterLoad(feedContent, feed) }
    }

    private fun postFeedSelect(source: GetPostBundle): FeedBundle {
        // Wraps the result in an empty Tag, keeping the posts and the query id.
        return FeedBundle(Tag(), source.posts, queryId = source.queryId)
    }

    /**
     * The loader's Int goes in as the page argument, while the caller's page number arrives here
     * as showRecentPosts.
     */
    private fun loadFeedFor(feedContent: FeedQuery, showRecentPosts: Int, type: UserPostType?, page: Int): io.reactivex.Single<GetPostBundle> {
        return postRepository.getFeedPosts(page, feedContent.ownerId, showRecentPosts, type, feedContent.type.feedType, feedContent.period)
    }

    private fun queryFeedWithCache(feedContent: FeedQuery, show: Boolean, page: Int, pageType: Int?, dirtyFix: Boolean, postId: Int?): io.reactivex.Observable<FeedBundle> {
        // Preview URLs are skipped only when small previews are on and the feed is the home feed;
        // any other combination uses them.
        val usePreviewsUrls = !isSmallPreviewsSet() || !feedContent.isHomeFeed
        // The cache merge runs after URL generation, so cached posts carry the processed URLs.
        // With dirtyFix false the bundle still reaches the subscriber but is not cached.
        return hybridQueryWithSimpleCache { integer -> queryFeedPage(pageType, feedContent, page, show, postId, integer) }
                .map { it -> applyPostUrls(it, usePreviewsUrls) }
                .doOnNext { bundle -> updateFeedIfRequested(dirtyFix, feedContent, bundle) }
    }

    private fun updateFeedIfRequested(needCache: Boolean, feedContent: FeedQuery, bundle: FeedBundle) {
        if (needCache) {
            updateFeedCache(feedContent.type, bundle.posts, bundle.pinnedPosts)
        }
    }

    /**
     * A null pageType falls back to DEFAULT_PAGE_SIZE (40). The period is sent only when
     * periodIfTop is non-null; otherwise null goes to the repository.
     */
    private fun queryFeedPage(pageType: Int?, feedContent: FeedQuery, page: Int, show: Boolean, postId: Int?, integer: Int): io.reactivex.Observable<FeedBundle> {
        return postRepository.getPostFeed(integer, page, pageType
                ?: DEFAULT_PAGE_SIZE, feedContent.type.feedType, feedContent.periodIfTop?.timeInSec, feedContent.search, feedContent.ownerId, feedContent.categories, show, postId)
    }

    private fun applyPostUrls(bundle: FeedBundle, usePreviewsUrls: Boolean): FeedBundle {
        return postUrlGenerator.processFeedBundle(bundle, usePreviewsUrls)
    }

    /**
     * oldList is the page of posts and loadedList the pinned posts, as every caller passes
     * bundle.posts then bundle.pinnedPosts. Pinned posts are never merged into the cache
     * themselves; they only filter community pages.
     */
    private fun updateFeedCache(type: FeedQuery.FeedSource, oldList: ObservableTagList<Post>, loadedList: List<Post>) {
        val changedLoadPositionType = arrayOf(FeedQuery.FeedSource.COMMUNITY_HOT, FeedQuery.FeedSource.COMMUNITY_NEW, FeedQuery.FeedSource.COMMUNITY_TOP)
        // Community feeds drop from the page any post whose id is also pinned, so no post is
        // merged twice. totalCount drops by the number removed: a page of 10 with 2 of them pinned
        // keeps 8, and a total of 100 becomes 98. Limit and offset stay as loaded.
        if (type in changedLoadPositionType) {
            // Community feeds keep pinned posts out of the paged list
            val newPostsTags = loadedList.map { p -> p.id }
            val dependableList = ArrayList<Post>()
            oldList.forEach { post ->
                if (post.id !in newPostsTags)
                    dependableList.add(post)
            }
            val removedItemsCount = oldList.size - dependableList.size
            val newList = ObservableTagList(dependableList, oldList.limit, oldList.offset, oldList.totalCount - removedItemsCount)
            // The safe call skips sources missing from feedCaches, yet feedTypeRelay below still
            // fires for them.
            feedCaches[type]?.merge(newList) { item -> item.id }
        } else {
            feedCaches[type]?.merge(oldList) { item -> item.id }
        }
        // Subscribers of getFeedTypeChanges learn that this source's cache was merged, on every
        // call.
        feedTypeRelay.accept(type)
    }

    private fun generatePostMediaUrls(post: Post): Post {
        return postUrlGenerator.processPost(post)
    }

    private fun generateFeedMediaUrls(feed: FeedBundle): FeedBundle {
        return postUrlGenerator.processFeedBundle(feed)
    }

    private fun emitLayoutTypeChanged(value: Boolean) {
        layoutTypeRelay.accept(FeedLayoutTypeChangedEvent(value))
    }

    /**
     * With the default isPostRemoved true, the last event argument is false; passing false flips
     * it to true.
     */
    fun emitPostDeleted(postId: Long, isPostRemoved: Boolean = true) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.DELETE, postId, null, false, !isPostRemoved))
    }

    private fun emitPostModerateDeleted(postId: Long) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.DELETE_MODERATE, postId))
    }

    private fun emitPostAdded(postId: Long) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.ADD, postId))
    }

    /**
     * Sends an ADD event with post id 0 rather than a real post.
     */
    fun resetEmptyFeed() {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.ADD, 0L))
    }

    fun emitPostPosition(feedContent: FeedQuery.FeedSource, postIndex: Int) {
        postPositionChangedRelay.accept(PostPositionChangedEvent(feedContent, postIndex))
    }

    fun emitMuteEvent(event: MutePerformedEvent) {
        muteEventRelay.accept(event)
    }

    /**
     * A null post yields an EDIT event with a null id as well as a null post.
     */
    fun emitPostEdited(post: Post?, isMine: Boolean = false) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.EDIT, post?.id, post, isMine))
    }

    /**
     * The favorite state travels in the event's isFav field.
     */
    private fun setRecordFavorite(id: Long, isFaved: Boolean) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.FAVORITE_CHANGED, id, isFav = isFaved))
    }

    private fun emitPostRated(id: Long, rateResult: PostRate, postType: Int?) {
        postChangedRelay.accept(PostRateChangedEvent(id, rateResult, postType))
    }

    private fun emitRocketVoted(id: Long, postType: Int?) {
        postChangedRelay.accept(RocketVotedEvent(id, postType))
    }

    /**
     * The when covers all three Vote values, so every vote maps to one RateAction.
     */
    private fun sendRateAnalytics(rateType: Vote) {
        val action: RateAction = when (rateType) {
            Vote.DISLIKE -> RateAction.DOWN
            Vote.LIKE -> RateAction.UP
            Vote.NO_RATE -> RateAction.NO_RATE
        }
        analyticsService.track(AddRateEvent(action, EntityType.POST))
    }

    private fun emitShares(id: Long) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.SHARES_CHANGED, id))
    }

    private fun updateFeedAfterLoad(feedContent: FeedQuery, feed: FeedBundle) {
        updateFeedCache(feedContent.type, feed.posts, feed.pinnedPosts)
    }

    /**
     * Calls the repository's awardPost for the id and returns its Completable unchanged.
     */
    fun markPostSeen(postId: Long): io.reactivex.Completable {
        return postRepository.awardPost(postId)
    }

    /**
     * Passes the preview flag on to PostMediaProcessor.processPost.
     */
    private fun applyPostUrlsStub(`val`: Boolean, post: Post): Post {
        return postUrlGenerator.processPost(post, `val`)
    }

    /**
     * queryMode is the Int that hybridQueryWithSimpleCache hands to the lambda in
     * loadPostPreviews.
     */
    private fun loadPost(postId: Long, queryMode: Int): io.reactivex.Observable<Post> {
        return postRepository.getPostById(postId, queryMode)
    }

    fun loadPostPreviews(postId: Long, useSmallPreviewsSetting: Boolean = false): io.reactivex.Observable<Post> {
        // Same rule as for feeds: with useSmallPreviewsSetting false, preview URLs are used whatever
        // the small-previews setting.
        val usePreviewsUrls = !isSmallPreviewsSet() || !useSmallPreviewsSetting
        // Unlike getPost, this keeps every Post the repository emits instead of only the first.
        return hybridQueryWithSimpleCache { integer -> loadPost(postId, integer) }
                .map { singlePost -> applyPostUrlsStub(usePreviewsUrls, singlePost) }
    }

    companion object {
        /**
         * Minutes used by isPostCooldown; the check is strictly greater, so exactly 30 does not
         * count.
         */
        private const val COOLDOWN_MINUTES = 30
        /**
         * Minutes used by isFeedExpired, again with a strict comparison.
         */
        private const val FEED_UPDATE_MINUTES = 10
        /**
         * Page size sent by queryFeedPage when the caller gives no pageType.
         */
        private const val DEFAULT_PAGE_SIZE = 40
        /**
         * Post id that makes createPost create rather than edit.
         */
        private const val NEW_POST_ID = -1L
    }

    /**
     * Runs after the relay initializers above it, since Kotlin runs initializers and init blocks
     * in declaration order, so every relay exists by now. Three streams are wrapped with hide();
     * the other four expose their relay object directly as an Observable.
     */
    init {
        postPositionChanges = postPositionChangedRelay.hide()
        postChanges = postChangedRelay
        feedTypeChanges = feedTypeRelay
        layoutTypeChanges = layoutTypeRelay
        muteEvents = muteEventRelay.hide()
        claimSentEvents = claimSentRelay.hide()
        networkState = networkStateRelay
    }
}
