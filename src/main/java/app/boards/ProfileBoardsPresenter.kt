/*
 * Loads a user's boards page by page into a TagListState and re-renders the fragment after each
 * change. loadBoards cancels any earlier request before starting a new one; page 0 replaces the
 * list, later pages merge into it. Follow and unfollow post a success or failure event on the bus
 * and, on success, flip the matching tag's flag and render.
 */
package app.boards

import app.nav.FeedTabRoute
import app.profile.UserProfileViewModel
import app.nav2.MainTab
import app.events3.RxBus
import paging.ObservableTagList
import events.TagEvent
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.tag.Tag
import app.tokens.LoadStates
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class ProfileBoardsPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: BoardsScreen,
    private val navigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val rxBus: RxBus
) : BasePresenter<FollowedBoardsFragment>(basePresenterDependency) {

    private val state: TagListState = TagListState(route.userId, route.isEditable)

    /**
     * Starts as an already-disposed handle so the first loadBoards can dispose it without a null
     * check.
     */
    private var subscription: Disposable = Disposables.disposed()

    private fun loadBoards(p: Int) {
        // Only page 0 counts as a reload: it shows the loading state and, once results arrive,
        // replaces the tags instead of merging.
        val showLoading = p == 0
        showLoading(showLoading)
        render()
        // Dropping the previous request keeps an older page from landing after a newer reload.
        subscription.dispose()
        subscription = subscribeIo(
                userProfileInteractor.fetchUserTags(state.userId, p, state.pageSize),
                { boards: ObservableTagList<Tag> ->
                    onBoardsLoaded(boards, showLoading)
                },
                { throwable: Throwable ->
                    handleError(
                            throwable
                    )
                })
    }

    private fun showLoading(showLoading: Boolean) {
        state.loadState = if (showLoading) LoadStates.loading() else LoadStates.idle()
    }

    private fun render() {
        getView()?.render(state)
    }

    override fun handleError(throwable: Throwable) {
        // Only a missing connection leaves a visible error state; other failures return to idle,
        // and rollbackPage lets the list footer offer a retry.
        state.loadState = if (throwable is NoInternetException) LoadStates.noInternet() else LoadStates.idle()
        state.rollbackPage()
        render()
    }

    private fun onBoardsLoaded(boards: ObservableTagList<Tag>, isReloading: Boolean) {
        if (isReloading) {
            state.tags = boards
        } else {
            state.tags.merge(boards)
        }
        state.loadState = LoadStates.idle()
        // Whether more can be fetched comes from the tag list itself after the merge or replace.
        state.setCanGetMore(state.hasMore())
        render()
    }

    fun loadNextPage() {
        loadBoards(state.tags.nextPage())
    }

    fun openProfile(userId: Long) {
        navigator.navigate(FeedTabRoute(MainTab.PROFILE, userId, EntrySource.USER_PROFILE))
    }

    fun reload() {
        // Pagination is set to complete first, so the list shows no load-more footer while page 0
        // reloads.
        state.paginationState = PaginationState.COMPLETE
        loadBoards(0)
    }

    fun followTag(tag: Tag) {
        val source: EntrySource = if (state.myProfile) EntrySource.MY_BOARDS else EntrySource.OTHER_PROFILE_BOARDS
        subscribeIo(
                userProfileInteractor.followUserBoards(tag.id, tag.url, source, true),
                {
                    rxBus.post(TagEvent.Follow.Success(tag.id))
                    // The match uses Tag equality; a tag not found in the current list changes
                    // nothing, but the view still renders.
                    state.tags.find { value: Tag -> value == tag }?.isSubscribed = true
                    render()
                },
                {
                    rxBus.post(TagEvent.Follow.Failure(tag.id))
                    view?.showFollowedMessage()
                }
        )
    }

    fun unfollowTag(tag: Tag) {
        val source: EntrySource = if (state.myProfile) EntrySource.MY_BOARDS else EntrySource.OTHER_PROFILE_BOARDS
        subscribeIo(
                userProfileInteractor.followUserBoards(tag.id, tag.url, source, false),
                {
                    rxBus.post(TagEvent.Unfollow.Success(tag.id))
                    state.tags.find { value: Tag -> value == tag }?.isSubscribed = false
                    render()
                },
                {
                    rxBus.post(TagEvent.Unfollow.Failure(tag.id))
                    view?.showUnfollowedMessage()
                }
        )
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        reload()
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start while idle, so returning to the screen refreshes the list; a load
        // in progress or a no-internet state skips it.
        if (state.loadState == LoadStates.idle()) {
            reload()
        }
    }
}
