/*
 * Drives the tag search screen: it owns one SearchScreenModel, fills it from network results and
 * calls render on SearchFragment after each change. loadTags subscribes to the stream that
 * SearchHandler.SearchBinder builds from this handler, the bus and loadingSubject, and merges each
 * result into the model. search() supplies that first result by merging up to EXPAND_LIMIT tags
 * from each of two pages. Expanding a section or paging goes through loadSearchPage, which queries
 * one section at a given offset. Follow and unfollow change the model first, then call the server,
 * revert the row on failure and post events on the RxBus.
 */
package app.search

import analytics2.AnalyticsTracker
import app.feed.SearchHandler
import app.nav.FeedTabRoute
import app.nav2.MainTab
import app.profile.UserProfileViewModel as UserProfileInteractor
import app.events3.RxBus
import paging.ObservableTagList
import com.jakewharton.rxrelay2.BehaviorRelay
import events.TagEvent
import search.SearchInteractor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.tag.Tag
import app.tokens.LoadStates
import navigation.ActivityNavigator
import app.tags2.TagsContainer as SearchResult
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class SearchPresenter(basePresenterDependency: BasePresenterDependency,
                      private val activityNavigator: ActivityNavigator,
                      private val analyticsService: AnalyticsTracker,
                      private val rxBus: RxBus,
                      private val searchInteractor: SearchInteractor,
                      private val userProfileInteractor: UserProfileInteractor) :
        BasePresenter<SearchFragment>(basePresenterDependency), SearchHandler<SearchResult> {
    /**
     * One instance for the presenter's whole life; the fragment's expand rows change its flags
     * directly before they call retryLoad.
     */
    private val screenModel = SearchScreenModel()
    /**
     * Both start already disposed, so the first dispose() in loadTags or loadSearchPage does
     * nothing.
     */
    private var tagsSubscription: Disposable = Disposables.disposed()
    private var searchSubscription: Disposable = Disposables.disposed()
    /**
     * Receives true on first load and on resume and false on pause, and is handed to the search
     * binding in loadTags.
     */
    private val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

    override fun onFirstLoad() {
        loadTags()
        // BehaviorRelay keeps the latest value, so any later subscriber to loadingSubject also
        // receives this true.
        loadingSubject.accept(true)
    }

    override fun onLoad(viewAttached: Boolean) {
        if (viewAttached) view.render(screenModel)
    }

    override fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Example: totalCount 3 and 12 give firstHasMore false, secondHasMore true, and shownCount
     * min(3, 5) = 3.
     */
    private fun updateExpandFlags(tagPages: Pair<SearchResult, SearchResult>) {
        val firstPage = tagPages.first
        val secondPage = tagPages.second
        // totalCount is compared instead of the loaded size, so a section has more whenever the
        // server reports over five matches.
        screenModel.firstHasMore = firstPage.tags.totalCount > EXPAND_LIMIT
        screenModel.secondHasMore = secondPage.tags.totalCount > EXPAND_LIMIT
        screenModel.shownCount = minOf(firstPage.tags.size, EXPAND_LIMIT)
    }

    /**
     * A new valid query clears all tags and expansion flags and shows a transparent loading state.
     */
    override fun onValidQuery(searchQuery: String) {
        screenModel.query = searchQuery
        screenModel.reset()
        screenModel.loadState = (LoadStates.transparentLoading())
        view.render(screenModel)
    }

    fun pauseUpdates() {
        loadingSubject.accept(false)
    }

    fun resumeUpdates() {
        loadingSubject.accept(true)
    }

    /**
     * A short query also clears the model but shows no loading state.
     */
    override fun onShortQuery(searchQuery: String) {
        screenModel.query = searchQuery
        screenModel.reset()
        screenModel.loadState = (LoadStates.none())
        view.render(screenModel)
    }

    fun trackTagClick(tag: Tag) {
        // Opens the tag's feed in the search tab with SEARCH_TAGS as the entry source.
        activityNavigator.open(
            FeedTabRoute(
                MainTab.SEARCH,
                tag.id,
                EntrySource.SEARCH_TAGS
            )
        )
    }

    fun retryLoad() {
        // Main loading when nothing is loaded yet, otherwise transparent loading over the current
        // list.
        screenModel.loadState = (
                if (screenModel.tags.isEmpty()) {
                    LoadStates.mainLoading()
                } else {
                    LoadStates.transparentLoading()
                })
        view.render(screenModel)
        // Always starts from offset 0; reloadSearch is the path for later pages.
        loadSearchPage()
    }

    /**
     * Example: pages of 7 and 2 tags give 5 + 2 = 7 merged tags with the first page's tags first;
     * the fragment splits them again at shownCount.
     */
    private fun mergeTagLists(tagPages: Pair<SearchResult, SearchResult>): List<Tag> {
        return tagPages.first.tags.take(EXPAND_LIMIT) +
                tagPages.second.tags.take(EXPAND_LIMIT)
    }

    /**
     * Wraps the merged list as a SearchResult with an empty first list, so the binding sees one
     * flat tag list.
     */
    private fun toTagPage(tags: List<Tag>) =
            SearchResult(
                    emptyList(),
                    ObservableTagList(tags, 40, 0, tags.size)
            )

    private fun loadTags() {
        tagsSubscription.dispose()
        // Errors go to handleError, which shows the no-internet or the generic error state.
        tagsSubscription = subscribeIoHandleError(SearchHandler.SearchBinder.bind(this, rxBus, loadingSubject), {
            screenModel.loadState = (if (it.tags.isEmpty()) {
                LoadStates.empty()
            } else {
                LoadStates.none()
            })
            screenModel.tags.merge(it.tags)
            // isTagsEmpty is true when the list cannot get more, so the pagination flag ends up
            // following canGetMore.
            screenModel.updatePaginationState(screenModel.isTagsEmpty)
            view.render(screenModel)
        }, {
            handleError(it)
        })
    }

    /**
     * updateExpandFlags runs before the merge, so the flags always match the tags delivered with
     * them.
     */
    override fun search(searchQuery: String): Observable<SearchResult> {
        return searchInteractor.searchForTags(searchQuery)
                .doOnNext { updateExpandFlags(it) }
                .map { mergeTagLists(it) }
                .map { toTagPage(it) }
    }

    private fun loadSearchPage(offset: Int = 0) {
        // Disposing first lets a newer request replace one that is still running, so only the
        // latest response is merged.
        searchSubscription.dispose()
        val query = screenModel.query.orEmpty()
        // The foreign filter is false when the first section is expanded, true for the second, and
        // null for neither; the first flag wins when both are set.
        val type = when {
            screenModel.firstExpanded -> false
            screenModel.secondExpanded -> true
            else -> null
        }
        searchSubscription = subscribeIoHandleError(
                searchInteractor.searchTags(query, offset = offset, foreign = type), {
            screenModel.loadState = (if (it.tags.isEmpty()) LoadStates.empty()
            else LoadStates.none())
            screenModel.tags.merge(it.tags)
            screenModel.updatePaginationState(screenModel.isTagsEmpty)
            view.render(screenModel)
        }, {
            handleError(it)
        })
    }

    fun reloadSearch() {
        // Continues from the list's next offset with the same section filter as the last load.
        loadSearchPage(screenModel.tags.nextOffset)
    }

    fun followTag(tag: Tag) {
        with(userProfileInteractor) {
            // The row shows as followed before the request is sent; onFollowFailed reverts it.
            screenModel.updateFollowing(tag, true)
            view.render(screenModel)
            subscribeIo(
                    followUserBoards(tag.id, tag.url,
                            EntrySource.SEARCH, true),
                    { onFollowSucceeded(tag) }, { onFollowFailed(tag, it) })
        }
    }

    fun unfollowTag(tag: Tag) {
        with(userProfileInteractor) {
            // The row shows as not followed before the request is sent; onUnfollowFailed reverts
            // it.
            screenModel.updateFollowing(tag, false)
            view.render(screenModel)
            subscribeIo(
                    followUserBoards(tag.id, tag.url,
                            EntrySource.SEARCH, false),
                    { onUnfollowSucceeded(tag) }, { onUnfollowFailed(tag, it) })
        }
    }

    override fun handleError(throwable: Throwable) {
        // Both cases replace any loading state and render again, so the placeholder shows the
        // error with its retry button.
        screenModel.loadState = (when (throwable) {
            is NoInternetException -> LoadStates.noInternet()
            else -> LoadStates.error()
        })
        view.render(screenModel)
    }

    private fun onUnfollowSucceeded(tag: Tag) {
        // On success only a bus event is posted, because the row already shows the new state.
        postUnfollowEvent(tag)
    }

    private fun postUnfollowEvent(tag: Tag) {
        rxBus.post(TagEvent.ExploreTagEvents.ExploreTagSelected(tag.id))
    }

    private fun onUnfollowFailed(tag: Tag, error: Throwable) {
        applyUnfollow(tag)
    }

    private fun applyUnfollow(tag: Tag) {
        // Restores the followed state in the row, renders it and posts ExploreTagDeselected.
        screenModel.updateFollowing(tag, true)
        view.render(screenModel)
        rxBus.post(TagEvent.ExploreTagEvents.ExploreTagDeselected(tag.id))
    }

    private fun onFollowSucceeded(tag: Tag) {
        postFollowEvent(tag)
    }

    private fun postFollowEvent(tag: Tag) {
        rxBus.post(TagEvent.SearchTagEvents.SearchTagSelected(tag.id))
    }

    private fun onFollowFailed(tag: Tag, error: Throwable) {
        applyFollow(tag)
    }

    private fun applyFollow(tag: Tag) {
        // Restores the unfollowed state in the row, renders it and posts SearchTagDeselected.
        screenModel.updateFollowing(tag, false)
        view.render(screenModel)
        rxBus.post(TagEvent.SearchTagEvents.SearchTagDeselected(tag.id))
    }

    companion object {
        /**
         * Cap for each section in the merged first page, and the total count above which a section
         * gets an expand row.
         */
        const val EXPAND_LIMIT = 5
    }
}
