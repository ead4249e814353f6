/*
 * Drives the feed list screen: it pages posts from the post interactor into an ObservableTagList,
 * keeps screen state in a FeedPresenter2 whose page source reads that list, and calls render after
 * each change. Post events and bus refresh and search events patch posts, remove them, reload
 * single posts or restart paging. Row callbacks and post-menu results come back here and mostly
 * become navigation, dialogs, rating and render calls. Video autoplay follows a visibility relay
 * that the lifecycle and explicit play and pause calls set. onFirstLoad sets up the subscriptions
 * and then starts the first page.
 */
package app.feed

import analytics2.AnalyticsTracker
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment.Comment
import app.events3.RxBus
import app.feed.model.FeedQuery
import app.feed.model.FeedType
import app.feed.player.PlayerVisibilityTracker
import app.feed2.ContentSourceWrapper
import app.feed2.RefreshFeedEvent
import app.feed2.SearchQueryChangedEvent
import app.inject2.AddUserToBlacklistPresenter
import app.nav.CreatePostRoute
import app.nav.TransitionRoute
import app.player.PlayableBinder
import app.post.Post
import app.post.PostRate
import app.post.PostType
import app.post3.PostFeedPresenter
import app.postevents.PostChangeType
import app.postevents.PostChangedEvent
import app.postevents.PostRateChangedEvent
import app.postevents.RocketVotedEvent
import app.profile.UserProfileViewModel
import app.reaction.Vote
import app.rewards.RocketRewardStore
import app.session.SessionManager
import app.share2.ShareTargetReceiver
import app.tokens.LoadStates
import comments.CommentInteractor
import dialognavigation.DialogNavigator
import favorite.FavoriteInfo
import `in`.Media
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import callbacks.ClickCallbacks
import callbacks.ItemActionCallbacks
import callbacks.ItemIdCallback
import callbacks.ItemSelectCallback
import callbacks.LinkCallbacks
import callbacks.TagUserCallbacks
import navigation.ActivityNavigator
import paging.ObservableTagList
import postmenu.PostMenuPresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.easyadapter.ItemList
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.base.app.analytics.source.ScreenSource
import strings.StringsProvider
import android.net.Uri

/**
 * Presenter of the feed list ([PostsFragmentView]): loads the pages of the feed the route names,
 * keeps them in the screen model ([FeedPresenter2]) and renders them; handles the clicks of the
 * post blocks and, through [PostMenuPresenter], the post menu.
 */
class FeedPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: FeedArgs,
    analyticsService: AnalyticsTracker,
    activityNavigator: ActivityNavigator,
    dialogNavigator: DialogNavigator,
    shareTargetReceiver: ShareTargetReceiver,
    commentInteractor: CommentInteractor,
    postInteractor: PostFeedPresenter,
    stringsProvider: StringsProvider,
    userProfileInteractor: UserProfileViewModel,
    private val playableBinder: PlayableBinder,
    private val playerVisibilityTracker: PlayerVisibilityTracker,
    private val visibleItemScrollListener: VisibleItemScrollListener,
    private val sessionChangedInteractor: SessionManager,
    private val rxBus: RxBus,
    private val rocketRewardStore: RocketRewardStore
) : PostMenuPresenter<PostsFragmentView, FeedPresenter2>(
    basePresenterDependency,
    analyticsService,
    activityNavigator,
    dialogNavigator,
    postInteractor,
    commentInteractor,
    userProfileInteractor,
    stringsProvider,
    shareTargetReceiver,
    sessionChangedInteractor
), ClickCallbacks, TagUserCallbacks, ItemActionCallbacks, ItemIdCallback, ItemSelectCallback,
    LinkCallbacks, AddUserToBlacklistPresenter {

    /**
     * Built from the route's feed query, pinned flag and screen; the sort, period and search
     * handlers change viewState.feedContent and then reload.
     */
    override val viewState = FeedPresenter2(route.feedContent, route.showPinned, route.feedScreen, false, 0)

    /** The loaded part of the feed, merged page by page. */
    private var loadedPage: ObservableTagList<Post> = ObservableTagList.empty()

    /**
     * Both start out disposed, so the first dispose() in loadFeedPage or observeLayoutChanges does
     * nothing.
     */
    private var loadDisposable = Disposables.disposed()
    private var layoutDisposable = Disposables.disposed()

    /** The post whose menu action waits for the blacklist confirmation. */
    private var blacklistCandidate: Post? = null

    /** The own post whose deletion the delete dialog confirmed. */
    private var deletedPostId = 0L

    /** Screen visibility for the video autoplay: the page is shown and the screen resumed. */
    private val visibilityRelay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(false)

    init {
        // The state reads the page through this lambda, so it sees loadedPage after reload or
        // loadFeedPage reassign it, with no update to the state.
        viewState.pageSource = { loadedPage }
        viewState.isAuthorized = sessionChangedInteractor.isLoggedIn()
        viewState.pinnedIds.addAll(route.feedContent.categories)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        subscribe(rxBus.observe(RefreshFeedEvent::class.java)) { reload() }
        // Search query events are observed only for search feeds, and a null query becomes an
        // empty search string.
        if (route.feedContent.type == FeedQuery.FeedSource.SEARCH) subscribe(rxBus.observe(SearchQueryChangedEvent::class.java)) { onQueryChanged(it.query.orEmpty()) }
        subscribe(postInteractor.getPostChanges()) {
            // The first matching branch wins, so a PostChangedEvent that carries a post is
            // replaced whole, even when its action type is DELETE or FAVORITE_CHANGED.
            when {
                // The rate and favorite branches patch the post found in the displayed list; an
                // event for a post that is not shown is ignored.
                it is PostRateChangedEvent -> findPost(it.postId)?.rate = it.rate
                it is PostChangedEvent && it.post != null -> replacePost(it.post)
                it is PostChangedEvent && it.actionType == PostChangeType.FAVORITE_CHANGED -> findPost(it.postId)?.let { post -> post.favoriteInfo = post.favoriteInfo.copy(isFavorite = it.isFav) }
                // Branches that return skip the render below: removePost renders itself,
                // reloadPost renders after its request, and reload renders through loadFeedPage. A
                // DELETE without a post id does nothing, and any unmatched event reloads the feed.
                it is PostChangedEvent && it.actionType == PostChangeType.DELETE -> return@subscribe removePost(it.postId ?: return@subscribe)
                it is PostChangedEvent && it.actionType == PostChangeType.SHARES_CHANGED -> return@subscribe reloadPost(it.postId)
                it is RocketVotedEvent -> return@subscribe reloadPost(it.postId)
                else -> return@subscribe reload()
            }
            render()
        }
        loadFeedPage()
    }

    override fun onResume() {
        super.onResume()
        // With no view attached the screen counts as visible; the relay is the one handed to the
        // tracker in bindVideoAutoplay.
        visibilityRelay.accept(view?.isVisibleToUser() ?: true)
    }

    override fun onPause() {
        // The relay goes false before super.onPause runs, the reverse of the order in onResume.
        visibilityRelay.accept(false)
        super.onPause()
    }

    // ------------------------------------------------------------------ loading

    /** Loads the feed again from its first page. */
    private fun reload() {
        // The emptied list makes the next load request the first page; updateMode makes
        // updateDisplayItems scroll to the top once the new items arrive.
        loadedPage = ObservableTagList.empty()
        viewState.updateMode = true
        loadFeedPage()
    }

    /** Loads the one post again into its row. */
    private fun reloadPost(postId: Long?) {
        // A null id returns before any request; the fetched post replaces a row only if it is
        // still in loadedPage, and no error callback is passed here.
        subscribeIoHandleError(postInteractor.getPost(postId ?: return), { post -> replacePost(post); render() })
    }

    /**
     * Loads the page after the ones shown (the first page when none is); a retry from the
     * placeholder or the list footer lands here too.
     */
    fun loadFeedPage() {
        // Disposing the previous request first lets only the latest call's result reach the list,
        // so a reload during a page fetch drops the older page.
        loadDisposable.dispose()
        val offset = loadedPage.nextOffset
        viewState.isLoading = true
        // Only a first-page load shows the full-screen loading state; later pages keep the rows
        // and rely on isLoading.
        if (offset == 0) viewState.loadState = LoadStates.loading()
        render()
        loadDisposable = subscribeIoHandleError(
            postInteractor.loadFeed(viewState.feedContent, false, offset),
            { bundle ->
                loadedPage = if (offset == 0) bundle.posts else loadedPage.merge(bundle.posts) { it.id }
                // The line above replaces the list for the first page and merges later pages keyed
                // by post id; the pinned posts are taken fresh from each page's bundle.
                viewState.items = ArrayList(bundle.pinnedPosts)
                viewState.isLoading = false
                viewState.setCanGetMore(loadedPage.canGetMore())
                // The empty state depends on the whole loaded list after the merge, not on this
                // page alone.
                viewState.loadState = if (loadedPage.isEmpty()) LoadStates.empty() else LoadStates.none()
                render()
                // The content source is posted after a failure as well as after a success.
                rxBus.post(ContentSourceWrapper(viewState.feedContent))
            },
            {
                viewState.isLoading = false
                // A failure with nothing loaded shows the full error state; if rows are already
                // shown, loadedPage stays as it is and the state gets its load-error call.
                if (loadedPage.isEmpty()) viewState.loadState = LoadStates.error() else viewState.onLoadError()
                render()
                rxBus.post(ContentSourceWrapper(viewState.feedContent))
            }
        )
    }

    /** The list footer asks for more. */
    fun refreshFeedState() {
        // Ignored while a load runs or when the state reports no more items, so repeated footer
        // requests start at most one fetch at a time.
        if (!viewState.isLoading && viewState.hasMoreItems) loadFeedPage()
    }

    /** The list items built by the view for the current state. */
    fun updateDisplayItems(items: ItemList, updateMode: Boolean) {
        val view = view ?: return
        view.submitDisplayItems(items)
        // updateMode is true after a reload: the list jumps to the top once and the flag is
        // cleared. Other updates restore the saved scroll position.
        if (updateMode) {
            viewState.updateMode = false
            view.scrollToTop()
        } else {
            view.restoreLayoutState()
        }
    }

    // ------------------------------------------------------------------ list and players

    fun bindRecyclerView(recyclerView: RecyclerView) {
        // The callback given to attach ignores all three of its arguments.
        visibleItemScrollListener.attach(recyclerView) { _, _, _ -> }
    }

    fun bindVideoAutoplay(recyclerView: RecyclerView) {
        // The tracker gets the relay that onResume, onPause, resumePlayback and pausePlayback set.
        playerVisibilityTracker.attach(recyclerView, visibilityRelay)
    }

    fun observeLayoutChanges(layoutChanges: Observable<*>) {
        // Binding again cancels the previous layout subscription.
        layoutDisposable.dispose()
        // The first layout after a restore brings the list position back.
        layoutDisposable = subscribe(layoutChanges.take(1)) { view?.restoreLayoutState() }
    }

    fun initPlayer(tag: String, media: Media): MdkPlayerView? {
        // Returns null and binds no player when no view is attached.
        val context = view?.context ?: return null
        return playableBinder.bindPlayer(tag, media, context)
    }

    fun stopPlayer(tag: String, animate: Boolean) {
        playableBinder.pauseBond(tag, animate)
    }

    fun resumePlayback() {
        visibilityRelay.accept(true)
    }

    fun pausePlayback() {
        visibilityRelay.accept(false)
        // Stops autoplay through the relay and also pauses every bound player; resumePlayback only
        // sets the relay back to true.
        playableBinder.pauseAll()
    }

    // ------------------------------------------------------------------ sort and layout

    fun onSortTypeClicked() {
        view?.showFeedTypeSelector(viewState)
    }

    fun onLayoutTypeClicked() {
        // Only the column flag flips and the list renders again; no page is reloaded.
        viewState.isOneColumn = !viewState.isOneColumn
        render()
        view?.showLayoutMessage()
    }

    fun onFeedTypeSelected(feedType: FeedType) {
        // The first true condition picks the source family; for example, a board screen showing a
        // home feed in popular mode still gets the popular source.
        viewState.feedContent.type = when {
            viewState.feedContent.isHomeFeed && viewState.isMainPopular -> FeedQuery.FeedSource.forPopular(feedType)
            viewState.isBoardScreen -> FeedQuery.FeedSource.forCommunity(feedType)
            else -> FeedQuery.FeedSource.forHome(feedType)
        }
        reload()
    }

    /** The top feed was chosen: its period is asked for next. */
    fun onTopFeedSelected() {
        view?.showPeriodSelector(viewState.feedContent.period)
    }

    /**
     * Stores the chosen period first, so the reload that onFeedTypeSelected starts uses it.
     */
    fun onPriraLinSelected(period: FeedQuery.TimePeriod) {
        viewState.feedContent.period = period
        onFeedTypeSelected(FeedType.TOP)
    }

    // ------------------------------------------------------------------ posts

    fun openPost(postId: Long?, fromUser: Boolean = true) {
        // A null id opens nothing.
        postId ?: return
        activityNavigator.navigate(TransitionRoute(postId, source = viewState.getAnalyticsSource()))
    }

    fun openFeedNotice() {
        reload()
    }

    fun switchPostRate(postId: Long?) {
        val post = findPost(postId) ?: return
        // Switches between like and no rate; a logged-out user gets the dialog route instead and
        // nothing is rated.
        if (sessionChangedInteractor.isLoggedIn()) ratePost(post, if (post.rate.isLiked) Vote.NO_RATE else Vote.LIKE) else dialogNavigator.showDialog(app.nav.FragmentRoute())
    }

    fun onImageSelected(postId: Long?, position: Int?) {
    }

    fun onPostTypeSelected(type: PostType) {
        activityNavigator.navigate(CreatePostRoute(source = ScreenSource.MY_PROFILE, newPostType = type))
    }

    fun onFabClicked(postId: Long) {
        openPost(postId)
    }

    /** The rocket dialog's confirmation: the post gets the user's rocket. */
    fun updateFeedPost(post: Post, position: Int) {
        // On success the row's copy gets the returned rocket count and is marked as voted; on
        // error a message shows and the row stays unchanged.
        subscribeIoHandleError(postInteractor.voteRocket(post.id), { count ->
            replacePost(post.copy(rocketCount = count, isVotedByMe = true))
            render()
        }, { view?.showErrorMessage() })
    }

    /**
     * Searches the list the state builds for display rather than loadedPage, so a post must be
     * shown to be found; the first match wins, and a null id matches nothing.
     */
    private fun findPost(postId: Long?): Post? = viewState.buildDisplayList().firstOrNull { it.id == postId }

    private fun replacePost(post: Post) {
        // Replaces only inside loadedPage and ignores a post that is not there; callers render
        // afterwards.
        val index = loadedPage.indexOfFirst { it.id == post.id }
        if (index >= 0) loadedPage[index] = post
    }

    private fun removePost(postId: Long) {
        // Every row with that id is removed, then the list renders.
        loadedPage.removeAll { it.id == postId }
        render()
    }

    // ------------------------------------------------------------------ block callbacks

    override fun onClick(id: Long, fromUser: Boolean) {
        openPost(id, fromUser)
    }

    override fun onMediaClick(id: Long, mediaCode: String, view: View, fromUser: Boolean) {
        openPost(id, fromUser)
    }

    override fun onRateClick(id: Long) {
        switchPostRate(id)
    }

    override fun onItemDismiss(id: Long) {
        // The id goes into hiddenIds as well as being removed from the loaded page.
        viewState.hiddenIds.add(id)
        removePost(id)
    }

    override fun onUserClick(user: User) {
        openAuthorProfile(user)
    }

    override fun onTagClick(tag: Tag) {
        openCommunity(tag)
    }

    override fun onTagToggled(tag: Tag, isObserving: Boolean) {
        subscribeToCommunity(tag, EntrySource.POST, isObserving)
    }

    override fun onQueryChanged(string: String) {
        viewState.feedContent.search = string
        reload()
    }

    override fun onRangeChanged(start: Long, end: Long) {
    }

    override fun onItemRated(post: Post, position: Int) {
        // A logged-in user gets the post menu for the row; otherwise the dialog route is shown.
        if (sessionChangedInteractor.isLoggedIn()) view?.showPostMenu(post, position) else dialogNavigator.showDialog(app.nav.FragmentRoute())
    }

    override fun onItemBound(post: Post, vote: Vote, position: Int) {
        // Choosing the vote the post already has clears it; for example, LIKE on a post rated LIKE
        // sends NO_RATE. A logged-out user sees the row's action collapse and the dialog.
        if (sessionChangedInteractor.isLoggedIn()) ratePost(post, if (vote == post.rate.rateType) Vote.NO_RATE else vote, position) else {
            view?.collapseActionItem(position)
            dialogNavigator.showDialog(app.nav.FragmentRoute())
        }
    }

    override fun onItemMoved(post: Post, position: Int) {
        view?.smoothScrollToNext(position)
    }

    /** Expand: the hidden blocks of the post are shown. */
    override fun onItemSelected(id: Long) {
        // The id stays in the set until onItemId removes it.
        viewState.selectedIds.add(id)
        render()
    }

    /** Collapse: the post is shortened again. */
    override fun onItemId(id: Long) {
        viewState.selectedIds.remove(id)
        render()
    }

    override fun onLinkClick(link: String) {
        onUrlOpen(link)
    }

    override fun onShareClick(link: String) {
        activityNavigator.navigate(app.nav.ShareScreen(link))
    }

    override fun onUrlOpen(url: String) {
        // Opens the URL in an activity that handles ACTION_VIEW; nothing happens when no view is
        // attached.
        view?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // ------------------------------------------------------------------ post menu

    override fun copyPostLink(post: Post) {
        toggleFavorite(post)
    }

    override fun deletePostConfirm(post: Post) {
        // Only opens the confirmation dialog; the deletion itself comes later through deletePost.
        dialogNavigator.showDialog(app.deletepost.DeletePostScreen(post.id))
    }

    override fun deletePost(postId: Long) {
        // Saved so that onDeletePostAction, which runs after the base class deletes, knows which
        // row to drop.
        deletedPostId = postId
        super.deletePost(postId)
    }

    override fun hidePost(post: Post) {
        onItemDismiss(post.id)
    }

    override fun addToBlacklist(post: Post) {
        // Held until the confirmation dialog calls onConfirm.
        blacklistCandidate = post
        dialogNavigator.showDialog(app.inject2.AddUserToBlacklistScreen())
    }

    override fun onConfirm() {
        // Cleared before the request, so a second confirmation does nothing.
        val post = blacklistCandidate ?: return
        blacklistCandidate = null
        subscribeIoHandleError(userProfileInteractor.blacklistUser(post.author.id), {
            // After blacklisting, every loaded post by that author leaves the list, not only the
            // one whose menu was used.
            loadedPage.removeAll { it.author.id == post.author.id }
            render()
            view?.showBlockMessage()
        })
    }

    /**
     * Handlers the base menu presenter calls: the error handlers show the error message, and pin,
     * unpin and moderation results reload the whole feed.
     */
    override val unpinPostHandler: (Post) -> Unit = { reload() }
    override val communitySubscriptionHandler: (Long, Boolean) -> Unit = { _, _ -> view?.showErrorMessage() }
    override val subscribeSuccessHandler: () -> Unit = { render() }
    /**
     * Uses the id saved by deletePost; removePost renders the list too.
     */
    override val onDeletePostAction: () -> Unit = { removePost(deletedPostId); view?.showDeleteMessage() }
    override val commentModeratedHandler: (Comment) -> Unit = { }
    override val postModeratedHandler: () -> Unit = { reload() }
    override val pinErrorHandler: (Throwable) -> Unit = { view?.showErrorMessage() }
    override val pinPostHandler: (Post) -> Unit = { view?.showPinMessage(); reload() }
    override val pinPostWithPushHandler: (Post) -> Unit = { view?.showPinMessage(); reload() }
    override val onFavoriteErrorAction: (Post) -> Unit = { view?.showErrorMessage() }
    override val commentEventHandler: (PostRate) -> Unit = { }
    override val ratePostHandler: (Post, Int?) -> Unit = { _, _ -> view?.showErrorMessage() }
    override val openPostErrorHandler: (Throwable) -> Unit = { view?.showErrorMessage() }
    override val openPostSuccessHandler: (Post) -> Unit = { view?.showReportMessage() }
    override val hidePostErrorHandler: (Throwable) -> Unit = { view?.showErrorMessage() }
    /**
     * A post hidden through the menu request is treated like a dismissed row.
     */
    override val hidePostHandler: (Post) -> Unit = { onItemDismiss(it.id) }
    override val rewardErrorHandler: (Throwable) -> Unit = { view?.showErrorMessage() }
    override val rewardPostHandler: (Post) -> Unit = { render() }
    override val pushErrorHandler: (Throwable) -> Unit = { view?.showErrorMessage() }
    override val pushPostHandler: (Post, Tag) -> Unit = { _, _ -> view?.showShareMessage() }
    override val shareHandler: (Int) -> Unit = { render() }
    override val favoriteStateHandler: (FavoriteInfo) -> Unit = { view?.showSaveMessage() }
}
