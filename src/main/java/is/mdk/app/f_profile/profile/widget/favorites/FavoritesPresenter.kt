/*
 * Presenter for the profile favorites carousel. On first load it subscribes to mute, claim and
 * favorite-change events, which rerun updateContent, and to position changes, which scroll the
 * carousel, then loads content. In updateContent, no favorites hides the widget; otherwise the
 * first feed page is fetched and stored in the model before rendering. The feed cache for the
 * query's source is cleared on destroy.
 */
package `is`.mdk.app.f_profile.profile.widget.favorites

import app.events3.RxBus
import paging.ObservableTagList
import app.postevents.IPostChangedEvent as Event
import app.postevents.PostChangeType as EventType
import app.postevents.PostPositionChangedEvent as Rate
import app.postevents.PostChangedEvent as TypedEvent
import app.feed6.FeedBundle
import app.post3.PostFeedPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_profile.profile.widget.base.ProfileWidgetPresenter
import app.tokens.LoadStates
import app.userevents.ClaimSentEvent
import app.userevents.MutePerformedEvent as MuteEvent
import navigation.ActivityNavigator
import app.post.Post
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class FavoritesPresenter(
    basePresenterDependency: BasePresenterDependency,
    rxBus: RxBus,
    private val postInteractor: PostFeedPresenter,
    private val activityNavigator: ActivityNavigator
) : ProfileWidgetPresenter<FavoritesModel, FavoritesWidgetView>(basePresenterDependency, rxBus) {

    override val model = FavoritesModel()
    /**
     * Start disposed so the first dispose before a new subscription does nothing.
     */
    private var fetchDisposable: Disposable = Disposables.disposed()
    private var favoritesChangedDisposable: Disposable = Disposables.disposed()
    private var positionDisposable: Disposable = Disposables.disposed()

    private fun refresh() {
        updateContent()
    }

    private fun showPosts(posts: ObservableTagList<Post>) {
        // An empty page hides the widget through isLoading, as showEmpty does.
        model.isLoading = posts.isEmpty()
        model.posts = posts
        model.setLoadState(LoadStates.normal())
        updateView()
    }

    private fun updateContent() {
        // hasFavorites reads the user's favorites count, not the loaded posts, so the choice does
        // not depend on an earlier fetch.
        if (!model.hasFavorites) showEmpty() else loadPosts()
    }

    private fun loadPosts() {
        setLoadingState()
        // Drops any fetch still running so an older response cannot overwrite a newer one.
        fetchDisposable.dispose()
        fetchDisposable = subscribeIoHandleError(
            postInteractor.loadFeed(model.buildRequest(), false, 0)
                .map { extractPosts(it) },
            { posts -> showPosts(posts) },
            { handleError(it) }
        )
    }

    private fun extractPosts(it: FeedBundle): ObservableTagList<Post> {
        return it.posts
    }

    private fun showEmpty() {
        model.isLoading = true
        model.setLoadState(LoadStates.normal())
        updateView()
    }

    private fun subscribeToUserUpdates() {
        subscribe(
            postInteractor.claimSentEvents.filter(::filterUserUpdate),
            ::onUserUpdate
        )
    }

    /**
     * Only events not yet marked handled trigger updateContent.
     */
    private fun filterUserUpdate(it: ClaimSentEvent): Boolean = !it.isHandled

    private fun onUserUpdate(it: ClaimSentEvent) {
        updateContent()
    }

    private fun subscribeToPostEvents() {
        subscribe(
            postInteractor.muteEvents.filter(::filterPostEvent),
            ::onPostEvent
        )
    }

    private fun filterPostEvent(it: MuteEvent): Boolean = !it.isHandled

    private fun onPostEvent(it: MuteEvent) {
        updateContent()
    }

    private fun subscribeToPositionChanges() {
        positionDisposable = subscribe(
            postInteractor.getPostPositionChanges()
                .filter(::filterPositionEvent)
                .map(::mapToPosition),
            ::onPositionChanged
        )
    }

    /**
     * Only position changes for the same feed source as this widget's query pass.
     */
    private fun filterPositionEvent(it: Rate) = it.feedSource == model.buildRequest().type

    /**
     * Clamps to the last shown post: with 15 shown, lastPosition is 14, so 3 stays 3 and 20
     * becomes 14.
     */
    private fun mapToPosition(it: Rate): Int {
        val lastPosition = model.lastPosition
        val position = it.position
        return if (position <= lastPosition) position else lastPosition
    }

    private fun onPositionChanged(it: Int) {
        // Re-renders before scrolling so the carousel holds the current posts.
        view.render(model)
        view.scrollToPosition(it)
    }

    private fun subscribeToFavoriteChanges() {
        // Disposed first so repeated calls keep one subscription.
        favoritesChangedDisposable.dispose()
        favoritesChangedDisposable = subscribe(
            postInteractor.getPostChanges()
                .filter(::filterFavoriteChange),
            ::onFavoriteChange
        )
    }

    private fun filterFavoriteChange(it: Event) = it is TypedEvent && it.actionType == EventType.FAVORITE_CHANGED

    private fun onFavoriteChange(it: Event) {
        refresh()
    }

    override fun reload() {
        updateContent()
    }

    fun updateUser(user: User) {
        // Refetches only for the first user or when the favorites count changed; otherwise it just
        // re-renders the current model.
        if (model.user.isEmpty || model.user.favoritesCount != user.favoritesCount) {
            model.user = user
            updateContent()
        } else {
            updateView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        postInteractor.clearFeedCache(model.buildRequest().type)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        subscribeToPostEvents()
        subscribeToUserUpdates()
        subscribeToFavoriteChanges()
        subscribeToPositionChanges()
        updateContent()
    }

    override fun onResume() {
        super.onResume()
        // Every resume runs updateContent again, so returning to the screen refetches when the
        // user has favorites.
        reload()
    }
}
