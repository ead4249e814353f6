/*
 * Turns the search field's text stream into debounced query events on the RxBus and reports the
 * chosen search tab to analytics. The query and tab live in SearchState. The trimmed text is
 * written there at once and read back when the event is posted.
 */
package app.search2

import analytics2.AnalyticsTracker
import app.events3.RxBus
import app.feed2.SearchQueryChangedEvent
import `is`.mdk.f_search.main.SearchActivityView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import java.util.concurrent.TimeUnit

class SearchPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val rxBus: RxBus,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<SearchActivityView>(basePresenterDependency) {

    private val debounceMillis = 500L
    private var searchSubscription: Disposable = Disposables.disposed()
    private var searchState = SearchState()

    private fun emitSearchQueryEvent() {
        rxBus.post(SearchQueryChangedEvent(searchState.query))
    }

    fun closeSearch() {
        finish()
        view?.resetSearch()
    }

    fun subscribeSearchQuery(searchQueryObservable: Observable<String>) {
        // The first value is dropped. Events fire only after 500 ms of quiet and only when the
        // trimmed text differs from the last one emitted, so adding a trailing space after an
        // emitted "ab" posts nothing.
        searchSubscription = subscribe(
            searchQueryObservable
                .skip(1L)
                .map { it.trim() }
                .doOnNext { searchState.query = it }
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
        ) { emitSearchQueryEvent() }
    }

    fun setSearchType(searchType: Int) {
        searchState.searchType = searchType
        trackSearchType()
    }

    private fun trackSearchType() {
        // Values outside 0 to 2 return early and track nothing.
        val screen = when (searchState.searchType) {
            0 -> "search_tags"
            1 -> "search_users"
            2 -> "search_posts"
            else -> return
        }
        analyticsService.trackScreen(screen)
    }

    override fun onResume() {
        super.onResume()
        // Reports the current tab again on every resume, not only when it changes.
        trackSearchType()
    }

}
