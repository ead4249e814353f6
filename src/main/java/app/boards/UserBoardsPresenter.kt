/*
 * Presenter that loads a user's owned and moderated tags in pages and renders a shared BoardsState
 * into the view. loadBoards marks the state as loading and renders it, then subscribes to the
 * interactor. Success goes to applyBoards and failure to onError, and each of them updates the
 * state and renders again. Page 0 replaces both lists, while later pages merge into them. It also
 * opens help and board pages in custom tabs, and profiles through the activity navigator.
 */
package app.boards

import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.tag.Tag
import app.feedback2.UiNotifier as CustomTabsNavigator
import paging.ObservableTagList as DataList
import app.nav.FeedTabRoute
import io.reactivex.disposables.Disposables
import app.tokens.LoadStates
import navigation.ActivityNavigator
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import app.profile.UserProfileViewModel as UserProfileInteractor
import resources.R
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import app.nav2.MainTab
import app.urls.Urls

class UserBoardsPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: MyBoardsScreen,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileInteractor,
    private val customTabsNavigator: CustomTabsNavigator,
) : BasePresenter<MyBoardsFragment>(basePresenterDependency) {

    private val boardsState: BoardsState = BoardsState(route.userId)
    /**
     * Starts disposed, so the first dispose in loadBoards does nothing.
     */
    private var disposable = Disposables.disposed()

    private fun loadBoards(page: Int) {
        val clear = page == 0
        // The loading state is rendered before subscribing. Only page 0 shows main loading; later
        // pages keep the load state at none.
        setLoadingState(clear)
        onStateOuterChanged()
        // Cancels any earlier request, so a slower older page cannot be applied after a newer one.
        disposable.dispose()
        disposable = subscribeIo(
            userProfileInteractor.fetchOwnedAndModeratedTags(boardsState.userId, page, boardsState.pageSize),
            { (owned, moderated) -> applyBoards(owned, moderated, clear) },
            ::onError
        )
    }

    private fun onStateOuterChanged() {
        view?.render(boardsState)
    }

    private fun applyBoards(owned: DataList<Tag>, moderated: DataList<Tag>, clear: Boolean) {
        // Page 0 replaces the lists; any other page merges into them.
        if (clear) boardsState.owned = owned else boardsState.owned.merge(owned)
        if (clear) boardsState.moderated = moderated else boardsState.moderated.merge(moderated)
        boardsState.loadState = LoadStates.none()
        // Further paging depends on the owned list alone, so more moderated tags never trigger
        // another page.
        boardsState.setCanGetMore(boardsState.hasOwnedMore())
        onStateOuterChanged()
    }

    private fun onError(e: Throwable) {
        // Only NoInternetException shows the error state. Any other failure returns to none after
        // onLoadError.
        boardsState.loadState = if (e is NoInternetException) LoadStates.error() else LoadStates.none()
        boardsState.onLoadError()
        onStateOuterChanged()
    }

    private fun setLoadingState(clear: Boolean) {
        boardsState.loadState = if (clear) LoadStates.mainLoading() else LoadStates.none()
    }

    fun openHelp() {
        customTabsNavigator.showCountMessage(view.requireActivity(), Urls.boardRequestFaqPath, R.color.primary, R.color.accent, false)
    }

    fun loadNextPage() {
        loadBoards(boardsState.owned.nextPage())
    }

    fun openBoard(board: Tag) {
        customTabsNavigator.showCountMessage(view.requireActivity(), String.format(Urls.profileBoardsPath, board.id), R.color.primary, R.color.accent, false)
    }

    fun openProfile(userId: Long) {
        activityNavigator.start(FeedTabRoute(MainTab.PROFILE, userId, EntrySource.USER_PROFILE))
    }

    fun reloadFirstPage() {
        // Pagination is reset before page 0 is requested; applyBoards then sets whether more can
        // be fetched.
        boardsState.paginationState = PaginationState.COMPLETE
        loadBoards(0)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        reloadFirstPage()
    }

    override fun onStart() {
        super.onStart()
        // After reloadFirstPage the state is mainLoading, so this does not start a second request.
        // It reloads when the state is none, which holds after a successful load or a failure
        // other than NoInternetException.
        if (boardsState.loadState == LoadStates.none()) reloadFirstPage()
    }

}
