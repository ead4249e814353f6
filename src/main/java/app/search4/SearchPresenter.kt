/*
 * Drives the search list. On first load it subscribes to SearchHandler.SearchBinder, which is
 * given this handler, the event bus and `queryRelay`, and then pushes true into the relay. Query
 * callbacks reset the shared SearchScreenModel and render it. Results merge into the model's users
 * and update its status and pagination, while failures map to a status. pauseUpdates and
 * resumeUpdates push false and true into the same relay that the binder holds.
 */
package app.search4

import `is`.mdk.app.domain.user.UserBrief
import app.events3.RxBus
import app.feed.SearchHandler
import app.profile.UserProfileViewModel
import io.reactivex.disposables.Disposables
import search.SearchInteractor
import navigation.ActivityNavigator
import paging.ObservableTagList
import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay as ValueRelay
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import status.RequestStatus
import userlist.UserListPresenter

class SearchPresenter(
    basePresenterDependency: BasePresenterDependency,
    userProfileInteractor: UserProfileViewModel,
    activityNavigator: ActivityNavigator,
    private val rxBus: RxBus,
    private val searchInteractor: SearchInteractor
) : UserListPresenter<SearchFragment>(basePresenterDependency, userProfileInteractor, activityNavigator), SearchHandler<ObservableTagList<UserBrief>> {

    /**
     * Starts as an already disposed Disposable, so the first dispose in subscribeToSearch does
     * nothing.
     */
    private var searchDisposable = Disposables.disposed()
    /**
     * A BehaviorRelay keeps its latest flag and replays it to new subscribers.
     */
    private val queryRelay: ValueRelay<Boolean> = ValueRelay.create()
    /**
     * `userList` and `screenModel` are the same object, so every mutation below changes the model
     * that the view renders.
     */
    override val userList: SearchScreenModel get() = screenModel

    //region ------------------------------------------Initialization---------------------------------------------------------------------
    private val screenModel = SearchScreenModel()
    //endregion ---------------------------------------Initialization----------------------------------------------------------------

    override fun onFirstLoad() {
        super.onFirstLoad()
        subscribeToSearch()
        // The first flag is pushed only after the subscription exists.
        queryRelay.accept(true)
    }

    //region ------------------------------------------Subscriptions---------------------------------------------------------------------

    private fun subscribeToSearch() {
        // Disposes any earlier search subscription so that calling this again does not leave two
        // subscriptions delivering results.
        searchDisposable.dispose()
        searchDisposable = subscribeIoHandleError(
            SearchHandler.SearchBinder.bind(this, rxBus, queryRelay),
            {
                showResult(it)
            },
            {
                showError(it)
            }
        )
    }

    override fun search(searchQuery: String): Observable<ObservableTagList<UserBrief>> {
        // The query is read from the model, not from `searchQuery`, and the first page holds 40
        // users starting at offset 0.
        return searchInteractor.searchUsers(userList.query, 40, 0)
    }

    override fun createUsersSource(offset: Int): Observable<ObservableTagList<UserBrief>> {
        // Later pages use the same size of 40 from the given offset, for example offset 40 for the
        // second page.
        return searchInteractor.searchUsers(userList.query, 40, offset)
    }

    //endregion ---------------------------------------Subscriptions----------------------------------------------------------------

    //region ------------------------------------------Events---------------------------------------------------------------------

    override fun onValidQuery(searchQuery: String) {
        view.run {
            userList.apply {
                query = searchQuery
                users.clear()
                // A valid query empties the list and shows the loading state until results arrive.
                updateStatus(RequestStatus.LOADING)
                render(this)
            }
        }
    }


    override fun onShortQuery(searchQuery: String) {
        view.run {
            userList.apply {
                query = searchQuery
                users.clear()
                // A short query empties the list and sets NORMAL without starting any request
                // here.
                updateStatus(RequestStatus.NORMAL)
                render(this)
            }
        }
    }
    //endregion ---------------------------------------Events----------------------------------------------------------------

    //region ------------------------------------------User Actions---------------------------------------------------------------------

    fun pauseUpdates() {
        queryRelay.accept(false)
    }

    fun resumeUpdates() {
        queryRelay.accept(true)
    }
    //endregion ---------------------------------------User Actions----------------------------------------------------------------

    //region ------------------------------------------View utils---------------------------------------------------------------------

    private fun showError(error: Throwable) {
        userList.run {
            // Users already on screen keep the status NORMAL, so the list stays visible. With no
            // users, a NoInternetException gives NO_INTERNET and any other error gives ERROR.
            updateStatus(when {
                  users.isNotEmpty() -> RequestStatus.NORMAL
                  error is NoInternetException -> RequestStatus.NO_INTERNET
                  else -> RequestStatus.ERROR
              })
            view.render(this)
        }
    }

    private fun showResult(data: ObservableTagList<UserBrief>) {
        userList.apply {
            // The status depends only on the incoming page: an empty page sets EMPTY before it is
            // merged.
            updateStatus(if (data.isEmpty()) RequestStatus.EMPTY else RequestStatus.NORMAL)
            users.merge(data)
            // Pagination follows the merged list's canGetMore result.
            updatePagination(users.canGetMore())
            view.render(this)
        }
    }

    override fun updateView() {
        // Uses a safe call here, so nothing is rendered when no view is attached.
        view?.render(userList)
    }

    override fun onError(error: Throwable) {
        showError(error)
    }
    //endregion ---------------------------------------View utils----------------------------------------------------------------
}
