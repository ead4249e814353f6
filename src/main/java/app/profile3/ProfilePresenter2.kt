/*
 * Runs the profile screen for either the signed-in user or another user, keeping one ProfileState
 * that every handler changes before passing it to view.render. onLoad starts loading. A route with
 * only a username first resolves the user id. loadProfile then either combines preferences,
 * activity, friends info and banner for the own profile, or observes a single user for anyone
 * else. Follow, follow-posts and mute actions flip the flag locally, render, send the request and
 * flip it back on failure. Each Disposable field holds at most one request of its kind, which is
 * disposed before it is replaced. Bus and stream listeners are attached in onFirstLoad unless the
 * state starts out refreshing.
 */
package app.profile3

import analytics.AnalyticsScreenTracker
import analytics.ShopScreen
import analytics2.AnalyticsTracker
import analyticsevents.LogoutEvent
import analyticsevents.PushAllowEvent
import analyticsevents.PushSource
import app.activity.UserActivityUseCase as UserActivityInteractor
import app.auth.nav.AuthExperimentHandler
import app.auth2.AuthInteractor
import app.events3.RxBus
import moderation.ContentType
import app.di.profile.EditProfileRoute
import dialognavigation.DialogNavigator
import app.experiment.ExperimentManager
import app.feed.model.FeedQuery
import app.feed2.ContentSourceWrapper
import app.feed2.FeedTab
import app.inject2.AddUserToBlacklistScreen
import app.feed2.TabSelection
import app.feed2.TabVisibility
import app.feedback2.UiNotifier
import app.feed.model.FeedQuery.FeedSource as FeedEvent
import app.follow.FollowRoute
import app.friends.FriendsInfo
import friends.FriendsViewModel
import app.info.InfoDialogRoute
import app.inject2.AddUserToBlacklistPresenter
import app.media.ConnectivityChecker as NotificationPermissionChecker
import app.media.VibrationHelper
import app.media.concat
import app.board.fields.ModerationBlockUserArgs
import app.nav.FragmentRoute as MuteUserConfirmDialogFragmentFactory
import app.mute.MuteUserPresenter
import app.muting.UserMutedEvent
import app.nav.BareActivityRoute
import app.nav.SettingsRedirectRoute
import app.nav.IdActivityRoute
import app.info.InfoActivityIntentFactory
import app.nav.ModerationRoute
import app.mute.MuteUserConfirmDialogFragmentFactory as FragmentRoute
import app.nav.ProfileCountryRoute
import app.nav.ShareScreen as ShareTextRoute
import app.nav.UserActivityRoute
import app.nav.UserDetailsRoute
import navigation.ActivityNavigator
import app.navresult.RouteResult
import app.userevents.MutePerformedEvent as SubscribableEvent
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.profilemenu.ProfileMenuScreen
import refresh.RefreshState
import app.res.EditMenuIds
import app.res.EditProfileStrings
import app.nav.OpenUserEvent
import app.session.SessionManager
import app.nav.SettingsRoute
import app.logout.LogoutDialogFactory
import ui.feed.FeedTab as ContentSource
import app.state.BooleanValue
import strings.StringsProvider
import app.nav2.MainTab as TabType
import app.boards.FollowedTagsRoute
import prideto.PrideToRoute
import app.notification.tip2.NotificationTipDialogArgs
import app.notification.tip2.NotificationTipUiBundle as TitleType
import app.tokens.LoadStates
import app.flags2.TimestampedFlagState
import app.urls.Urls
import user.model.SessionUser
import profileevents.ProfileChangedEvent as UserIdentifier
import blacklistevents.UserBlacklistStateChangedEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.FollowType
import `is`.mdk.app.domain.user.Profile
import `is`.mdk.app.domain.user.ProfileBanner
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserActivity
import oauth.OAuthManager
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Also implements MuteUserPresenter and AddUserToBlacklistPresenter; their confirm and onConfirm
 * callbacks near the end of the class send the mute and blacklist requests.
 */
class ProfilePresenter2(
        basePresenterDependency: BasePresenterDependency,
        private val route: ProfileArgs,
        private val stringsProvider: StringsProvider,
        private val rxBus: RxBus,
        private val notificationPermissionChecker: NotificationPermissionChecker,
// Navigation
        private val activityNavigator: ActivityNavigator,
        private val dialogNavigator: DialogNavigator,
        private val socialNetworksNavigator: OAuthManager,
// Interactors
        private val userProfileInteractor: UserProfileViewModel,
        private val userActivityInteractor: UserActivityInteractor,
        private val postInteractor: PostFeedPresenter,
        private val authInteractor: AuthInteractor,
        private val analyticsService: AnalyticsTracker,
        private val analyticsInteractor: AnalyticsScreenTracker,
        private val experimentInteractor: ExperimentManager,
        private val friendsInteractor: FriendsViewModel,
        private val profileStorage: ProfileStorage,
        private val customTabsNavigator: UiNotifier,
        private val sessionChangedInteractor: SessionManager
) : BasePresenter<ProfileFragment>(basePresenterDependency), MuteUserPresenter, AddUserToBlacklistPresenter {

    /**
     * setAuthExperiment uses this handler, and onLogoutSuccess calls setAuthExperiment with the
     * experiment value that loadAuthExperiment stored.
     */
    private val authExperimentHandler = AuthExperimentHandler(activityNavigator)

    /**
     * The only screen state; every handler mutates it and then renders it, so a view that is
     * recreated can be redrawn from it alone.
     */
    private val profileState = ProfileState(userId = route.userId, isPrimary = route.compact)

    /**
     * Each field starts out already disposed, so calling dispose or isDisposableActive on it is
     * valid before its first request is made.
     */
    private var profileSubscription: Disposable = Disposables.disposed()
    private var userSubscription: Disposable = Disposables.disposed()
    private var muteSubscription: Disposable = Disposables.disposed()
    private var subscriptionToggleSubscription: Disposable = Disposables.disposed()
    private var profileRefreshSubscription: Disposable = Disposables.disposed()
    private var followSubscription: Disposable = Disposables.disposed()
    private var followPostsSubscription: Disposable = Disposables.disposed()
    private var moderationSubscription: Disposable = Disposables.disposed()
    private var refreshEventsSubscription: Disposable = Disposables.disposed()
    private var tipSubscription: Disposable = Disposables.disposed()

    /**
     * Only onRefreshActionClick invokes this action.
     */
    private val refreshAction: () -> Unit = {
        activityNavigator.navigate(BareActivityRoute())
    }

    init {
        with(profileState) {
            // Own profile when the route names no user and has no id (-1) or is a first visit; many
            // actions below branch on this flag.
            setOwnProfile(route.username.isEmpty() && (getUserId() == -1L || route.firstVisit))
            // A user id of 0 puts the presenter in the refreshing state; onFirstLoad then only
            // renders and attaches no listeners. For example, route.userId 0 gives isRefreshing
            // true.
            setRefreshing(getUserId() == 0L)
            // Blocked applies only to the own profile once the hint has been shown; logoutUser
            // records the hint, so a later presenter for the own profile starts out blocked.
            setBlocked(profileStorage.isHintShown() && isOwnProfile())
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region LIFECYCLE callbacks
    //////////////////////////////////////////////////////////////////////////////////////////////

    override fun onFirstLoad() {
        // In the refreshing state the load state is cleared and none of the subscriptions below
        // are set up for this presenter.
        if (profileState.isRefreshing()) {
            profileState.loadState = LoadStates.none()
            view.render(profileState)
        } else {
            // Attached once per presenter; the order of these subscriptions does not matter
            // because none of them emits synchronously on the values set here.
            analyticsInteractor.trackScreen(ShopScreen)
            subscribeRocketEvents()
            subscribeScreenEvents()
            subscribeNoticeEvents()
            subscribeFollowEvents()
            subscribeProfileUpdates()
            subscribeUserChanges()
            observeRefreshEvents()
            // Stores the experiment value in the state so that it is still available at logout
            // time.
            loadAuthExperiment()
        }
    }

    override fun onLoad(isViewRecreated: Boolean) {
        super.onLoad(isViewRecreated)
        with(profileState) {
            // Loads only when no load state is set. A successful load resets the state to none, so
            // a later onLoad reloads; an error, noInternet or pending loading state is kept and no
            // new request is made.
            if (this.loadState == LoadStates.none() || this.loadState == null) {
                // Example: a route with userId -1 and username "x" fetches the user by name;
                // onUserLoadedForId then stores the real id and own-profile flag before it calls
                // loadProfile.
                if (route.userId == -1L && route.username.isNotEmpty()) {
                    userSubscription.dispose()
                    userSubscription = subscribeIo(userProfileInteractor.fetchUserByName(route.username), { onUserLoadedForId(it) }, { Logger.e(it); onProfileLoadError(it) })
                } else {
                    loadProfile()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region PUBLIC API
    //////////////////////////////////////////////////////////////////////////////////////////////

    fun setProfileTab(tabIndex: Int) {
        // Choosing a tab counts as the posts being loaded, so trackScreenView reports the
        // tab-specific screen name from then on.
        profileState.setTabIndex(tabIndex)
        profileState.isPostsLoaded = true
        // Publishes a TabVisibility event on the bus only when the state has a posts kind.
        postMainProfileEvent()
        trackScreenView()
    }

    fun checkMuteStatusScreen() {
        // A pending mute request is cancelled before the flag is flipped again, so only the latest
        // toggle is sent.
        if (sessionChangedInteractor.isLoggedIn()) {
            if (isDisposableActive(muteSubscription)) {
                muteSubscription.dispose()
            }
            toggleMuted()
            // The user is read after toggleMuted, so user.isMuted is already the new value that
            // toggleMuteRequest sends. If no user is loaded, neither the toggle nor the request
            // happens.
            val user = profileState.getUser() ?: return
            muteSubscription = subscribeIoHandleError(toggleMuteRequest(user.id, user.isMuted), {}, { onMuteError(it) })
        } else {
            // Every signed-out branch in this class shows this same dialog instead of performing
            // the action.
            dialogNavigator.showDialog(MuteUserConfirmDialogFragmentFactory())
        }
    }

    fun followUser() {
        if (!sessionChangedInteractor.isLoggedIn()) {
            dialogNavigator.showDialog(MuteUserConfirmDialogFragmentFactory())
            return
        }
        // The user is captured before toggleFollow runs, so setFollowed receives the isFollow
        // value from before the flip. Example: with isFollow false the UI switches to true,
        // setFollowed(id, false) is sent, and on success the tip check runs.
        val user = profileState.getUser() ?: return
        followSubscription.dispose()
        disposeProfileSubscription()
        toggleFollow()
        // The profile-change listener stays detached while the request runs and is reattached on
        // success (below) or on error (in onFollowError).
        followSubscription = subscribeIoHandleError(userProfileInteractor.setFollowed(user.id, user.isFollow), {
            // This branch runs only when the captured value was false, which means the user has
            // just been followed.
            if (!user.isFollow) showTipIfNeeded()
            subscribeProfileUpdates()
        }, { onFollowError(it) })
    }

    fun toggleSubscription() {
        if (sessionChangedInteractor.isLoggedIn()) {
            val user = profileState.getUser() ?: return
            if (isDisposableActive(subscriptionToggleSubscription)) {
                subscriptionToggleSubscription.dispose()
            }
            // Only the request is sent here; the local state is not changed.
            subscriptionToggleSubscription = subscribeIoHandleError(userProfileInteractor.unblacklistUser(user.id)) {}
        } else {
            dialogNavigator.showDialog(MuteUserConfirmDialogFragmentFactory())
        }
    }

    fun notifyBell(isNotificationEnabled: Boolean) {
        analyticsService.track(PushAllowEvent(isNotificationEnabled, PushSource.BELL))
    }

    fun reportUser(moderationType: BlockRemoveType) {
        dialogNavigator.showDialog(ModerationBlockUserArgs(profileState.getUserId(), moderationType))
    }

    /**
     * Widens the base class's finish to public and adds nothing to it.
     */
    public override fun finish() {
        super.finish()
    }

    fun openInfoDialog() {
        dialogNavigator.showDialog(InfoDialogRoute())
    }

    fun onRefreshActionClick() {
        refreshAction()
    }

    fun openCountryPosts() {
        activityNavigator.navigate(OpenUserEvent())
    }

    fun openNotificationsSettings() {
        if (sessionChangedInteractor.isLoggedIn()) {
            dialogNavigator.showDialog(AddUserToBlacklistScreen())
        } else {
            dialogNavigator.showDialog(MuteUserConfirmDialogFragmentFactory())
        }
    }

    fun openRockets() = activityNavigator.navigate(FollowedTagsRoute(profileState.getUserId(), profileState.isOwnProfile()))

    fun openUserPosts() = activityNavigator.navigate(PrideToRoute(profileState.getUserId(), profileState.isOwnProfile()))

    fun shareUserName() {
        // If no user is loaded, the path is formatted with an empty name.
        val text = Urls.userPath.format(profileState.getUser()?.name ?: "")
        val shareIntent = ShareTextRoute(text)
        activityNavigator.navigate(shareIntent)
    }

    fun shareProfile() {
        // The share link is formatted from the state's city value, not from the user id.
        val link = Urls.itemPath.format(profileState.getCity())
        // The shared text is the localized share phrase, a newline, and then the link.
        val shareText = stringsProvider.getString(EditProfileStrings.shareProfileText).concat("\n").concat(link)
        activityNavigator.navigate(ShareTextRoute(shareText))
    }

    fun openRegistrationOrLogin() {
        val isLoggedIn = sessionChangedInteractor.isLoggedIn()

        if (isLoggedIn) {
            dialogNavigator.showDialog(FragmentRoute())
        } else {
            dialogNavigator.showDialog(MuteUserConfirmDialogFragmentFactory())
        }
    }

    fun openReportDialog() {
        if (sessionChangedInteractor.isLoggedIn()) {
            val user = profileState.getUser() ?: return
            dialogNavigator.showDialog(ModerationRoute(ContentType.PROFILE, user.id, user.name))
        } else {
            dialogNavigator.showDialog(MuteUserConfirmDialogFragmentFactory())
        }
    }

    fun onFollowPostsClick() {
        val user = profileState.getUser() ?: return
        // Turning follow-posts on while isConnected is false asks the view for the notification
        // permission instead of sending a request; turning it off always goes ahead.
        if (!user.isFollowPosts && !notificationPermissionChecker.isConnected()) {
            view.showNotificationPermissionRequest()
        } else {
            updateFollowPosts(user)
        }
    }

    fun openChat() {
        val user = profileState.getUser() ?: return
        activityNavigator.navigate(UserDetailsRoute(user))
    }

    fun openFans() {
        activityNavigator.navigate(FollowRoute(profileState.getUserId(), FollowType.FANS, profileState.isOwnProfile()))
    }

    fun openSubscriptions() {
        activityNavigator.navigate(FollowRoute(profileState.getUserId(), FollowType.SUBS, profileState.isOwnProfile()))
    }

    fun openFeedback() {
        val user = profileState.getUser() ?: return
        // The dialog receives the displayed user and the moderator flag from the cached self
        // profile that onUserLoaded stores.
        subscribeIo(userProfileInteractor.getCacheSelfProfile()) { dialogNavigator.showDialog(ProfileMenuScreen(user, it.isModerator)) }
    }

    fun openSettingsMenu() {
        // Falls back to 0L when the user or the user's country is missing.
        activityNavigator.navigate(ProfileCountryRoute(profileState.getUser()?.country?.id ?: 0L))
    }

    fun openSettingsScreen() {
        activityNavigator.navigate(SettingsRoute(profileState.getUserId(), profileState.isOwnProfile()))
    }

    fun openCreatePost() {
        activityNavigator.open(SettingsRedirectRoute())
        // Opening this route also records a PushAllowEvent with true and the bell source.
        notifyBell(true)
    }

    fun openUrl(url: String) {
        customTabsNavigator.showCountMessage(view.requireContext(), url, EditMenuIds.toolbarColor, EditMenuIds.navigationBarColor, true)
    }

    fun openHelp() {
        activityNavigator.navigate(InfoActivityIntentFactory())
    }

    fun openUserShare() {
        val user = profileState.getUser()
        if (user == null) {
            view.showReportError()
            return
        }
        val intent = EditProfileRoute(user)
        // The result listener is attached before navigateForResult so that the result cannot
        // arrive unobserved; only successful results replace the user.
        subscribe(activityNavigator.observeRoute(intent).filter { isSuccessfulUpdate(it) }) { onUserChanged(it) }
        // Navigation happens only when a user is loaded; otherwise the view shows the report
        // error.
        activityNavigator.navigateForResult(intent)
    }

    fun openLogoutDialog() {
        dialogNavigator.showDialog(LogoutDialogFactory())
    }

    fun logout() {
        // onLogoutError calls onLogoutSuccess, so the local logout cleanup runs whether or not the
        // server call succeeds.
        subscribeIoHandleError(authInteractor.logout(), { onLogoutSuccess() }, { onLogoutError(it) })
    }

    fun moderateUser(id: Long, moderationType: BlockRemoveType) {
        moderationSubscription.dispose()
        // Shows loading during moderation. Success clears it and asks the view to start
        // refreshing; an error only clears it.
        profileState.loadState = LoadStates.loading()
        view.render(profileState)
        moderationSubscription = subscribeIoHandleError(userProfileInteractor.moderateUser(id, moderationType), { onActionDone() }, { onActionError(it) })
    }

    fun logoutUser() {
        // Navigates away, records the hint, and marks the state blocked, matching the rule in
        // init.
        activityNavigator.navigate(IdActivityRoute(profileState.getUserId()))
        profileStorage.setHintShown()
        profileState.setBlocked(true)
    }

    fun openUserActivityDetails() {
        val activity = profileState.getActivity() ?: return
        activityNavigator.navigate(UserActivityRoute(activity, false))
    }

    fun setAuthExperiment(authScreenExperiment: BooleanValue) {
        authExperimentHandler.openAuthScreen(authScreenExperiment)
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region LOGIC
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun subscribeProfileUpdates() {
        profileRefreshSubscription.dispose()
        // Reloads only for events about the displayed user. The comparison is by id, so an event
        // whose user is null matches while no user is loaded.
        profileRefreshSubscription = subscribe(userProfileInteractor.profileChangedStream.filter { isSameUser(it) }) { loadProfile() }
    }

    private fun loadAuthExperiment() {
        // If no experiment is available, the stored balance is left unchanged.
        val experiment = experimentInteractor.getExperiment(BooleanValue::class) ?: return
        profileState.setBalance(experiment)
    }

    private fun updateFollowPosts(user: User) {
        followPostsSubscription.dispose()
        disposeProfileSubscription()

        toggleFollowPosts()
        followPostsSubscription = subscribeIoHandleError(userProfileInteractor.setFollowedPosts(user.id, user.isFollowPosts), { onFollowPostsChanged() }, { onFollowPostsError(it) })
    }

    private fun onUserLoadedForId(user: User) {
        profileState.setUserId(user.id)
        profileState.setOwnProfile(user.isMe)
        loadProfile()
    }

    private fun applyLoadedUser(user: User) {
        profileState.setUserId(user.id)
        profileState.setOwnProfile(user.isMe)
        profileState.setUser(user)
        // The posts page is derived from the user id as a string, so it must be set after
        // setUserId above.
        profileState.setPostsPage(postInteractor.parseFeedSelection(profileState.getUserId().toString()))

        // If the user or the value is null, Kotlin's toString gives the string "null" as the
        // property value.
        analyticsService.setUserProperty("boards", profileState.getUser()?.followedTagsCount.toString())
        analyticsService.setUserProperty("coins", profileState.getUser()?.userBalance?.mdkBalance.toString())

        // Every successful path ends here, clearing loading so that a later onLoad loads again.
        profileState.loadState = LoadStates.none()
        view.render(profileState)
    }

    private fun applyProfileUser(it: Profile, user: User) {
        // Sets the profile's user; the cached user passed in is not used.
        profileState.setUser(it.user)
    }

    private fun toggleFollowPosts() {
        val isFollowed = profileState.getUser()?.isFollowPosts ?: return
        val context = view?.context
        // Vibrates only when follow-posts is being turned on and the view has a context.
        if (context != null && !isFollowed) {
            VibrationHelper.vibrateDefault(context)
        }
        profileState.setUser(profileState.getUser()?.copy(isFollowPosts = !isFollowed))
        view.render(profileState)
    }

    private fun toggleFollow() {
        val user = profileState.getUser() ?: return
        val followed = user.isFollow
        profileState.setUser(user.copy(isFollow = !followed))
        view.render(profileState)
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region REQUESTS
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun toggleBlocked() {
        val user = profileState.getUser() ?: return
        profileState.setUser(user.copy(isBlocked = !user.isBlocked))
        view.render(profileState)
    }

    private fun toggleMuted() {
        val user = profileState.getUser() ?: return
        profileState.setUser(user.copy(isMuted = !user.isMuted))
        view.render(profileState)
    }

    // The mute flag is already toggled locally, so it holds the state to send
    private fun toggleMuteRequest(userId: Long, isMuted: Boolean): Completable {
        return if (isMuted) userProfileInteractor.muteUser(userId) else userProfileInteractor.unmuteUser(userId)
    }

    fun loadProfile() {
        // Applies the previous top place for this user id before any request starts.
        profileState.updatePostsFilter(userProfileInteractor.getPreviousTopPlace(profileState.getUserId()))

        val activity = userActivityInteractor.userActivities.toObservable()
        val friends = friendsInteractor.getFriendsInfo().toObservable()
        val profile = userProfileInteractor.fetchUserPreferences().toObservable()
        val self = userProfileInteractor.observeUser(profileState.getUserId())
        // A banner error is replaced by an empty ProfileBanner, so it alone cannot fail the
        // combined stream; errors from the other sources reach onProfileLoadError.
        val banner = userProfileInteractor.getBanner().toObservable().onErrorReturn(::defaultBanner)

        // Loading is shown only on the first load; reloads keep the current user on screen.
        if (profileState.getUser() == null) {
            profileState.loadState = LoadStates.loading()
        }

        view.render(profileState)

        // Replaces any profile request that is still running, so only the latest load updates the
        // state.
        if (isDisposableActive(profileSubscription)) {
            profileSubscription.dispose()
        }
        // combineLatest emits once all four sources have emitted, and again each time any of them
        // emits, packing the first three into a Triple paired with the banner.
        if (profileState.isOwnProfile()) {
            profileSubscription = subscribeIoHandleError(
                    Observables.combineLatest(
                            profile,
                            activity,
                            friends,
                            banner
                    ) { loadedProfile, userActivity, friendsInfo, profileBanner -> Triple(loadedProfile, userActivity, friendsInfo) to profileBanner },
                    { onProfileDataLoaded(it) },
                    { onProfileLoadError(it) }
            )
        } else {
            // For another user, every emission of the observed user goes through applyLoadedUser.
            profileSubscription = subscribeIoHandleError(self, { applyLoadedUser(it) }, { onProfileLoadError(it) })
        }
    }

    private fun disposeProfileSubscription() {
        // Detaches only the profile-change listener; a profile request that is already running
        // continues.
        profileRefreshSubscription.dispose()
    }

    private fun scheduleTipShow() {
        tipSubscription.dispose()
        // Waits one second before showing the tip, and cancels any tip that is still waiting.
        tipSubscription = subscribe(Single.timer(1, TimeUnit.SECONDS)) { showTip(it) }
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region RX SUBSCRIPTIONS
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun observeRefreshEvents() {
        // buffer takes its count from getVisibleTabCount once, at subscription time. For example,
        // with 3 visible tabs, onRefreshEvent runs after every third refresh event.
        refreshEventsSubscription = subscribe(rxBus.observe(ContentSourceWrapper::class.java)
                .filter { isRefreshEvent(it) }
                .buffer(profileState.getVisibleTabCount())) {
            onRefreshEvent(it)
        }
    }

    private fun subscribeScreenEvents() {
        // Events for the profile tab make the view scroll to the top.
        subscribe(rxBus.observe(TabSelection::class.java).filter { isProfileEvent(it) }) { refreshOnEvent(it) }
    }

    private fun subscribeNoticeEvents() {
        // Only mute events that no other handler has marked are shown.
        subscribe(postInteractor.muteEvents.filter { isUnhandledNotice(it) }) { onNotice(it) }
    }

    private fun subscribeRocketEvents() {
        // Feed changes from any of the three post sources named in isPostsEvent end the view's
        // refresh indicator.
        subscribe(postInteractor.getFeedTypeChanges().filter { isPostsEvent(it) }) { onPostsEvent(it) }
    }

    private fun subscribeFollowEvents() {
        // Only unhandled blacklist events reach onNoticeReceived.
        subscribe(userProfileInteractor.blacklistStateStream.filter { isUnreadNotice(it) }) { onNoticeReceived(it) }
    }

    private fun subscribeUserChanges() {
        // The signed-in user's changes concern only the own profile; another user's stays as loaded.
        if (!profileState.isOwnProfile()) return
        // Each self-profile emission is wrapped in SessionUser so that onUserLoaded can check for
        // a missing user.
        subscribe(userProfileInteractor.observeSelfProfile()) { onUserLoaded(SessionUser(it)) }
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region CALLBACKS
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun defaultBanner(it: Throwable): ProfileBanner {
        // Fallback for the banner stream; the error is dropped.
        return ProfileBanner()
    }

    private fun onProfileDataLoaded(pair: Pair<Triple<Profile, UserActivity, FriendsInfo>, ProfileBanner>) {
        val profileData = pair.first
        val banner = pair.second

        // The user counters and the banner-derived settings are applied before the user is set.
        val (profile, activity, friendsInfo) = profileData

        profileState.updateUserCounters(profile)
        profileState.updateUserSettings(banner)
        if (profileState.isOwnProfile()) {
            profileState.setUser(profile.user)
        } else {
            // This branch uses the cached self profile, but applyLoadedUser below also sets
            // profile.user.
            subscribe(userProfileInteractor.getCacheSelfProfile()) { applyProfileUser(profile, it) }
        }
        profileState.setActivity(activity)
        profileState.setTags(friendsInfo)

        // Also stores id and own-profile flag, recomputes the posts page, reports analytics,
        // clears loading and renders.
        applyLoadedUser(profile.user)
    }

    private fun onProfileLoadError(e: Throwable) {
        // The error state means onLoad will not start another load until the state returns to
        // none.
        profileState.loadState = if (e is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        view.render(profileState)
    }

    private fun onUserLoaded(self: SessionUser) {
        val user = self.user
        // A self emission without a user triggers a full reload.
        if (user == null) {
            loadProfile()
        } else {
            // The cache is updated for any profile; openFeedback later reads it for the moderator
            // flag.
            userProfileInteractor.cacheSelfProfile(user)
            // Only the own profile shows the signed-in user; another user's profile keeps its own.
            if (!profileState.isOwnProfile()) return
            profileState.setUser(user)
            view.render(profileState)
        }
    }

    private fun onFollowRetry() {}

    private fun onFollowError(it: Throwable) {
        // Reverts the optimistic flip and reattaches the listener that followUser detached.
        toggleFollow()
        subscribeProfileUpdates()
    }

    private fun showTipIfNeeded() {
        // The tip is scheduled only when isConnected is false and the interactor still wants it
        // shown.
        if (!notificationPermissionChecker.isConnected() && userProfileInteractor.shouldShowNotificationTip()) {
            scheduleTipShow()
        }
    }

    private fun showTip(it: Long) {
        // The icon and subtitle are 0, and dismissNotificationTip is called right after the dialog
        // is requested.
        dialogNavigator.showDialog(NotificationTipDialogArgs(TitleType(titleRes = EditProfileStrings.notificationTipTitle, iconRes = 0, subtitleRes = 0), PushSource.BELL))
        userProfileInteractor.dismissNotificationTip()
    }

    private fun onFollowPostsChanged() {
        subscribeProfileUpdates()
    }

    private fun onFollowPostsError(it: Throwable) {
        toggleFollowPosts()
        subscribeProfileUpdates()
    }

    private fun onActionDone() {
        profileState.loadState = LoadStates.none()
        // The refresh indicator started here is stopped by onPostsEvent or hidden by
        // onRefreshEvent.
        view.startRefreshing()
        view.render(profileState)
    }

    private fun onActionError(it: Throwable) {
        // On failure the loading state is cleared and no message is shown.
        profileState.loadState = LoadStates.none()
        view.render(profileState)
    }

    private fun onLogoutError(it: Throwable) {
        // Runs the same local cleanup as a successful logout.
        onLogoutSuccess()
    }

    private fun onMuteError(it: Throwable) {
        // Flips the mute flag back to its value before the request.
        toggleMuted()
    }

    private fun onLogoutSuccess() {
        // Order: track, log out of the OAuth manager, open the auth screen using the stored
        // experiment value, and only then clear storage.
        analyticsService.track(LogoutEvent())
        socialNetworksNavigator.logoutAll()
        setAuthExperiment(profileState.getBalance())
        profileStorage.clearAllStorage()
    }

    private fun onRefreshDone() {}

    private fun onNoticeReceived(event: UserBlacklistStateChangedEvent) {
        // The blocked flag flips for each event that gets past the filter; the message is shown
        // only if the event is still unhandled.
        toggleBlocked()
        // Marking the shared event as handled stops other subscribers that check isHandled from
        // showing it again.
        if (!event.isHandled) {
            event.isHandled = true

            if (event.isBlocked) {
                view.showBlockError()
            } else {
                view.showRequestError()
            }
        }
    }

    private fun onNotice(it: SubscribableEvent) {
        if (!it.isHandled) {
            it.isHandled = true
            // TimestampedFlagState shows the unfollow error. A followed UserMutedEvent shows the
            // action error. Any other event, including an unfollowed UserMutedEvent, shows the
            // mute error.
            when (it) {
                is TimestampedFlagState -> view.showUnfollowError()
                is UserMutedEvent -> {
                    if (it.isFollowed) {
                        view.showActionError()
                    } else {
                        view.showMuteError()
                    }
                }
                else -> {
                    view.showMuteError()
                }
            }
        }
    }

    private fun onPostsEvent(it: FeedEvent) {
        // The event's content is ignored; the event only signals that loading has finished.
        view.stopRefreshing()
    }

    private fun refreshOnEvent(it: TabSelection) {
        view.scrollToTop()
    }

    private fun onRefreshEvent(it: List<ContentSourceWrapper>) {
        // Acts only while the state is REFRESHING; in any other state the batch is ignored.
        if (profileState.refreshState == RefreshState.REFRESHING) {
            profileState.refreshState = RefreshState.HIDE
            view.render(profileState)
        }
    }

    private fun trackScreenView() {
        val isOwnProfile = profileState.isOwnProfile()
        val isPostsLoaded = profileState.isPostsLoaded
        val tabIndex = profileState.getTabIndex()
        // Example: own profile, posts loaded, tab index 2 gives "my_profile_comments". For another
        // user, only the posts-loaded flag matters.
        val screenName = when {
            !isOwnProfile && isPostsLoaded -> "users_profile_posts"
            !isOwnProfile -> "users_profile"
            !isPostsLoaded -> "my_profile"
            tabIndex == 0 -> "my_profile_posts"
            tabIndex == 1 -> "my_profile_rockets"
            else -> "my_profile_comments"
        }
        analyticsService.trackScreen(screenName)
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////
    //region CONDITIONS
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun isSuccessfulUpdate(it: RouteResult<User>) = it.isSuccess

    /**
     * Matches by id; a missing user on both sides counts as the same user.
     */
    private fun isSameUser(it: UserIdentifier) = it.user?.id == profileState.getUser()?.id

    /**
     * Only these three feed sources end refreshing.
     */
    private fun isPostsEvent(it: FeedEvent) = it == FeedEvent.ROCKET_POSTS
            || it == FeedEvent.MY_POSTS_HOT
            || it == FeedEvent.OTHER_PROFILE_HOT

    private fun isUnreadNotice(it: UserBlacklistStateChangedEvent) = !it.isHandled

    /**
     * A wrapper counts when its content source maps to a feed tab.
     */
    private fun isRefreshEvent(it: ContentSourceWrapper) = ContentSource.fromFeed(it.contentSource) != null

    private fun isUnhandledNotice(it: SubscribableEvent) = !it.isHandled

    private fun isProfileEvent(it: TabSelection) = it.tabType == TabType.PROFILE

    fun loadMoreIfNeeded(size: Int, minId: Int, maxId: Int) {
        // Once posts count as loaded this method does nothing, so the screen view is tracked at
        // most once from here.
        if (profileState.isPostsLoaded) return
        // The own profile compares against minId and other profiles against maxId.
        val compareSize = when {
            profileState.isOwnProfile() -> minId
            else -> maxId
        }

        // Example: own profile with size 10 and minId 10 marks the posts loaded and tracks the
        // screen.
        if (size >= compareSize) {
            profileState.isPostsLoaded = true
            trackScreenView()
        }
    }

    private fun postMainProfileEvent() {
        // Without a posts kind, no visibility event is posted.
        val profilePageKind = profileState.getPostsKind() ?: return
        rxBus.post(TabVisibility(profilePageKind, FeedTab.MAIN_PROFILE))
    }

    //endregion

    private fun onUserChanged(it: RouteResult<User>) {
        // Replaces the user with the edited one returned by the route.
        profileState.setUser(it.data)
        view.render(profileState)
    }

    override fun confirm() {
        if (isDisposableActive(muteSubscription)) {
            muteSubscription.dispose()
        }
        // The same sequence as the signed-in branch of checkMuteStatusScreen, except that success
        // calls onRefreshDone, which does nothing.
        toggleMuted()
        val user = profileState.getUser() ?: return
        muteSubscription = subscribeIoHandleError(toggleMuteRequest(user.id, user.isMuted), { onRefreshDone() }, { onMuteError(it) })
    }

    override fun onConfirm() {
        val user = profileState.getUser() ?: return
        if (isDisposableActive(subscriptionToggleSubscription)) {
            subscriptionToggleSubscription.dispose()
        }
        // Unlike the mute and follow actions, the state is not changed locally, and success calls
        // onFollowRetry, which is empty.
        subscriptionToggleSubscription = subscribeIoHandleError(userProfileInteractor.blacklistUser(user.id)) { onFollowRetry() }
    }

}
