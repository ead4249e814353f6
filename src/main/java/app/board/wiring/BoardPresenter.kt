/*
 * Drives one board screen. On first load it subscribes to profile streams that write posting
 * limits into a shared BoardState, then fetches the board by id or url and passes its feed
 * selection to the view. Every handler changes that one BoardState and renders it again, so the
 * view always draws from a single object. Actions that need an account check the session first and
 * open the login dialog when there is none. Follow, subscribe and favorite requests change the
 * board copy only after the call succeeds; failures show a generic error or are logged.
 */
package app.board.wiring

import navigation.ActivityNavigator
import analytics2.AnalyticsTracker
import analyticsevents.BoardBellOffEvent
import analyticsevents.BoardBellOnEvent
import app.events3.RxBus
import coin.CoinDetailsDialog
import app.feedback2.UiNotifier
import dialognavigation.DialogNavigator
import app.feed2.RefreshFeedEvent
import app.feed.model.FeedQuery.FeedSource
import app.follow.FollowRoute
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.ScreenSource
import `is`.mdk.app.base.app.analytics.source.EntrySource as TagSource
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.FollowType
import app.post4.LinkType
import app.tokens.LoadStates
import app.navigation4.MainRoute
import app.nav2.MainTab as MainTabType
import app.mute.MuteUserConfirmDialogFragmentFactory as MuteUserConfirmDialogFactory
import app.injection.activity.MuteUserPresenter
import io.reactivex.Single
import notify.NotifyStyle
import app.post3.PostFeedPresenter
import app.post.PostType
import app.profile.UserProfileViewModel
import app.navresult.RouteResult as DonationStatus
import routes.BoardFundRoute
import app.nav.CreatePostRoute
import app.nav.CreatePostScreen
import app.nav.FeedTabRoute
import app.nav.FragmentRoute
import app.nav.PostEditMode
import app.nav.ProfileRoute
import app.nav.ShareScreen as ShareRoute
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import search.SearchInteractor
import app.session.SessionManager
import board.BoardRoute
import tabs.TabParams
import timber.log.Timber
import app.urls.Urls
import visibility.ContentVisibility

class BoardPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: BoardScreen,
        private val activityNavigator: ActivityNavigator,
        private val dialogNavigator: DialogNavigator,
        private val postInteractor: PostFeedPresenter,
        private val searchInteractor: SearchInteractor,
        private val userProfileInteractor: UserProfileViewModel,
        private val analyticsService: AnalyticsTracker,
        private val customTabsNavigator: UiNotifier,
        private val sessionChangedInteractor: SessionManager,
        private val rxBus: RxBus) :
        BasePresenter<BoardFragment>(basePresenterDependency), MuteUserPresenter {

    /**
     * The route's position becomes the initial page index, which decides the tracked screen name
     * and the selected tab content.
     */
    private val boardState = BoardState(route.source, route.position)
    /**
     * Starts disposed so the first dispose() in loadBoard does nothing; later loads cancel the
     * previous request and only the latest result is applied.
     */
    private var boardSubscription = Disposables.disposed()

    private fun bindMinCoins() {
        subscribe(userProfileInteractor.limitStream) { this.applyMinCoins(it) }
    }

    private fun applyMinCoins(minCoins: Float) {
        boardState.board.minCoinsToPost = minCoins
        view.render(boardState)
    }

    /**
     * The final true asks the server to follow the board; on success both the subscribed flag and
     * the post bell are set locally, because following turns on post notifications too.
     */
    private fun subscribeBoard() {
        val boardId = boardState.board.id
        val boardUrl = boardState.board.url
        val request = userProfileInteractor.followUserBoards(boardId, boardUrl, TagSource.BOARD, true)
        subscribeIoHandleError(request, {
            boardState.board = boardState.board.copy(isSubscribed = true, isFollowPosts = true)
            view.render(boardState)
        }, { view?.showGenericError() })
    }

    /**
     * Same pattern as boardSubscription: it holds only the newest favorite request, so fast
     * repeated toggles keep only the last outcome.
     */
    private var favoriteSubscription = Disposables.disposed()



    private fun followPosts() {
        val boardId = boardState.board.id
        val request = userProfileInteractor.subscribeToNotifications(boardId, true)
        subscribeIo(request, { onFollowSuccess(it) }, { onFollowError(it) })
    }

    private fun onFollowError(e: Throwable) {
        view?.showGenericError()
    }

    /**
     * The event uses the url of the board as it was before the copy; the url does not change in
     * the copy, so it is the same value.
     */
    private fun onFollowSuccess(v: Unit) {
        val tag = boardState.board
        boardState.board = tag.copy(isFollowPosts = true)
        analyticsService.track(BoardBellOnEvent(tag.url))
        view.render(boardState)
    }

    private fun bindMinFame() {
        subscribe(userProfileInteractor.followedTagsCountStream) {
            this.applyMinFame(it.toInt())
        }
    }

    private fun applyMinFame(minFame: Int) {
        boardState.board.minFameToPost = minFame
        view.render(boardState)
    }

    /**
     * Only position changes whose feed source equals the state's current community feed type
     * collapse the app bar; events from other feeds are dropped.
     */
    private fun bindFeedChanges() {
        subscribe(postInteractor.getPostPositionChanges()
                .filter { rate ->
                    rate.feedSource == boardState.currentCommunityFeedType
                }) { rate ->
            view.collapseAppBar()
        }
    }

    private fun bindMaxPostsPerDay() {
        subscribe(userProfileInteractor.moderatedBoardsCountStream) {
            this.applyMaxPostsPerDay(it.toInt())
        }
    }

    private fun applyMaxPostsPerDay(maxPosts: Int) {
        boardState.board.maxPostPerDay = maxPosts
        view.render(boardState)
    }

    /**
     * Checks run in order. Before any tab is chosen isFollowPosts is false, so the name is
     * "board". After onTabSelected(0) it is "board_posts", after 1 it is "board_about", and any
     * other index gives "board_coins". This reads the state's own flag, not the board's bell flag.
     */
    private fun sendScreenView() {
        val screenName: String = when {
            !boardState.isFollowPosts -> "board"
            boardState.page == 0 -> "board_posts"
            boardState.page == 1 -> "board_about"
            else -> "board_coins"
        }
        analyticsService.trackScreen(screenName)
    }

    /**
     * Clears only the subscribed flag; the post bell flag set by subscribeBoard stays as it was
     * until toggleFollow changes it.
     */
    private fun unsubscribeBoard() {
        val boardId = boardState.board.id
        val boardUrl = boardState.board.url
        val request = userProfileInteractor.followUserBoards(boardId, boardUrl, TagSource.BOARD, false)
        subscribeIoHandleError(request, {
            boardState.board = boardState.board.copy(isSubscribed = false)
            view.render(boardState)
        }, { view?.showGenericError() })
    }

    private fun unfollowPosts() {
        val boardId = boardState.board.id
        val request = userProfileInteractor.subscribeToNotifications(boardId, false)
        subscribeIo(request, { onUnfollowSuccess(it) }, { onUnfollowError(it) })
    }

    private fun onUnfollowError(e: Throwable) {
        view?.showGenericError()
    }

    private fun onUnfollowSuccess(v: Unit) {
        val tag = boardState.board
        boardState.board = tag.copy(isFollowPosts = false)
        analyticsService.track(BoardBellOffEvent(tag.url))
        view.render(boardState)
    }

    private fun setFavorite(isFavorite: Boolean) {
        val boardId = boardState.board.id
        // Adding and removing use different interactor calls, chosen by isFavorite, but both
        // finish in onFavoriteSet with the same flag.
        val request = if (isFavorite) userProfileInteractor.fetchUserDetails(boardId) else userProfileInteractor.fetchUserRelation(boardId)
        favoriteSubscription.dispose()
        favoriteSubscription =
                subscribeIoHandleError(request, { o -> onFavoriteSet(isFavorite, o) }, Timber::e)
    }

    /**
     * The state is updated without a render; the header reads it through boardState.isFavorite the
     * next time updateHeader builds the menu.
     */
    private fun onFavoriteSet(isFavorite: Boolean, o: Unit) {
        view.showFavoriteToggleMessage(isFavorite)
        boardState.board = boardState.board.copy(isFavorite = isFavorite)
    }

    /**
     * A first load shows the loading state. A refresh keeps the state onRefresh already set, but
     * still renders before the request goes out.
     */
    private fun loadBoard(isFirstTime: Boolean) {
        if (isFirstTime) {
            boardState.loadState = (LoadStates.loading())
        }
        view.render(boardState)
        // A board id of 0 counts as absent. For example, id 0 with url "news" fetches by url, and
        // id 0 with no url resolves at once to an empty Tag.
        val request = when {
            route.boardId != 0L -> searchInteractor.fetchBoardById(route.boardId)
            route.boardUrl != null -> searchInteractor.fetchBoardByUrl(route.boardUrl)
            else -> Single.just(Tag())
        }
        boardSubscription.dispose()
        boardSubscription =
                subscribeIoHandleError(request, { this.onBoardLoaded(it) }, { this.onBoardLoadError(it) })
    }

    private fun onBoardLoaded(tag: Tag) {
        boardState.loadState = (LoadStates.done())
        boardState.board = tag
        // The saved feed choice is keyed by the board id as a string; its first part picks the
        // community feed source and its second the optional time period passed to showFeed.
        boardState.feed = postInteractor.parseFeedSelection(boardState.board.id.toString())
        view?.showFeed(boardState, FeedSource.forCommunity(boardState.feed.first), boardState.feed.second, route.isFromNotification)
        view.render(boardState)
    }

    /**
     * Marks loading done before the error so the progress indicator does not stay on screen.
     */
    private fun onBoardLoadError(e: Throwable) {
        boardState.loadState = (LoadStates.done())
        view.render(boardState)
        view.showGenericError()
    }

    private fun bindCurrentUser() {
        // Runs only for a logged-in session (see onFirstLoad); the moderator flag is stored
        // without a render and is shown on the next render.
        subscribeIoHandleError(userProfileInteractor.observeSelfProfile(),
                { user -> boardState.moderator = user.isModerator }, Timber::e)
    }

    /**
     * A logged-out user gets the login dialog instead of the mute confirmation.
     */
    private fun openMuteSettings() {
        if (sessionChangedInteractor.isLoggedIn()) {
            dialogNavigator.show(MuteUserConfirmDialogFactory())
        } else {
            dialogNavigator.show(FragmentRoute())
        }
    }

    private fun openUserProfile(login: String) {
        activityNavigator.open(ProfileRoute(-1, login))
    }

    private fun shareBoard() {
        // Urls.boardPath is a format string that takes the board url as its single argument.
        val path = String.format(Urls.boardPath, boardState.board.url)
        activityNavigator.open(ShareRoute(path))
    }

    private fun openTagSearch(tag: String) {
        activityNavigator.open(FeedTabRoute(MainTabType.SEARCH, source = TagSource.SEARCH_TAGS, slug = tag))
    }

    private fun openFund() = dialogNavigator.show(BoardFundRoute(boardState.board.id, boardState.board.balance))


    fun updateHeader() {
        // The second argument is true only when the board's coin has a non-empty contract address.
        view.showBottomSheetMenu(boardState.isFavorite, boardState.board.coin.contractAddress.isNotEmpty())
    }

    fun onLinkClicked(link: String) {
        // parse splits the link into a type and a slug. User links open a profile by login, board
        // links open a tag search for the slug, and anything else goes to the notifier with the
        // slug when an activity is attached.
        val (linkType, slug) = LinkType.parse(link)
        when (linkType) {
            LinkType.USER -> {
                openUserProfile(slug)
            }
            LinkType.BOARD -> {
                openTagSearch(slug)
            }
            else -> view.activity?.let {
                customTabsNavigator.showDurationMessage(it, slug, NotifyStyle.LINK_ICON, NotifyStyle.COLOR, true)
            }
        }
    }

    /**
     * Returns true when it navigated and false when it showed the login dialog instead. Only the
     * notification and profile tabs need a session.
     */
    fun selectTab(tab: MainTabType): Boolean =
            if (tab == MainTabType.NOTIFICATION || tab == MainTabType.PROFILE) {
                if (sessionChangedInteractor.isLoggedIn()) {
                    activityNavigator.open(MainRoute(TabParams(tab)))
                    true
                } else {
                    dialogNavigator.show(FragmentRoute())
                    false
                }
            } else {
                activityNavigator.open(MainRoute(TabParams(tab)))
                true
            }

    /**
     * Logged-in users get the post type picker, limited by the board's posting-disabled flag and
     * allowed types; others get the login dialog. Both branches return false.
     */
    fun showPostingOptions(): Boolean = if (sessionChangedInteractor.isLoggedIn()) {
        val postingDisabled = boardState.board.isPostingDisabled
        val availableTypes = boardState.board.availablePostTypes
        view?.showPostTypeSelector(postingDisabled, availableTypes)
        false
    } else {
        dialogNavigator.show(FragmentRoute())
        false
    }

    fun openInBrowserLink() {
        view.activity?.let {
            val path = String.format(Urls.boardBuyPath, boardState.board.url)
            customTabsNavigator.showCountMessage(it, path, NotifyStyle.ICON, NotifyStyle.COLOR, false)
        }
    }

    /**
     * Favorites and support need a session; share, fund, coin address and mute do not check it
     * here, though mute checks it inside openMuteSettings. Items not listed are ignored.
     */
    fun onBottomSheetAction(bottomMenuItem: BottomMenuItem) {
        when (bottomMenuItem) {
            BottomMenuItem.SHARE -> shareBoard()
            BottomMenuItem.BOARD_ADD_FAVORITES -> if (sessionChangedInteractor.isLoggedIn()) setFavorite(true) else dialogNavigator.show(FragmentRoute())
            BottomMenuItem.BOARD_REMOVE_FAVORITES -> if (sessionChangedInteractor.isLoggedIn()) setFavorite(false) else dialogNavigator.show(FragmentRoute())
            // The address link goes through onLinkClicked, so it is parsed by LinkType like any
            // other link.
            BottomMenuItem.BOARD_COIN_ADDRESS -> onLinkClicked("https://bscscan.com/address/" + boardState.board.coin.contractAddress)
            BottomMenuItem.SUPPORT -> if (sessionChangedInteractor.isLoggedIn()) openSupport() else dialogNavigator.show(FragmentRoute())
            BottomMenuItem.BOARD_FUND -> openFund()
            BottomMenuItem.MUTE -> openMuteSettings()
            else -> {
            }
        }
    }

    fun onSubscribeClick() {
        if (!sessionChangedInteractor.isLoggedIn()) {
            dialogNavigator.show(FragmentRoute())
            return
        }
        if (boardState.board.isSubscribed) {
            unsubscribeBoard()
        } else {
            subscribeBoard()
        }
    }

    fun openFollowers() {
        activityNavigator.open(FollowRoute(boardState.board.id, FollowType.BOARD_FOLLOWERS))
    }

    fun openBoardInfo() {
        view.activity?.let {
            val boardPath = String.format(Urls.profileBoardsPath, boardState.board.id)
            customTabsNavigator.showCountMessage(it, boardPath, NotifyStyle.ICON, NotifyStyle.COLOR, false)
        }
    }

    /**
     * The streams are bound before the board request so limit updates arriving during loading are
     * written into the state; the current user is watched only when a session exists.
     */
    override fun onFirstLoad() {
        bindFeedChanges()
        bindMinFame()
        bindMaxPostsPerDay()
        bindMinCoins()
        if (sessionChangedInteractor.isLoggedIn()) bindCurrentUser()
        loadBoard(true)
    }

    override fun onLoad(isFirstTime: Boolean) {
        // The first load renders the state once, before any data arrives.
        if (isFirstTime) view.render(boardState)
        view?.updateSelectedTab(route.activeTab)
    }

    override fun onResume() {
        super.onResume()
        // Each resume tracks two screen views: a fixed "tag" screen, then the tab-specific name
        // from sendScreenView.
        analyticsService.trackScreen("tag")
        sendScreenView()
    }

    private fun onReady() {
    }

    /**
     * Posts a refresh event for the feed on the bus, sets the content state to sending through
     * setVisibility, then reloads the board without the first-time loading state.
     */
    fun onRefresh() {
        rxBus.post(RefreshFeedEvent())
        boardState.setVisibility(ContentVisibility.HIDE)
        loadBoard(false)
    }

    /**
     * Selecting any tab sets the state's isFollowPosts, so every later screen name depends on the
     * page index.
     */
    fun onTabSelected(index: Int) {
        boardState.page = index
        boardState.isFollowPosts = true
        onReady()
        sendScreenView()
    }

    fun openCoinDetailsLink() {
        val coin = boardState.board.coin
        dialogNavigator.show(CoinDetailsDialog(coin.amount, coin.coinPrice, coin.usdPrice))
    }

    fun toggleFollow() {
        if (!sessionChangedInteractor.isLoggedIn()) {
            dialogNavigator.show(FragmentRoute())
            return
        }
        if (boardState.board.isFollowPosts) {
            unfollowPosts()
        } else {
            followPosts()
        }
    }

    /**
     * Image posts open the post editor screen in new mode; every other type opens the create route
     * with that type, an empty category and this board.
     */
    fun createPostFromBoard(type: PostType) {
        if (type == PostType.IMAGE) {
            activityNavigator.open(CreatePostScreen(PostEditMode.NEW.id, null, boardState.board, ScreenSource.TAG))
        } else {
            activityNavigator.open(CreatePostRoute(null, app.category.Category(), false, ScreenSource.TAG, type, boardState.board))
        }
    }

    /**
     * The result stream is subscribed before navigating for a result so a returned status is not
     * missed.
     */
    private fun openSupport() {
        val donation = BoardRoute(boardState.board)
        subscribe(activityNavigator.observeRoute(donation)) { this.onDonationStatus(it) }
        activityNavigator.navigateForResult(donation)
    }

    /**
     * A returned board marked as donated calls showPostError; anything else, including missing
     * data, calls showErrorMessage.
     */
    private fun onDonationStatus(status: DonationStatus<Tag>) {
        if (status.data?.isDonated == true) {
            view?.showPostError()
        } else {
            view?.showErrorMessage()
        }
    }

    /**
     * The result handlers are bound to the view instance present when the request starts.
     */
    override fun confirmMute() {
        subscribeIoHandleError(userProfileInteractor.unlikeSelf(boardState.board.id),
                view::showNoBoardMessage,
                view::showThrowableError)
    }
}
