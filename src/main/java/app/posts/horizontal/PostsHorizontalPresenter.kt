/*
 * Drives the horizontal post pager: it builds a PostsHorizontalModel from the route, loads feed
 * pages through the interactor and re-renders the view after each state change. onFirstLoad wires
 * event bus streams: reload events load the next page, URL targets update the path, loading
 * outcomes toggle pager swiping and refresh events start a two-second timer. The swipe tutorial
 * status read at construction decides in initLoadStatus whether refresh events are observed at
 * all. The direction, post-loading and timer subscriptions are each disposed before being
 * replaced, so the latest one stays active.
 */
package app.posts.horizontal

import app.feed.model.FeedQuery
import app.feed2.ImagePath
import app.feed2.FeedEvent as ReloadEvent
import app.feed2.UrlTarget
import app.feed6.FeedBundle
import app.nav.PostFeedRoute
import onboarding2.TaskStatus
import app.post.Post
import app.feed2.RefreshFeedEvent as RefreshEvent
import app.post3.PostFeedPresenter
import app.state2.Outcome
import app.tokens.TokenProvider
import paging.ObservableTagList
import app.events3.RxBus as AppEventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.f_post.post.horizontal.PostsHorizontalActivityView
import pagination.filter
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import java.util.concurrent.TimeUnit

/**
 * Presenter для постов
 */
class PostsHorizontalPresenter(
        route: PostFeedRoute,
        basePresenterDependency: BasePresenterDependency,
        private val postsInteractor: PostFeedPresenter,
        private val schedulersProvider: SchedulersProvider,
        private val rxBus: AppEventBus
) : BasePresenter<PostsHorizontalActivityView>(basePresenterDependency) {

    private val model = PostsHorizontalModel(
            route.feedContent,
            route.pageIndex,
            route.pinnedPosts,
            route.source,
            route.showPinned,
            route.limit
    )

    /**
     * The lambdas read interactorPosts on each call, so posts always reflects the interactor's
     * current cache for this feed type rather than a snapshot taken here.
     */
    init {
        // the hot feed shows only posts accepted by PostVisibilityFilter
        model.postsLambda = if (model.feedContent.type == FeedQuery.FeedSource.MY_POSTS_HOT) {
            { interactorPosts.filter(PostVisibilityFilter) }
        } else {
            { interactorPosts }
        }
        // Consumed by initLoadStatus during onFirstLoad, which may advance and persist it.
        model.loadStatus = postsInteractor.getSwipeTutorialState()
    }

    /**
     * Each starts already disposed, so the dispose() before the first reassignment does nothing.
     */
    private var directionDisposable: Disposable = Disposables.disposed()
    private var postsDisposable: Disposable = Disposables.disposed()
    private val postChangesDisposable: Disposable = Disposables.disposed()
    private var timerDisposable: Disposable = Disposables.disposed()

    /**
     * Looked up on every access; when the cache map has no entry for the feed type an empty list
     * is returned instead of null.
     */
    private val interactorPosts: ObservableTagList<Post>
        get() = postsInteractor.getFeedCaches()[model.feedContent.type] ?: ObservableTagList.empty()

    /**
     * initLoadStatus must run before subscribeRefreshEvents, because the latter checks
     * model.isRefreshing, which initLoadStatus sets.
     */
    override fun onFirstLoad() {
        subscribeReloadEvents()
        subscribeScreenChanges()
        subscribePathChanges()
        subscribeLoadingState()
        initLoadStatus()
        subscribeRefreshEvents()
    }

    override fun onLoad(showProgress: Boolean) {
        if (showProgress) {
            view.showRootContainer()
        }
        view.render(model)
        // Reset after rendering, so a reversed value from the route affects only the renders
        // before the first load finishes.
        model.isReversed = false
    }

    private fun showError(e: Throwable) {
        // A NoInternetException gets the no-internet token; any other failure gets the generic
        // error token.
        model.setLoadStates(if (e is NoInternetException) TokenProvider.noInternet() else TokenProvider.error())
        model.isLoading = false
        view.render(model)
    }

    /**
     * Each refresh event cancels the pending timer and starts a new one, so several events within
     * two seconds produce a single tick.
     */
    private fun scheduleReload(event: RefreshEvent) {
        timerDisposable.dispose()
        timerDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(schedulersProvider.worker())
                .observeOn(schedulersProvider.main())
                .subscribe(this::onReloadTimerTick)
    }

    private fun onReloadTimerTick(tick: Long) {
        model.isTimerFired = true

        // The tick alone is not enough; isRefreshing must also still be true, which markCompleted
        // clears.
        if (model.canRefresh()) {
            view.showSwipeTutorial()
        }
    }

    private fun onPostsLoaded() {
        model.setLoadStates(TokenProvider.success())
        model.isLoading = false
        view.render(model)
    }

    /**
     * Progress is rendered before the request starts, and any earlier request is disposed so only
     * the latest page's result reaches the model.
     */
    private fun loadPosts(page: Int) {
        model.setLoadStates(TokenProvider.success())
        model.isLoading = true
        view.render(model)

        postsDisposable.dispose()

        postsDisposable = subscribeIoHandleError(
                postsInteractor.loadFeed(model.feedContent, false, page),
                this::onLoadPostsSuccess,
                this::onLoadPostsError)
    }

    private fun onLoadPostsSuccess(bundle: FeedBundle) {
        onPostsLoaded()
    }

    private fun onLoadPostsError(e: Throwable) {
        showError(e)
    }

    fun openPost(path: String) {
        rxBus.send(ImagePath(path))
    }

    val path: String
        get() = model.path

    /**
     * Persists COMPLETED and clears isRefreshing, so later timer ticks no longer show the tutorial
     * even though the refresh subscription stays.
     */
    fun markCompleted() {
        model.loadStatus = TaskStatus.COMPLETED
        postsInteractor.markSwipeTutorialSeen(TaskStatus.COMPLETED)
        model.isRefreshing = false
    }

    fun reload() {
        // The page number comes from the current post list, which for the hot feed is the filtered
        // list.
        loadPosts(model.posts.nextPage())
    }

    /**
     * A new observable replaces the previous subscription instead of adding a second one.
     */
    fun observeDirection(observable: Observable<Boolean>) {
        directionDisposable.dispose()
        directionDisposable = subscribe(observable, this::onDirectionChanged)
    }

    private fun onDirectionChanged(initialized: Boolean) {
        model.isInitialized = initialized
    }

    fun updateView() {
        // Finishing is told whether the pager is still on its starting page; the position is
        // emitted only after the user moved away from it.
        view?.finishWithDelay(model.isAtStart)
        if (model.isAwayFromStart) {
            postsInteractor.emitPostPosition(model.feedContent.type, model.currentPosition)
        }
    }

    fun onPageSelected(position: Int, pages: Int) {
        model.position = position
    }

    private fun subscribeRefreshEvents() {
        // Refresh events are observed only when initLoadStatus found the tutorial already in
        // progress.
        if (model.isRefreshing) {
            subscribe(rxBus.observe(RefreshEvent::class.java), this::scheduleReload)
        }
    }

    private fun subscribeScreenChanges() {
        // Only an empty list at first load waits for a feed type change.
        if (model.posts.isEmpty()) {
            postChangesDisposable.dispose()
            // Stored in postsDisposable, so onScreenChanged disposing it ends this subscription
            // after the first matching change, and a later loadPosts also cancels it.
            postsDisposable = subscribe(postsInteractor.getFeedTypeChanges().filter(this::isCurrentScreen)) { type -> onScreenChanged(type) }
        }
    }

    private fun isCurrentScreen(type: FeedQuery.FeedSource): Boolean {
        return type == model.feedContent.type
    }

    private fun onScreenChanged(type: FeedQuery.FeedSource) {
        postsDisposable.dispose()
        view.render(model)
    }

    private fun subscribeReloadEvents() {
        // Every reload event requests the next page; an error in the event stream is shown like a
        // load error.
        subscribe(rxBus.observe(ReloadEvent::class.java), { onReloadEvent(it) }, { onReloadError(it) })
    }

    private fun onReloadEvent(event: ReloadEvent) {
        reload()
    }

    private fun onReloadError(e: Throwable) {
        showError(e)
    }

    private fun subscribePathChanges() {
        // The latest URL target's url becomes the path that the presenter's path property returns.
        subscribe(rxBus.observe(UrlTarget::class.java), { onPathChanged(it) })
    }

    private fun onPathChanged(event: UrlTarget) {
        model.path = event.url
    }

    private fun subscribeLoadingState() {
        subscribeWithoutFreezing(rxBus.observe(Outcome::class.java), { onLoadingStateChanged(it) }, this::ignoreError)
    }

    private fun ignoreError(e: Throwable) {
        // errors of the loading state stream are ignored
    }

    private fun onLoadingStateChanged(outcome: Outcome) {
        // Swiping is enabled only for a Failure outcome; any other outcome disables it.
        view?.setPagerSwipeEnable(outcome is Outcome.Failure)
    }

    /**
     * First opening: NOT_STARTED is saved as IN_PROGRESS with refreshing off, so no tutorial. Next
     * opening reads IN_PROGRESS and turns refreshing on, so a refresh event followed by the
     * two-second timer shows the tutorial until markCompleted. Other statuses change nothing.
     */
    private fun initLoadStatus() {
        when (model.loadStatus) {
            TaskStatus.NOT_STARTED -> {
                model.loadStatus = TaskStatus.IN_PROGRESS
                postsInteractor.markSwipeTutorialSeen(TaskStatus.IN_PROGRESS)
                model.isRefreshing = false
            }
            TaskStatus.IN_PROGRESS -> {
                model.isRefreshing = true
            }
            else -> Unit
        }
    }

}
