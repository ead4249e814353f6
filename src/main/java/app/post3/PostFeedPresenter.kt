package app.post3

import app.feed.model.FeedContent
import app.feed.model.FeedType
import `in`.MediaItem
import `in`.MediaType
import app.network.BaseRepository
import app.post.Post
import app.post.PostSendAbility
import app.post.PostRate
import app.post.PostStatus
import app.post.PostType
import app.profile.UserProfileInteractor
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
import app.posturl.PostUrlGenerator
import app.postevents.FeedLayoutTypeChangedEvent
import app.postevents.IPostChangedEvent
import app.postevents.PostChangeType
import app.postevents.PostChangedEvent
import app.postevents.PostPositionChangedEvent
import app.postevents.PostRateChangedEvent
import app.postevents.RocketVotedEvent
import app.userevents.ClaimSentEvent
import app.userevents.MutePerformedEvent
import app.provider.ConnectionProvider
import app.video.UserMutedEvent
import favorite.FavoriteInfo
import moderation.ReportReason
import onboarding2.TaskStatus
import onboarding2.TutorialType
import onboarding2.TutorialStorage
import deletion.DeletionCauses
import app.paging.ObservableTagList
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.UserPostType
import `is`.mdk.app.domain.user.UserProfileViewModel
import java.util.Date

class PostFeedPresenter(connectionProvider: ConnectionProvider, private val postRepository: PostRepository, private val feedStorage: FeedPreferences, private val tutorialStorage: TutorialStorage, private val userProfileInteractor: UserProfileInteractor, private val analyticsService: AnalyticsTracker, private val postUrlGenerator: PostUrlGenerator, private val uploadedUrlGenerator: ImageUrlBuilder) : BaseRepository(connectionProvider) {
    /**
     * The keys are fixed here. A FeedContent.Type missing from this map is never cached, because
     * merges use safe calls.
     */
    private var feedCaches: HashMap<FeedContent.Type, ObservableTagList<Post>> = hashMapOf(FeedContent.Type.POPULAR_HOT to ObservableTagList.empty(), FeedContent.Type.POPULAR_NEW to ObservableTagList.empty(), FeedContent.Type.POPULAR_TOP to ObservableTagList.empty(), FeedContent.Type.HOME_NEW to ObservableTagList.empty(), FeedContent.Type.HOME_HOT to ObservableTagList.empty(), FeedContent.Type.HOME_TOP to ObservableTagList.empty(), FeedContent.Type.SEARCH to ObservableTagList.empty(), FeedContent.Type.MY_PROFILE_FAVS to ObservableTagList.empty(), FeedContent.Type.OTHER_PROFILE_FAVS to ObservableTagList.empty(), FeedContent.Type.MY_POSTS_HOT to ObservableTagList.empty(), FeedContent.Type.MY_POSTS_NEW to ObservableTagList.empty(), FeedContent.Type.MY_POSTS_TOP to ObservableTagList.empty(), FeedContent.Type.OTHER_PROFILE_HOT to ObservableTagList.empty(), FeedContent.Type.OTHER_PROFILE_NEW to ObservableTagList.empty(), FeedContent.Type.OTHER_PROFILE_TOP to ObservableTagList.empty(), FeedContent.Type.ROCKET_POSTS to ObservableTagList.empty(), FeedContent.Type.COMMUNITY_TOP to ObservableTagList.empty(), FeedContent.Type.COMMUNITY_HOT to ObservableTagList.empty(), FeedContent.Type.COMMUNITY_NEW to ObservableTagList.empty(), FeedContent.Type.CATEGORY_POSTS to ObservableTagList.empty(), FeedContent.Type.COMPLAINTS to ObservableTagList.empty(), FeedContent.Type.INTERESTING to ObservableTagList.empty())
    private val postChangedRelay: le.c_2<IPostChangedEvent> = le.c_2.H0()
    private val feedTypeRelay: le.c_2<FeedContent.Type> = le.c_2.H0()
    private val layoutTypeRelay: le.c_2<FeedLayoutTypeChangedEvent> = le.c_2.H0()
    private val muteEventRelay: le.c_2<MutePerformedEvent> = le.c_2.H0()
    private val claimSentRelay: le.c_2<ClaimSentEvent> = le.c_2.H0()
    private val postPositionChangedRelay: le.c_2<PostPositionChangedEvent> = le.c_2.H0()
    private val networkStateRelay: kg.b_2<Boolean> = kg.b_2.H0()
    private val postPositionChanges: nf.l_2<PostPositionChangedEvent>
    fun getPostPositionChanges(): nf.l_2<PostPositionChangedEvent> {
        return postPositionChanges
    }

    private val postChanges: nf.l_2<IPostChangedEvent>
    fun getPostChanges(): nf.l_2<IPostChangedEvent> {
        return postChanges
    }

    private val feedTypeChanges: nf.l_2<FeedContent.Type>
    fun getFeedTypeChanges(): nf.l_2<FeedContent.Type> {
        return feedTypeChanges
    }

    private val layoutTypeChanges: nf.l_2<FeedLayoutTypeChangedEvent>
    fun getLayoutTypeChanges(): nf.l_2<FeedLayoutTypeChangedEvent> {
        return layoutTypeChanges
    }

    val muteEvents: nf.l_2<MutePerformedEvent>
    val claimSentEvents: nf.l_2<ClaimSentEvent>
    private val networkState: nf.l_2<Boolean>
    fun getNetworkStateRelay(): kg.b_2<Boolean> {
        return networkStateRelay
    }

    fun getSwipeTutorialState(): TaskStatus {
        return TaskStatus.fromId(tutorialStorage.getState(TutorialType.SWIPE))
    }

    fun markSwipeTutorialSeen(value: TaskStatus) {
        tutorialStorage.setState(TutorialType.SWIPE, value.getId())
    }

    fun markNewPostDragShown(show: Boolean) {
        // Marks the step shown whatever value show has.
        tutorialStorage.setShown(TutorialType.NEW_POST_DRAG)
    }

    fun isNewPostDragShown(): Boolean {
        return tutorialStorage.isShown(TutorialType.NEW_POST_DRAG)
    }

    fun createPost(postId: Long, title: String, publicationType: PostStatus, mediaItems: List<MediaItem>, tags: List<Tag>, parentId: Long?, newPostType: PostType, key: String): nf.t_2<Post> {
        val postSingle: nf.t_2<Post>
        // NEW_POST_ID (-1) selects create; any other id edits in place. Only a created post emits
        // ADD. Both paths refresh the user profile after success.
        postSingle = if (postId != NEW_POST_ID) {
            postRepository.editPost(postId, title, publicationType, mediaItems, tags, parentId, newPostType, key)
        } else {
            postRepository.createPost(title, publicationType, mediaItems, tags, parentId, newPostType, key).f { post -> emitPostAdded(post.id) }
        }
        return postSingle
                .f { post -> updateUserProfile() }
    }

    fun dismissPost(localId: Long): nf.b_2 {
        return postRepository.dismissPost(localId)
    }

    fun deletePost(id: Long): nf.b_2 {
        // The DELETE event and the profile refresh run only after the server call completes, so a
        // failed delete leaves feeds unchanged.
        return postRepository.deletePost(id)
                .e {
                    emitPostDeleted(id)
                    updateUserProfile()
                }
    }

    fun removePostAndRefetch(postId: Long, userId: Long, pageToFetch: Long, postType: Long?): nf.t_2<Unit> {
        // The reorder starts only after removePost succeeds. Each stage is wrapped in
        // handleApiErrors on its own.
        return handleApiErrors(handleApiErrors(postRepository.removePost(pageToFetch, postId, postType))
                .i { o -> postRepository.reorderPost(postId, userId) })
    }

    fun ratePostFeed(rateType: Vote, postId: Long, postType: Int?): nf.l_2<PostRate> {
        return postRepository.ratePost(rateType, postId)
                .B { rate -> emitPostRated(postId, rate, postType) }
                .y { sendRateAnalytics(rateType) }
    }

    fun voteRocket(postId: Long, postType: Int? = null): nf.t_2<Int> {
        return postRepository.voteRocket(postId)
                .f { newRocketRate -> onRocketVoted(postId, postType, newRocketRate) }
    }

    private fun onRocketVoted(postId: Long, postType: Int?, newRocketRate: Int) {
        emitRocketVoted(postId, postType)
        // The rocket rate returned by the server is not used here; only the event and the
        // analytics are sent.
        analyticsService.track(AddRateEvent(RateAction.ROCKET, EntityType.POST))
    }

    fun pinPostFeed(postId: Long, isPinned: Boolean): nf.t_2<Unit> {
        return handleApiErrors(postRepository.pinPost(postId, isPinned)
                .z(Unit))
    }

    fun unpinPost(postId: Long): nf.t_2<Unit> {
        return handleApiErrors(postRepository.unpinPost(postId)
                .z(Unit))
    }

    fun getBlockedPostIds(postIds: List<Long>): nf.b_2 {
        return postRepository.getBlockedPostIds(postIds)
    }

    fun blockPost(id: Long, moderationType: BlockRemoveType): nf.b_2 {
        return postRepository.blockPost(id, moderationType)
                .e { emitPostModerateDeleted(id) }
    }

    fun setPostFavorite(id: Long, dirtyFix: Boolean): nf.t_2<FavoriteInfo> {
        return postRepository.setPostFavorite(id, dirtyFix)
                .f { info ->
                    setRecordFavorite(id, dirtyFix)
                    // The favorite event is emitted for both adding and removing, but analytics
                    // are tracked only when adding.
                    if (dirtyFix) {
                        analyticsService.track(AddToFavsEvent(id))
                    }
                }
    }

    fun removeFavoriteFromPost(postId: Long, favoriteId: Long): nf.t_2<Unit> {
        return handleApiErrors(postRepository.removeFavorite(postId, favoriteId))
    }

    fun saveFeedPageSize(size: Int) {
        feedStorage.setPageSize(size)
    }

    fun getFeedPageSize(): Int {
        return feedStorage.getPageSize()
    }

    fun checkSendAbility(): nf.t_2<PostSendAbility> {
        // Always reports CAN_SEND_POST, without a network call.
        return nf.t_2.k(PostSendAbility.CAN_SEND_POST)
    }

    fun applyPostUrlsFor(url: String, show: Boolean): nf.t_2<MediaItem> {
        return postRepository.loadMedia(url, show)
                .m { uploadedMediaItem -> applyUploadedUrlIfAnimated(uploadedMediaItem) }
    }

    private fun applyUploadedUrlIfAnimated(uploadedMediaItem: MediaItem): MediaItem {
        // Only animated media get a rebuilt URL from path and size; other types pass through
        // unchanged.
        return if (uploadedMediaItem.type === MediaType.ANIMATED_MEDIA) applyUploadedUrl(uploadedMediaItem) else uploadedMediaItem
    }

    private fun applyUploadedUrl(uploadedMediaItem: MediaItem): MediaItem {
        val uploadedPostUrl = uploadedUrlGenerator.buildUrl(uploadedMediaItem.path, true, uploadedMediaItem.width, uploadedMediaItem.height)
        val updatedMedia = uploadedMediaItem.copy(url = uploadedPostUrl)
        return updatedMedia
    }

    fun getNetworkState(): nf.l_2<Boolean> {
        return networkState
    }

    val muteEventsStream: nf.l_2<UserMutedEvent>
        get() = userProfileInteractor.userMutedEvents()

    fun isPostCooldown(): Boolean {
        val lastPostTime = feedStorage.getLastFeedLoadTime()
        val millis = Date().time
        val diff = millis - lastPostTime
        // A stored time of 0 means no load was ever recorded, so there is no cooldown. Integer
        // division counts whole minutes, so 30 min 59 s gives 30, which is not above 30. The
        // cooldown ends only from the 31st whole minute.
        return lastPostTime != 0L && diff / (1000 * 60) > COOLDOWN_MINUTES
    }

    fun isFeedExpired(): Boolean {
        val updateTime = feedStorage.getLastFeedLoadDate()
        val millis = Date().time
        val diff = millis - updateTime.getTime()
        // Same whole-minute rounding: 10 min 59 s is not yet expired. There is no zero guard here,
        // so a date stored at 0 counts as expired.
        return diff / (1000 * 60) > FEED_UPDATE_MINUTES
    }

    fun fetchPostDetails(postId: Long): nf.t_2<DeletionCauses> {
        return postRepository.fetchPostDetails(postId)
    }

    fun claimPost(post: Long, claimReason: ReportReason): nf.b_2 {
        return handleApiErrorsCompletable(postRepository.claimPost(post, claimReason)
                .e {
                    analyticsService.track(AddComplaintEvent(post, EntityType.POST, claimReason))
                })
    }

    fun emitClaimSent(event: ClaimSentEvent) {
        claimSentRelay.accept(event)
    }

    private fun updateUserProfile() {
        userProfileInteractor.refreshProfile()
    }

    fun clearFeedCache(feedType: FeedContent.Type) {
        // A type with no cache entry is a no-op.
        val cache = feedCaches[feedType] ?: return
        cache.clear()
    }

    fun clearAllCaches() {
        // Clears the stored preferences; the in-memory feedCaches are left as they are.
        feedStorage.clear()
    }

    fun loadFeed(feedContent: FeedContent, show: Boolean, page: Int, pageType: Int? = null, dirtyFix: Boolean = true, postId: Int? = null): nf.l_2<FeedBundle> {
        // User-post feeds (favorites, rockets) neither record load times nor touch the cooldown or
        // expiry clocks. Other feeds stamp both the date and the millis before the request, so
        // both clocks count from the request, not from the response.
        return if (userPostsFeedTypes.contains(feedContent.getType())) {
            loadFavoritesFeed(feedContent, page)
        } else {
            feedStorage.setLastFeedLoadDate(Date())
            feedStorage.setLastFeedLoadTime(Date().getTime())
            queryFeedWithCache(feedContent, show, page, pageType, dirtyFix, postId)
        }
    }

    fun loadModerationQueue(): nf.l_2<FeedBundle> {
        return postRepository.getModerationPosts().B { bundle ->
            updateFeedCache(FeedContent.Type.COMPLAINTS, bundle.posts, bundle.pinnedPosts)
        }
    }

    fun loadUserModerationQueue(page: Long): nf.l_2<FeedBundle> {
        return postRepository.getModerationUserPosts(page).B { bundle -> updateFeedCache(FeedContent.Type.COMPLAINTS, bundle.posts, bundle.pinnedPosts) }
    }

    fun getFeedCaches(): HashMap<FeedContent.Type, ObservableTagList<Post>> {
        return feedCaches
    }

    fun removeFromFeed(profileId: Long, id: Long, pageSize: Long?): nf.t_2<Unit> {
        return handleApiErrors(postRepository.removePost(profileId, id, pageSize))
    }

    fun sharePost(id: Long): nf.t_2<Int> {
        // The new shares count is not forwarded. Listeners get only the post id with
        // SHARES_CHANGED.
        return postRepository.share(id).f { newSharesCount -> emitShares(id) }
    }

    fun setSmallPreviews(size: Boolean) {
        feedStorage.setSmallPreviews(size)
        emitLayoutTypeChanged(size)
    }

    fun isSmallPreviewsSet(): Boolean {
        return feedStorage.isSmallPreviews()
    }

    fun parseFeedSelection(name: String): Pair<FeedType, FeedContent.TimePeriod> {
        val feedType = feedStorage.getFeedSettings(name)
        return FeedType.fromId(feedType.first) to FeedContent.TimePeriod.fromTimeInSec(feedType.second)
    }

    fun saveFeedCursor(name: String, period: FeedContent.TimePeriod?) {
        // A null period is stored as 0 seconds.
        feedStorage.saveTimePeriod(name, if (period == null) 0 else period.getTimeInSec())
    }

    fun saveFeedTypeSetting(name: String, value: FeedContent.Type) {
        feedStorage.saveFeedType(name, value.getFeedType().getId())
    }

    fun loadUserProfile(profileId: Long, interval: Int): nf.l_2<ObservableTagList<UserProfileViewModel>> {
        return postRepository.getPostUsers(profileId, interval)
    }

    fun reorderPost(fromPos: Long, toPos: Long): nf.t_2<Unit> {
        return handleApiErrors(postRepository.reorderPost(fromPos, toPos))
    }

    fun loadPostByShortCodeWithUrls(shortCode: String): nf.l_2<Post> {
        return hybridQueryWithSimpleCacheSingle { integer -> postRepository.getPostByShortCode(integer, shortCode) }
                .X { post -> generatePostMediaUrls(post) }
    }

    fun loadInterestingFeed(offset: Int?, maxDepth: Int, showTutorialIfNeeded: Boolean, showRateDialog: Int?): nf.l_2<FeedBundle> {
        // A null offset becomes 40.
        return postRepository.getInterestingPosts(offset ?: 40, maxDepth, showTutorialIfNeeded, showRateDialog)
                .B { bundle -> updateFeedCache(FeedContent.Type.INTERESTING, bundle.posts, bundle.pinnedPosts) }
    }

    private fun loadFavoritesFeed(feedContent: FeedContent, interval: Int): nf.l_2<FeedBundle> {
        val type = when (feedContent.getType()) {
            FeedContent.Type.ROCKET_POSTS -> UserPostType.ROCKET_POSTS
            FeedContent.Type.MY_PROFILE_FAVS, FeedContent.Type.OTHER_PROFILE_FAVS -> UserPostType.FAVED_POSTS
            else -> null
        }
        // Feeds other than rocket and favorites pass a null UserPostType.
        return hybridQueryWithSimpleCacheSingle { integer -> loadFeedFor(feedContent, interval, type, integer) }
                .X { feed -> postFeedSelect(feed) }
                .X { feed -> generateFeedMediaUrls(feed) }
                .B { feed -> updateFeedAfterLoad(feedContent, feed) }
    }

    private fun postFeedSelect(source: GetPostBundle): FeedBundle {
        // Wraps the result in an empty Tag, keeping the posts and pinned posts.
        return FeedBundle(Tag(), source.posts, pinnedPosts = source.pinnedPosts)
    }

    private fun loadFeedFor(feedContent: FeedContent, showRecentPosts: Int, type: UserPostType?, page: Int): nf.t_2<GetPostBundle> {
        return postRepository.getUserPosts(page, feedContent.getOwnerId(), showRecentPosts, type, feedContent.getType().getFeedType(), feedContent.getPeriod())
    }

    private fun queryFeedWithCache(feedContent: FeedContent, show: Boolean, page: Int, pageType: Int?, dirtyFix: Boolean, postId: Int?): nf.l_2<FeedBundle> {
        // Preview URLs are turned off only when small previews are set and the feed is the home
        // feed. Any non-home feed always uses them.
        val usePreviewsUrls = !isSmallPreviewsSet() || !feedContent.isHomeFeed()
        return hybridQueryWithSimpleCache { integer -> queryFeedPage(pageType, feedContent, page, show, postId, integer) }
                .X { it -> applyPostUrls(it, usePreviewsUrls) }
                .B { bundle -> updateFeedIfRequested(dirtyFix, feedContent, bundle) }
    }

    private fun updateFeedIfRequested(needCache: Boolean, feedContent: FeedContent, bundle: FeedBundle) {
        // When dirtyFix is false, the bundle still reaches the caller, but the cache stays as it
        // was and feedTypeRelay does not emit.
        if (needCache) {
            updateFeedCache(feedContent.getType(), bundle.posts, bundle.pinnedPosts)
        }
    }

    private fun queryFeedPage(pageType: Int?, feedContent: FeedContent, page: Int, show: Boolean, postId: Int?, integer: Int): nf.l_2<FeedBundle> {
        // A null pageType falls back to DEFAULT_PAGE_SIZE (40). The period is sent only for top
        // feeds; otherwise it is null.
        return postRepository.getFeed(integer, page, pageType
                ?: DEFAULT_PAGE_SIZE, feedContent.getType().getFeedType(), feedContent.getPeriodIfTop()?.getTimeInSec(), feedContent.getSearch(), feedContent.getOwnerId(), feedContent.getCategories(), show, postId)
    }

    private fun applyPostUrls(bundle: FeedBundle, usePreviewsUrls: Boolean): FeedBundle {
        return postUrlGenerator.generateFeedMediaUrls(bundle, usePreviewsUrls)
    }

    /**
     * Pinned posts arrive in the second argument and page posts in the first, whatever the
     * parameter names say. Types without a key in feedCaches skip the merge, but feedTypeRelay
     * still emits the type.
     */
    private fun updateFeedCache(type: FeedContent.Type, oldList: ObservableTagList<Post>, loadedList: List<Post>) {
        val changedLoadPositionType = arrayOf(FeedContent.Type.COMMUNITY_HOT, FeedContent.Type.COMMUNITY_NEW, FeedContent.Type.COMMUNITY_TOP)
        // Community feeds drop from the page any post whose id is also pinned, so no post is
        // merged twice. totalCount drops by the number removed: a page of 10 with 2 of them pinned
        // keeps 8, and a total of 100 becomes 98. Offset and hasMore stay as loaded.
        if (type in changedLoadPositionType) {
            // Community feeds keep pinned posts out of the paged list
            val newPostsTags = loadedList.map { p -> p.id }
            val dependableList = ArrayList<Post>()
            oldList.forEach { post ->
                if (post.id !in newPostsTags)
                    dependableList.add(post)
            }
            val removedItemsCount = oldList.size - dependableList.size
            val newList = ObservableTagList(dependableList, oldList.offset, oldList.totalCount - removedItemsCount, oldList.hasMore)
            // The merge matches entries by post id.
            feedCaches[type]?.merge(newList) { item -> item.id }
        } else {
            feedCaches[type]?.merge(oldList) { item -> item.id }
        }
        feedTypeRelay.accept(type)
    }

    private fun generatePostMediaUrls(post: Post): Post {
        return postUrlGenerator.generateMediaUrls(post)
    }

    private fun generateFeedMediaUrls(feed: FeedBundle): FeedBundle {
        return postUrlGenerator.generateFeedMediaUrls(feed)
    }

    private fun emitLayoutTypeChanged(value: Boolean) {
        layoutTypeRelay.accept(FeedLayoutTypeChangedEvent(value))
    }

    fun emitPostDeleted(postId: Long, isPostRemoved: Boolean = true) {
        // The last flag is the inverse of isPostRemoved, so the default call passes false.
        postChangedRelay.accept(PostChangedEvent(PostChangeType.DELETE, postId, null, false, !isPostRemoved))
    }

    private fun emitPostModerateDeleted(postId: Long) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.DELETE_MODERATE, postId))
    }

    private fun emitPostAdded(postId: Long) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.ADD, postId))
    }

    fun resetEmptyFeed() {
        // Emits ADD with id 0, not a real post id.
        postChangedRelay.accept(PostChangedEvent(PostChangeType.ADD, 0L))
    }

    fun emitPostPosition(feedContent: FeedContent.Type, postIndex: Int) {
        postPositionChangedRelay.accept(PostPositionChangedEvent(feedContent, postIndex))
    }

    fun emitMuteEvent(event: MutePerformedEvent) {
        muteEventRelay.accept(event)
    }

    fun emitPostEdited(post: Post?, isMine: Boolean = false) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.EDIT, post?.id, post, isMine))
    }

    private fun setRecordFavorite(id: Long, isFaved: Boolean) {
        postChangedRelay.accept(PostChangedEvent(PostChangeType.FAVORITE_CHANGED, id, isFav = isFaved))
    }

    private fun emitPostRated(id: Long, rateResult: PostRate, postType: Int?) {
        postChangedRelay.accept(PostRateChangedEvent(id, rateResult, postType))
    }

    private fun emitRocketVoted(id: Long, postType: Int?) {
        postChangedRelay.accept(RocketVotedEvent(id, postType))
    }

    private fun sendRateAnalytics(rateType: Vote) {
        // Every Vote maps to exactly one RateAction, and all are tracked for posts.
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

    private fun updateFeedAfterLoad(feedContent: FeedContent, feed: FeedBundle) {
        updateFeedCache(feedContent.getType(), feed.posts, feed.pinnedPosts)
    }

    fun markPostSeen(postId: Long): nf.b_2 {
        return postRepository.markPostSeen(postId)
    }

    private fun applyPostUrlsStub(`val`: Boolean, post: Post): Post {
        return postUrlGenerator.generateMediaUrls(post, `val`)
    }

    private fun loadPost(remote: Long, c: Int): nf.l_2<Post> {
        return postRepository.getPost(remote, c)
    }

    fun loadPostPreviews(remote: Long, c: Boolean = false): nf.l_2<Post> {
        // Same rule as for feeds: with c false, preview URLs are used whatever the small-previews
        // setting.
        val usePreviewsUrls = !isSmallPreviewsSet() || !c
        return hybridQueryWithSimpleCache { integer -> loadPost(remote, integer) }
                .X { singlePost -> applyPostUrlsStub(usePreviewsUrls, singlePost) }
    }

    companion object {
        private const val COOLDOWN_MINUTES = 30
        private const val FEED_UPDATE_MINUTES = 10
        private const val DEFAULT_PAGE_SIZE = 40
        private const val NEW_POST_ID = -1L
    }

    init {
        postPositionChanges = postPositionChangedRelay.R()
        postChanges = postChangedRelay
        feedTypeChanges = feedTypeRelay
        layoutTypeChanges = layoutTypeRelay
        muteEvents = muteEventRelay.R()
        claimSentEvents = claimSentRelay.R()
        networkState = networkStateRelay
    }
}
