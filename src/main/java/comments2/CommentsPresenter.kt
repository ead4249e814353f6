/*
 * Loads a user's comments page by page and keeps the screen model in step with loads, errors and
 * live comment changes. onFirstLoad subscribes to comment changes, profile tab selection and
 * refresh events before it starts the first load. Each load cancels the previous request, so only
 * the latest result reaches onCommentsLoaded or onCommentsError. Both callbacks set the load state
 * and then render. Comment change events are collected in batches and applied through
 * CommentChangeDispatcher, with this presenter as the handler, so a create event reloads
 * everything while edits, deletions and rate changes re-render in place.
 */
package comments2

import analytics2.AnalyticsTracker
import app.comment.Comment
import app.feed2.ContentSourceWrapper
import app.feed2.RefreshFeedEvent as RefreshEvent
import app.feed2.TabSelection
import app.nav.TransitionRoute
import app.nav.UserRocketsFragment
import app.nav2.MainTab
import app.tokens.LoadStates
import app.events3.RxBus
import commentevents.CommentChangedEvent
import comments.CommentInteractor
import paging.ObservableTagList
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.FeedSource
import java.util.concurrent.TimeUnit
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class CommentsPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: UserRocketsFragment,
    private val analyticsService: AnalyticsTracker,
    private val commentInteractor: CommentInteractor,
    private val activityNavigator: ActivityNavigator,
    private val rxBus: RxBus,
) : BasePresenter<CommentsFragment>(basePresenterDependency), CommentChangeHandler {

    /**
     * The model is keyed by route.id, which is used as the user id for every page request.
     */
    private val screenModel = CommentsScreenModel(route.id)
    /**
     * Starts out disposed, so the first dispose in loadComments does nothing.
     */
    private var commentsSubscription: Disposable = Disposables.disposed()

    override fun onFirstLoad() {
        subscribeToCommentChanges()
        subscribeToProfileEvents()
        subscribeToLoadRequests()
        resetAndLoad()
    }

    override fun onLoad(isSoftRotation: Boolean) {
        if (isSoftRotation) {
            // On a soft rotation the existing model is drawn again without a new request.
            view.render(screenModel)
        }
    }

    fun resetAndLoad() {
        screenModel.updateLoadState(LoadStates.loading())
        // Pagination stays off until a page arrives and canGetMore turns it back on.
        screenModel.updateCanLoadMore(false)
        loadComments(0)
    }

    private fun loadComments(page: Int) {
        // Cancelling the earlier request means an older page cannot overwrite the result of a
        // newer one.
        commentsSubscription.dispose()
        commentsSubscription = subscribeIoHandleError(
            commentInteractor.getUserComments(page, screenModel.userId),
            ::onCommentsLoaded,
            ::onCommentsError
        )
    }

    private fun onCommentsLoaded(comments: ObservableTagList<Comment>) {
        // Posts a wrapper holding null on the bus; this runs on both success and error.
        clearLoadingEvent()
        screenModel.comments.merge(comments)
        screenModel.updateLoadState(LoadStates.normal())
        screenModel.updateCanLoadMore(screenModel.comments.canGetMore())
        view.render(screenModel)
        // Offset 0 is the first page, for example after resetAndLoad, so the list jumps to the
        // top; later pages keep the scroll position.
        if (comments.offset == 0) {
            view.scrollToTop()
        }
    }

    private fun onCommentsError(throwable: Throwable) {
        clearLoadingEvent()
        // With nothing loaded yet, the error takes over the whole screen; otherwise the loaded
        // comments stay visible and only pagination is marked as failed.
        if (screenModel.comments.isEmpty()) {
            val loadState = when (throwable) {
                is NoInternetException -> LoadStates.noInternet()
                else -> LoadStates.error()
            }
            screenModel.updateLoadState(loadState)
        } else {
            screenModel.updateLoadState(LoadStates.normal())
            screenModel.markPaginationError()
        }
        view.render(screenModel)
    }

    private fun clearLoadingEvent() {
        rxBus.post(ContentSourceWrapper(null))
    }

    private fun subscribeToCommentChanges() {
        // Events are collected in 300 ms windows, empty windows are dropped, and each batch is
        // applied in its arrival order.
        subscribe(
            commentInteractor.getCommentChanges()
                .buffer(300, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() }
        ) { events -> events.forEach { handleCommentChange(it) } }
    }

    private fun handleCommentChange(event: CommentChangedEvent) {
        applyCommentChange(event, screenModel.comments)
    }

    private fun subscribeToLoadRequests() {
        // Any refresh event on the bus restarts loading from the first page.
        subscribe(
            rxBus.observe(RefreshEvent::class.java)
        ) { handleLoadRequest(it) }
    }

    private fun handleLoadRequest(event: RefreshEvent) {
        resetAndLoad()
    }

    private fun subscribeToProfileEvents() {
        // Only selections of the PROFILE tab scroll the list to the top.
        subscribe(
            rxBus.observe(TabSelection::class.java)
                .filter { it.tabType == MainTab.PROFILE }
        ) { handleProfileEvent(it) }
    }

    private fun handleProfileEvent(event: TabSelection) {
        view.scrollToTop()
    }

    fun reloadComments() {
        // Continues from the list's next offset, so the pagination retry asks for the page after
        // those already loaded.
        loadComments(screenModel.comments.nextOffset)
    }

    fun openCommentThread(postId: Long, commentId: Long) {
        // Opens the post with the tapped comment as secondary id and tags the source as
        // MY_PROFILE_COMMENTS.
        activityNavigator.navigate(
            TransitionRoute(
                postId = postId,
                secondaryId = commentId,
                source = FeedSource.MY_PROFILE_COMMENTS
            )
        )
    }

    /**
     * Public so the change logic can be driven with any mutable list; the subscription passes
     * screenModel.comments.
     */
    fun applyCommentChange(event: CommentChangedEvent, comments: MutableList<Comment>) {
        CommentChangeHandler.CommentChangeDispatcher.onCommentChanged(
            handler = this,
            commentChangedEvent = event,
            comments = comments,
        )
    }

    override fun onCommentCreated() {
        resetAndLoad()
    }

    override fun refreshComments() {
        // The view?. call skips rendering when no view is attached at the time the change arrives.
        view?.render(screenModel)
    }
}
