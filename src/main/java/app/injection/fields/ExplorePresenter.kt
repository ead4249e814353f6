/*
 * Drives the explore screen: on start it loads explore content through the search interactor,
 * folds each response into one shared ExploreState and renders that state to the view. Load
 * requests share a single exploreSubscription, so starting a new load disposes any one still
 * running. Follow and unfollow calls post tag events on the RxBus. The subscriptions set up in
 * onFirstLoad catch those events, change isSubscribed on the matching tags and re-render.
 * Emissions on the profile limit stream also trigger a reload, and the navigation methods open
 * screens or a dialog depending on session state.
 */
package app.injection.fields

import analytics.AnalyticsScreenTracker
import analytics.FirstOpenScreen
import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.feed2.TabSelection
import app.feedback2.UiNotifier
import app.nav.FeedTabRoute
import app.nav.FragmentRoute
import app.nav.OpenLoginEvent
import app.nav.OpenSearchEvent
import app.nav.OpenUserEvent
import app.nav2.MainTab
import app.profile.UserProfileViewModel
import app.session.SessionManager
import app.tokens.LoadStates
import app.view.TapTimer
import app.events3.RxBus
import dialognavigation.DialogNavigator
import events.TagEvent
import format.ColorRes
import format.RocketStrings
import search.SearchInteractor
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.tag.Tag
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import search.SearchContent
import strings.StringsProvider

class ExplorePresenter(
    basePresenterDependency: BasePresenterDependency,
    private val stringsProvider: StringsProvider,
    private val searchInteractor: SearchInteractor,
    private val userProfileInteractor: UserProfileViewModel,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val analyticsInteractor: AnalyticsScreenTracker,
    private val sessionChangedInteractor: SessionManager,
    private val rxBus: RxBus,
    private val customTabsNavigator: UiNotifier
) : BasePresenter<SearchStartFragment>(basePresenterDependency) {

    /**
     * Single mutable state object that loads, errors and tag events all write into, and that
     * renderState hands to the view.
     */
    private val searchState = ExploreState()
    /**
     * Starts as an already-disposed handle, so before the first load there is nothing to cancel;
     * afterwards it holds the most recent explore request.
     */
    private var exploreSubscription = Disposables.disposed()
    private var followSubscription = Disposables.disposed()

    /**
     * Builds the explore request with a fixed first argument of 40, the three location ids and the
     * locale flag, and reshapes the response into a SearchContent.
     */
    private fun exploreRequest(
        countryId: Int,
        regionId: Int,
        cityId: Int
    ): Observable<SearchContent> {
        // Not sent for signed-in users; otherwise 1 when the system locale starts with "ru", else 0
        val ruLocale: Int? =
            if (sessionChangedInteractor.isLoggedIn()) {
                null
            } else if (
                ConfigurationCompat
                    .getLocales(Resources.getSystem().configuration)
                    .toLanguageTags()
                    .startsWith(
                        "ru",
                        true
                    )
            ) {
                1
            } else {
                0
            }
        // The mapping copies field for field; the renaming into state fields happens later in
        // exploreSuccess.
        return searchInteractor
            .getExploreContent(40, countryId, regionId, cityId, ruLocale)
            .map { exploreContent ->
                SearchContent(
                    topUsersInfoBundle = exploreContent.userTopInfo,
                    popularTags = exploreContent.popularTags,
                    trends = exploreContent.trends,
                    favorites = exploreContent.favorites,
                    exploreBanner = exploreContent.banner
                )
            }
    }

    /**
     * Merges one loaded page into the state, recomputes the load state and paging flag, then
     * renders.
     */
    private fun exploreSuccess(content: SearchContent) {
        // Only the first page (offset 0) replaces the non-paged sections: favorites go into
        // popularTags, trends into searchTags and the banner into pagingInfo. Later pages leave
        // them as they are.
        if (content.popularTags.offset == 0) {
            searchState.topUsersInfo = content.topUsersInfoBundle
            searchState.popularTags = ArrayList(content.favorites)
            searchState.searchTags = ArrayList(content.trends)
            searchState.pagingInfo = content.exploreBanner
        }
        // Every page, the first included, is merged into the paged tag list, with the tag id
        // passed to merge as the key.
        searchState.tags.merge(
            content.popularTags
        ) { tag ->
            getTagId(
                tag
            )
        }
        // Categories replace banners only when non-empty, so a response without categories keeps
        // the previous ones.
        if (!content.isCategoriesEmpty) {
            searchState.banners = content.categories
        }
        if (!content.hasTopUsersInfo()) {
            searchState.updateTopUsers(content.topUsersInfoBundle)
        }
        // The empty state is chosen only when all four lists in isContentEmpty are empty;
        // otherwise the state is normal.
        searchState.loadState =
            if (searchState.isContentEmpty) LoadStates.empty() else LoadStates.normal()
        // Whether more pages can be requested follows the tag list's own canGetMore.
        searchState.setCanGetMore(searchState.isTagsLoaded)
        renderState()
    }

    private fun getTagId(tag: Tag): Long {
        return tag.id
    }

    /**
     * With nothing on screen the error replaces the content: NoInternetException gives the
     * no-internet state and anything else the generic error. With content present the state stays
     * normal so the list remains visible, and onLoadError is called on the state instead.
     */
    private fun exploreError(th: Throwable) {
        if (searchState.isContentEmpty) {
            searchState.loadState = if (th is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        } else {
            searchState.loadState = LoadStates.normal()
            searchState.onLoadError()
        }
        renderState()
    }

    /**
     * Only one explore request runs at a time. An active one is disposed before the new
     * subscription replaces it, so a late response from an older request cannot overwrite newer
     * state.
     */
    private fun loadMoreExplore(cityId: Int, regionId: Int, countryId: Int) {
        if (isDisposableActive(exploreSubscription)) {
            exploreSubscription.dispose()
        }
        exploreSubscription =
            subscribeIoHandleError(
                exploreRequest(cityId, regionId, countryId),
                { content -> exploreSuccess(content) },
                { th -> exploreError(th) }
            )
    }

    /**
     * While view is null nothing renders; onLoad pushes the kept state again when the view is
     * recreated.
     */
    private fun renderState() {
        view?.render(searchState)
    }

    /**
     * Every emission of limitStream triggers reloadExplore, whatever the emitted value.
     */
    private fun subscribeBalanceChanges() {
        subscribe(
            userProfileInteractor.limitStream
        ) { _ -> reloadExplore() }
    }

    /**
     * SearchTagSelected is posted after a successful follow and sets isSubscribed to true;
     * ExploreTagSelected is posted after a successful unfollow and sets it to false. Each event
     * updates both the paged tags and searchTags before a single render.
     */
    private fun subscribeTagEvents() {
        subscribe<TagEvent.SearchTagEvents.SearchTagSelected?>(
            rxBus.observe(TagEvent.SearchTagEvents.SearchTagSelected::class.java)
        ) { tagSelected ->
            val tagId: Long = tagSelected.tagId
            updateTagFollowState(true, tagId)
            updateSearchTagFollowState(true, tagId)
            renderState()
        }
        subscribe<TagEvent.ExploreTagEvents.ExploreTagSelected?>(
            rxBus.observe(TagEvent.ExploreTagEvents.ExploreTagSelected::class.java)
        ) { tagSelected ->
            val tagId: Long = tagSelected.tagId
            updateTagFollowState(false, tagId)
            updateSearchTagFollowState(false, tagId)
            renderState()
        }
    }

    /**
     * Scrolls the view to the top whenever a TabSelection for the SEARCH tab arrives on the bus.
     */
    private fun subscribeSearchEvents() {
        subscribe<TabSelection?>(
            rxBus
                .observe(TabSelection::class.java)
                .filter { tabSelection -> tabSelection.tabType === MainTab.SEARCH }
        ) { _ ->
            view.scrollToTop()
        }
    }

    /**
     * Replaces the first tag with this id by a copy carrying the new isSubscribed value. When no
     * tag matches, the copy is null and the list is left unchanged.
     */
    private fun updateTagFollowState(state: Boolean, id: Long) {
        val it =
            searchState.tags.firstOrNull { tag -> tag.id == id }
        val indexOf = searchState.tags.indexOf(it)
        val tag = if (it != null) it.copy(isSubscribed = state) else null
        tag?.run {
            searchState.tags[indexOf] = this
        }
    }

    /**
     * Same replacement as updateTagFollowState, applied to searchTags.
     */
    private fun updateSearchTagFollowState(state: Boolean, id: Long) {
        val it =
            searchState.searchTags.firstOrNull(
                { tag -> tag.id == id }
            )
        val indexOf = searchState.searchTags.indexOf(it)
        val tag = if (it != null) it.copy(isSubscribed = state) else null
        tag?.run {
            searchState.searchTags[indexOf] = this
        }
    }

    /**
     * Chooses between the login screen and the dialog route based on session state.
     */
    fun onAddTagClick() {
        if (sessionChangedInteractor.isLoggedIn()) {
            activityNavigator.open(
                OpenLoginEvent()
            )
        } else {
            dialogNavigator.showDialog(FragmentRoute())
        }
    }

    /**
     * Passes the top-users bundle kept from the last first-page load.
     */
    fun openTopUsers() {
        activityNavigator.open(
            OpenUserEvent(searchState.topUsersInfo)
        )
    }

    fun openSearch() {
        activityNavigator.open(OpenSearchEvent())
    }

    /**
     * Opens the tag's feed under the SEARCH tab, with SEARCH_START as the entry source.
     */
    fun openTagDetails(tag: Tag) {
        activityNavigator.open(
            FeedTabRoute(
                MainTab.SEARCH,
                tag.id,
                EntrySource.SEARCH_START
            )
        )
    }

    /**
     * Shows the loading state only when no tags are loaded yet, so a reload over existing content
     * keeps it on screen while the request runs.
     */
    fun reloadExplore() {
        if (searchState.tags.isEmpty()) {
            searchState.loadState = LoadStates.loading()
            renderState()
        }
        loadMoreExplore(0, searchState.minLevel, searchState.minRank)
    }

    /**
     * Requests the next page, passing the tag list's nextOffset as the first argument.
     */
    fun refresh() {
        loadMoreExplore(searchState.tags.nextOffset, searchState.minLevel, searchState.minRank)
    }

    /**
     * Tracks the screen and sets up the bus and limit subscriptions here, so they are created once
     * rather than on every load.
     */
    override fun onFirstLoad() {
        analyticsInteractor.trackScreen(FirstOpenScreen)
        subscribeSearchEvents()
        subscribeTagEvents()
        subscribeBalanceChanges()
    }

    /**
     * Only a recreated view needs the stored state pushed again.
     */
    override fun onLoad(viewRecreated: Boolean) {
        if (viewRecreated) {
            renderState()
        }
    }

    override fun onResume() {
        super.onResume()
        TapTimer.markNow()
    }

    /**
     * Every start reloads, so coming back to the screen fetches fresh content.
     */
    override fun onStart() {
        super.onStart()
        reloadExplore()
    }

    /**
     * For a signed-in user the follow request runs. Success posts SearchTagSelected, which
     * subscribeTagEvents turns into isSubscribed = true; failure posts SearchTagDeselected and
     * shows an error message. Without a session the dialog route opens instead.
     */
    fun followTag(tag: Tag) {
        if (sessionChangedInteractor.isLoggedIn()) {
            subscribeIo(
                userProfileInteractor.followUserBoards(
                    communityId = tag.id,
                    url = tag.url,
                    source = EntrySource.EXPLORE,
                    flag = true
                ),
                { rxBus.post(TagEvent.SearchTagEvents.SearchTagSelected(tag.id)) },
                { throwable: Throwable? ->
                    rxBus.post(TagEvent.SearchTagEvents.SearchTagDeselected(tag.id))
                    view?.showMessage(stringsProvider.getString(RocketStrings.followTagError))
                }
            )
            // Returning here keeps the signed-in path from also opening the dialog.
            return
        }
        dialogNavigator.showDialog(FragmentRoute())
    }

    fun openUrl(url: String) {
        // requireContext throws if the fragment has no context, so this needs an attached view.
        val context: Context = view.requireContext()
        customTabsNavigator.showCountMessage(context, url, ColorRes.customTabPrimary, ColorRes.customTabSecondary, true)
    }

    /**
     * Mirror of followTag with flag false. Success posts ExploreTagSelected, which sets
     * isSubscribed to false; failure posts ExploreTagDeselected and shows the unfollow error.
     */
    fun unfollowTag(tag: Tag) {
        if (sessionChangedInteractor.isLoggedIn()) {
            subscribeIo(
                userProfileInteractor.followUserBoards(
                    communityId = tag.id,
                    url = tag.url,
                    source = EntrySource.EXPLORE,
                    flag = false
                ),
                { rxBus.post(TagEvent.ExploreTagEvents.ExploreTagSelected(tag.id)) },
                { throwable: Throwable? ->
                    rxBus.post(TagEvent.ExploreTagEvents.ExploreTagDeselected(tag.id))
                    view?.showMessage(stringsProvider.getString(RocketStrings.unfollowTagError))
                }
            )
            return
        }
        dialogNavigator.showDialog(FragmentRoute())
    }
}
