/*
 * Drives a screen for picking a tag to post to, and passes the chosen tag to
 * activityNavigator.navigate together with the route. On first load it chains three requests: the
 * cached own profile, that user's tags and, when those are few, the followed tags. Typed text is
 * debounced into a two-part tag search, and the done action runs a paged search. Every callback
 * writes into the one ComposerState and re-renders it whole. Each input stream keeps its own
 * Disposable, which is disposed before it is replaced, so rebinding or a new query leaves no older
 * subscription delivering results.
 */
package app.addboard

import android.view.inputmethod.EditorInfo
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_new_post.board.AddBoardActivityView
import ru.surfstudio.android.core.ui.event.back.OnBackPressedDelegate as BackPressedListener
import paging.ObservableTagList
import app.keyboard.KeyboardHelper as KeyboardUtil
import navigation.ActivityNavigator
import app.tokens.LoadStates
import app.profile.UserProfileViewModel
import search.SearchInteractor
import app.tags2.TagsContainer as TagPage
import io.reactivex.Observable
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import java.util.concurrent.TimeUnit

class AddBoardPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: AddBoardRoute,
    private val activityNavigator: ActivityNavigator,
    private val searchInteractor: SearchInteractor,
    private val userProfileInteractor: UserProfileViewModel,
) : BasePresenter<AddBoardActivityView>(basePresenterDependency), BackPressedListener {

    /**
     * Single mutable state shared by all callbacks; the view gets this same object on every
     * render, so each render shows every field as last set.
     */
    private val state: ComposerState = ComposerState()

    private var queryDisposable: Disposable = Disposables.empty()
    private var searchDisposable: Disposable = Disposables.empty()
    private var keyEventDisposable: Disposable = Disposables.empty()
    private var loadDisposable: Disposable = Disposables.empty()

    init {
        // Registration is what routes back presses to onBackPressed below.
        basePresenterDependency.eventDelegateManager.registerDelegate(this)
    }

    fun onAddUserTagSelected() {
        // Builds a tag with id -1 from the user's name and avatar; state.user is set only in
        // onUserLoaded, so the profile must have loaded first.
        activityNavigator.navigate(
            route,
            Tag(
                id = -1L,
                title = state.user.name,
                avatarUrl = state.user.avatarPreviewUrl
            )
        )
    }

    fun onDoneClicked() {
        // No results yet means a loading state, and existing results mean a sending state; either
        // way the search restarts at offset 0.
        state.loadState = if (state.tagStream.isEmpty()) LoadStates.loading() else LoadStates.sending()
        view.render(state)
        loadPage(0)
    }

    fun loadNextPage() {
        // Continues from the offset the stream reports after its current items.
        loadPage(state.tagStream.nextOffset)
    }

    private fun isDoneKey(it: TextViewEditorActionEvent) = it.actionId() == EditorInfo.IME_ACTION_DONE

    /**Закрытие клавиатуры*/
    private fun hideKeyboard(e: TextViewEditorActionEvent) = KeyboardUtil.hideKeyboard(view)

    fun bindKeyEvents(keyEventObservable: Observable<TextViewEditorActionEvent>) {
        // Drops any earlier binding so only the newest event stream is observed.
        keyEventDisposable.dispose()
        // Only the done action passes the filter, and it just hides the keyboard; the event
        // contents are unused.
        keyEventDisposable = keyEventObservable
            .filter(::isDoneKey)
            .let { subscribe(it, ::hideKeyboard) }
    }


    private fun toText(it: CharSequence) = it.toString()

    private fun onQueryCleared(toText: String) {
        // Runs on every text change before the debounce, so typing at once cancels any search
        // still in flight and redraws the current state.
        searchDisposable.dispose()
        // The field's first value comes while the screen is created, before the view is attached.
        view?.render(state)
    }

    private fun onQueryDebounced(it: String) = search(query = it)

    fun bindQuery(queryChangesObservable: Observable<CharSequence>) {
        queryDisposable.dispose()
        // Example: typing 'ab' and then 'c' within 300 ms cancels twice through onQueryCleared but
        // searches only once, for 'abc', 300 ms after the last change.
        queryDisposable = queryChangesObservable
            .map(::toText)
            .doOnNext(::onQueryCleared)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .let { subscribe(it, ::onQueryDebounced) }
    }

    //FIRST LOAD
    override fun onFirstLoad() {
        super.onFirstLoad()
        // onUserLoaded starts the tag request, so the requests run strictly one after another.
        subscribeIo(userProfileInteractor.getCacheSelfProfile(), ::onUserLoaded, ::onUserLoadError)
    }

    private fun onUserLoadError(e: Throwable) {
        // errors are ignored
    }

    private fun applyTagsPage(page: ObservableTagList<Tag>) {
        state.tags = page.toList()
        // With fewer than five own tags (3, for example), the followed tags are fetched and
        // rendering waits for them; with five or more, the state is drawn now.
        if (state.tags.size < 5) {
            loadFollowedTags()
        } else {
            view.render(state)
        }
    }

    private fun onUserLoaded(user: User) {
        // The user is stored before the tag request, so onAddUserTagSelected can build its tag
        // from it.
        state.user = user
        subscribeIo(
            userProfileInteractor.fetchUserTags(user.id, 0, 100),
            ::applyTagsPage,
            ::onTagsPageError
        )
    }

    private fun onTagsPageError(e: Throwable) {
        // errors are ignored
    }

    //LOAD
    override fun onLoad(isVisibleToUser: Boolean) {
        // Redraws whatever the state already holds, including earlier results.
        view.render(state)
    }

    override fun onBackPressed(): Boolean {
        // Navigates with an empty Tag, and returning true reports the press as handled.
        activityNavigator.navigate(route, Tag())
        return true
    }

    private fun loadFollowedTags() {
        subscribeIo(userProfileInteractor.fetchFollowedTags(), ::onTagsLoaded, ::onTagsLoadError)
    }

    private fun onTagsLoaded(tags: List<Tag>) {
        // Followed tags go into selectedTags, not tags, so the user's own tags stay in place.
        state.selectedTags = tags
        view.render(state)
    }

    private fun onTagsLoadError(e: Throwable) {
        // On failure the state is drawn as it stands, so the screen still renders after
        // applyTagsPage deferred it.
        view.render(state)
    }

    //Поиск
    private fun applyResults(page: TagPage) {
        state.loadState = if (page.tags.isEmpty()) LoadStates.empty() else LoadStates.normal()
        // The fetched page replaces the stream's contents; loaded then reflects whether the state
        // holds any tags afterwards.
        state.tagStream.replace(page.tags)
        state.loaded = state.hasTags()
        view.render(state)
    }

    private fun loadPage(page: Int) {
        // Cancels a page request still running, so an older page cannot overwrite a newer one.
        loadDisposable.dispose()
        val caption: String = state.caption
        // Maps the flags to the foreign filter: pinned gives false and wins over locked, locked
        // alone gives true, and neither gives null.
        val first: Boolean? = if (state.pinned) false else if (state.locked) true else null
        loadDisposable = searchInteractor.searchTags(caption, offset = page, foreign = first)
            .let { subscribeIoHandleError(it, ::applyResults, ::showLoadError) }
    }

    private fun showLoadError(e: Throwable) {
        // A missing connection gets its own state; every other failure becomes the generic error.
        state.loadState = if (e is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        view.render(state)
    }

    fun onTagSelected(tag: Tag) {
        state.tag = tag
        view.render(state)
        // A tag with posting disabled is kept in state and shown but not navigated with; the
        // blacklist error appears instead.
        if (tag.isPostingDisabled) {
            view.showBlacklistError()
        } else {
            activityNavigator.navigate(route, state.tag)
        }
    }

    private fun search(query: String) {
        searchDisposable.dispose()
        // The stream is emptied for any query; a query under two characters, such as 'a', starts
        // no search and keeps the previous caption.
        state.tagStream.clear()
        if (query.length >= 2) {
            state.caption = query
            this.searchDisposable = subscribeIoHandleError(searchInteractor.searchForTags(query), ::onSearchResults, ::onSearchError)
        }
    }

    private fun onSearchResults(results: Pair<TagPage, TagPage>) {
        val (uploadResults, readyResults) = results
        state.loadState = if (uploadResults.tags.isEmpty() && readyResults.tags.isEmpty()) LoadStates.empty() else LoadStates.normal()
        // The two flags mark sections with more than five matches in total.
        state.uploading = uploadResults.tags.totalCount > 5
        state.ready = readyResults.tags.totalCount > 5
        // count equals the number of uploading tags in the merged list, which is the index where
        // the ready tags begin. Example: 7 uploading and 2 ready hits give count 5 and 5 + 2 = 7
        // tags.
        state.count = minOf(uploadResults.tags.size, 5)
        val tags: List<Tag> = uploadResults.tags.take(5) + readyResults.tags.take(5)
        state.tagStream.replace(ObservableTagList(tags, 40, 0))
        view.render(state)
    }

    private fun onSearchError(e: Throwable) {
        state.loadState = if (e is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        view.render(state)
    }
}
