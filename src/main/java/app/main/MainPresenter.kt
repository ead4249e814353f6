/*
 * Coordinates the main screen's tabs, session lifecycle, notification counters and shared-link
 * handling for MainActivityView. A single MainState holds the current tab, the active event
 * counts, the pending search query and the callback. Each path changes that state and then asks
 * the view to render it. Tab changes go through selectTab, which is reached from onLoad, from the
 * new-intent listener and from the view. The tab, finish, post-change and feed-event streams are
 * subscribed once in onFirstLoad. Counter updates from subscribeNotifications and subscribeEvents
 * both end in applyActiveEvents.
 */
package app.main

import android.app.Activity
import android.content.Context
import app.feed2.FeedEvent
import app.feed2.GlobalEvent
import app.feed2.TabSelection
import app.feedback2.UiNotifier
import app.injection.fields.SearchStartScreenConfig
import app.board.setter.NotificationsRoute
import app.nav.CreatePostRoute
import app.nav.CreatePostScreen
import app.nav.FragmentRoute
import app.nav.PostEditMode
import app.nav.TransitionRoute
import app.navigation4.MainRoute
import app.nav2.MainTab
import app.notifications3.NotificationsInteractor
import app.player.PlayableBinder
import app.post.PostType
import app.post3.PostFeedPresenter
import app.profile3.ProfileArgs
import app.session.SessionManager
import app.session.SessionTracker
import app.tab.IntPair
import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.base.app.analytics.source.ScreenSource
import `is`.mdk.app.f_main.MainActivityView
import analytics2.AnalyticsTracker
import navigation.ActivityNavigator
import domain.notification.ActiveEvents
import progress.InitialProgressInteractor
import progress.ProgressKey
import tabs.TabFragmentNavigator
import update.InAppUpdate
import dialognavigation.DialogNavigator
import paged.feed.PagedFeedScreen
import app.events3.RxBus
import io.reactivex.disposables.Disposables
import routing.CallbackParams
import routing.QueryParams
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import app.postevents.PostChangeType as PostActionType
import app.postevents.PostChangedEvent as PostDeletedEvent
import ru.surfstudio.android.core.ui.event.newintent.NewIntentDelegate as IntentListener

class MainPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: MainRoute,
    private val sessionInteractor: SessionTracker,
    private val sessionChangedInteractor: SessionManager,
    private val analyticsService: AnalyticsTracker,
    private val initialProgressInteractor: InitialProgressInteractor,
    private val notificationInteractor: NotificationsInteractor,
    private val postInteractor: PostFeedPresenter,
    private val activityNavigator: ActivityNavigator,
    private val tabFragmentNavigator: TabFragmentNavigator,
    private val customTabsNavigator: UiNotifier,
    private val dialogNavigator: DialogNavigator,
    private val rxBus: RxBus,
    private val schedulersProvider: SchedulersProvider,
    private val exoPlayerHelper: PlayableBinder,
    private val inAppUpdate: InAppUpdate,
) : BasePresenter<MainActivityView>(basePresenterDependency) {

    /**
     * Starts on the tab from the launching route; selectTab overwrites it only when the target tab
     * actually opens.
     */
    private val mainState = MainState(route.params.tab())

    /**
     * Each subscription field is disposed before it is reassigned, so repeated subscribe calls
     * keep at most one live subscription per stream.
     */
    private var notificationSubscription = Disposables.disposed()
    private var finishSubscription = Disposables.disposed()
    private var tabSubscription = Disposables.disposed()
    private var postActionSubscription = Disposables.disposed()
    private var eventSubscription = Disposables.empty()

    // Applies the tab and parameters carried by a new intent
    private val intentListener = IntentListener { intent ->
        val params = MainRoute(intent).params

        // The new tab is read before the callback and query are applied. selectTab then sees the
        // updated query, so a FEED intent opens its shared link, and stores the tab only if it opens.
        val tab = params.tab()

        if (params is CallbackParams) mainState.callback = params.callback()
        if (params is QueryParams) mainState.searchQuery = params.query()

        selectTab(tab)
        view.render(mainState)

        true
    }

    init {
        // Registered in the constructor, so intents delivered while this presenter lives are
        // routed to intentListener.
        basePresenterDependency.eventDelegateManager.register(intentListener)

        with(route.params) {
            // Only a QueryParams route seeds the pending query; if the start tab is FEED, the
            // first onLoad opens it through openSharedLink.
            when (this) {
                is QueryParams -> mainState.searchQuery = query()
                else -> Unit
            }
        }
    }

    private fun registerUpdateCallback() {
        inAppUpdate.registerCallback {
            // When the in-app update callback fires, the view shows its topics sheet.
            view.showTopicsSheet()
        }
    }

    private fun clearSession() {
        sessionInteractor.updateSessionTimestamp()
        // On destroy the timestamp is refreshed before the session ends, whereas stopSession on
        // stop only refreshes the timestamp.
        sessionInteractor.endSession()
    }

    private fun postGlobalEvent() {
        rxBus.post(GlobalEvent())
    }

    private fun postBadgeEvent(eventCount: Int, overallEventCount: Int) {
        rxBus.post(IntPair(eventCount, overallEventCount))
    }

    private fun applyActiveEvents(activeEvents: ActiveEvents) {
        // The check runs before activeEvents is replaced; after the assignment it would always be
        // false. Example: stored newFriendsCount 3 and incoming 5 give true, so a GlobalEvent is
        // posted.
        val differsFromActive = mainState.differsFromActive(activeEvents.newFriendsCount)
        if (differsFromActive) postGlobalEvent()

        mainState.activeEvents = activeEvents
        view.render(mainState)
    }

    private fun postTabChanged() {
        rxBus.post(TabSelection(mainState.tab))
    }

    private fun subscribeNotifications() {
        // When logged out, the method returns without touching an existing subscription.
        if (!sessionChangedInteractor.isLoggedIn()) return

        notificationSubscription.dispose()
        // Errors are swallowed, so a failed stream stops updating counts until a later call
        // resubscribes.
        notificationSubscription = subscribeIo(
            notificationInteractor.observeEventsCount(),
            { applyActiveEvents(it) },
            { /*ignore*/ }
        )
    }

    private fun stopSession() {
        sessionInteractor.updateSessionTimestamp()
    }

    private fun openSharedLink() {
        val query = mainState.searchQuery ?: return

        // A Context is needed, so the link opens only when the view is an Activity; the query is
        // cleared either way, so it is handled at most once.
        view.takeIf { it is Activity }?.let {
            customTabsNavigator.showCountMessage(
                context = view as Context,
                url = query,
                toolbarColor = ResourceColors.PRIMARY,
                secondaryToolbarColor = ResourceColors.SECONDARY,
                false,
            )
        }

        mainState.searchQuery = null
    }

    private fun trackShareLink() {
        val sharedLink = initialProgressInteractor.sharedLink()
        if (sharedLink.isNotEmpty()) {
            // Opens the transition with id 0 and the stored slug, then clears the link so a later
            // first load does not reopen it.
            activityNavigator.open(TransitionRoute(0L, source = FeedSource.SHARE_LINK, slug = sharedLink))
            initialProgressInteractor.clearSharedLink()
        }
    }

    private fun showMainProgress() {
        initialProgressInteractor.markProgress(ProgressKey.MAIN)
    }

    private fun refreshSession() {
        sessionInteractor.startSession()
    }

    private fun subscribeTabs() {
        tabSubscription.dispose()
        // Each emitted tab first broadcasts a TabSelection built from mainState.tab; then the view
        // selects the emitted tab.
        tabSubscription = subscribe(tabFragmentNavigator.tabSelections()) {
            postTabChanged()
            view.selectTab(it)
        }
    }

    private fun subscribeFinish() {
        finishSubscription.dispose()
        // A finish signal from the tab navigator calls finish().
        finishSubscription = subscribe(tabFragmentNavigator.finishSignals()) { finish() }
    }

    // Reloads the event counters whenever a feed event is posted
    private fun subscribeEvents() {
        eventSubscription.dispose()
        eventSubscription = subscribe(
            rxBus.observe(FeedEvent::class.java)
                .switchMap {
                    notificationInteractor.observeEventsCount()
                        .subscribeOn(schedulersProvider.worker())
                        .observeOn(schedulersProvider.main())
                },
            {
                // The badge pair carries notificationsCount, then followingNotificationsCount, and
                // is posted before applyActiveEvents stores the new events.
                postBadgeEvent(
                    eventCount = it.notificationsCount,
                    overallEventCount = it.followingNotificationsCount,
                )

                applyActiveEvents(it)
            },
            {
                /*ignore*/
            }
        )
    }

    private fun subscribePostActions() {
        postActionSubscription.dispose()
        postActionSubscription = subscribe(postInteractor.getPostChanges()) {
            // isHandled is set on the event object itself, so a subscriber that sees the same
            // object afterwards skips it; only DELETE_MODERATE and DELETE show a message.
            if (!it.isHandled) {
                it.isHandled = true
                when (it) {
                    is PostDeletedEvent -> when (it.actionType) {
                        PostActionType.DELETE_MODERATE -> view.showErrorMessage()
                        PostActionType.DELETE -> view.showInfoMessage()
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun trackTab() {
        val screen = when (mainState.tab) {
            // These tabs return early, so no screen is tracked for them; for example, SEARCH
            // tracks "search".
            MainTab.FEED, MainTab.NEW_POST, MainTab.PROFILE -> return
            MainTab.SEARCH -> "search"
            MainTab.NOTIFICATION -> "notifications"
        }

        analyticsService.trackScreen(screen)
    }

    fun openCreatePost(type: PostType) {
        activityNavigator.open(
            when (type) {
                // IMAGE opens CreatePostScreen in NEW edit mode; every other type opens
                // CreatePostRoute carrying that type.
                PostType.IMAGE -> CreatePostScreen(
                    postType = PostEditMode.NEW.id,
                    source = ScreenSource.MAIN
                )

                else -> CreatePostRoute(
                    source = ScreenSource.MAIN,
                    newPostType = type
                )
            }
        )
    }

    fun selectTab(type: MainTab): Boolean {
        // Players are released and content refreshed for every tab, including NEW_POST, which
        // never switches tabs.
        exoPlayerHelper.releaseAll()

        view.refreshContent()

        // The result tells the caller whether the tab opened; each true branch stores the tab,
        // tracks it and resubscribes notifications.
        return when (type) {
            MainTab.FEED -> {
                tabFragmentNavigator.openScreen(PagedFeedScreen())

                mainState.tab = type
                trackTab()
                subscribeNotifications()
                // Only FEED consumes the pending query, and only after the tab is stored.
                openSharedLink()

                true
            }

            MainTab.SEARCH -> {
                tabFragmentNavigator.openScreen(SearchStartScreenConfig())

                mainState.tab = type
                trackTab()
                subscribeNotifications()

                true
            }

            MainTab.NEW_POST -> {
                // Logged-in users get the post type selector; others get the FragmentRoute dialog,
                // as in the NOTIFICATION and PROFILE branches.
                if (sessionChangedInteractor.isLoggedIn()) view.showPostTypeSelector()
                else dialogNavigator.showDialog(FragmentRoute())

                false
            }

            MainTab.NOTIFICATION -> if (sessionChangedInteractor.isLoggedIn()) {
                tabFragmentNavigator.openScreen(
                    NotificationsRoute(
                        first = mainState.eventTotal,
                        second = mainState.eventCount,
                    )
                )

                mainState.tab = type
                trackTab()
                subscribeNotifications()

                true
            } else {
                dialogNavigator.showDialog(FragmentRoute())
                false
            }

            MainTab.PROFILE -> if (sessionChangedInteractor.isLoggedIn()) {
                tabFragmentNavigator.openScreen(ProfileArgs())

                mainState.tab = type
                trackTab()
                subscribeNotifications()

                true
            } else {
                dialogNavigator.showDialog(FragmentRoute())
                false
            }
        }
    }

    fun resumeInAppUpdate(activity: Activity) {
        // Skipped when no view is attached.
        if (view != null) inAppUpdate.resume(activity)
    }

    override fun onDestroy() {
        clearSession()
        super.onDestroy()
    }

    override fun onFirstLoad() {
        // Only a non-FEED start tab is rendered here, before the session and streams are set up.
        if (mainState.tab != MainTab.FEED) view.render(mainState)

        refreshSession()
        showMainProgress()
        trackShareLink()
        subscribeFinish()
        subscribeTabs()
        subscribePostActions()
        subscribeEvents()
        registerUpdateCallback()
    }

    override fun onLoad(force: Boolean) {
        // Reopens the stored tab on each load, which also consumes any pending query when that tab
        // is FEED.
        selectTab(mainState.tab)
    }

    override fun onResume() {
        super.onResume()
        // Each resume renders the state, resubscribes notifications for a logged-in user and
        // tracks the current tab again.
        view.render(mainState)
        subscribeNotifications()
        trackTab()
    }

    override fun onStop() {
        stopSession()
        super.onStop()
    }
}
