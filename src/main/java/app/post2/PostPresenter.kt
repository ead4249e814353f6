/*
 * Presenter for a post screen built from a TransitionRoute. On first load it subscribes to
 * UrlTarget bus events and shows the root with the transition coordinates. Every load opens the
 * post fragment with arguments taken from the route and state. The title comes from the first
 * UrlTarget's url. Continuing either resets to the main route or finishes with the transition.
 */
package app.post2

import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.f_post.PostActivityView
import navigation.ActivityNavigator
import app.feed2.ImagePath
import app.feed2.UrlTarget
import navigation.FragmentNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.navigation4.MainRoute
import app.post.ui.PostArgs
import app.nav.TransitionRoute
import app.events3.RxBus
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class PostPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: TransitionRoute,
        private val activityNavigator: ActivityNavigator,
        private val fragmentNavigator: FragmentNavigator,
        private val rxBus: RxBus
) : BasePresenter<PostActivityView>(basePresenterDependency) {

    /**
     * Starts as an already disposed Disposable, so dispose() before any subscription exists has no
     * effect.
     */
    private var subscription: Disposable = Disposables.disposed()

    private val state = PostState(route.postId, route.transitionCoordinates)
    fun getTitle(): String = state.title

    private fun subscribeToEvents() {
        subscription = subscribe(rxBus.observe(UrlTarget::class.java)) {
            onEventReceived(it)
        }
    }

    // Only the first event is taken, then the subscription is dropped.
    private fun onEventReceived(event: UrlTarget) {
        state.title = event.url
        subscription.dispose()
    }

    fun publishPath(path: String) {
        rxBus.post(ImagePath(path))
    }

    fun onContinueClicked() {
        // Posts opened from the PUSH_100 source clear the back stack and go to MainRoute instead
        // of animating back with the coordinates.
        if (route.source == FeedSource.PUSH_100) {
            activityNavigator.clearBackStack()
            activityNavigator.navigate(MainRoute())
        } else {
            view?.finishAfterDelay(state.transitionCoordinates, true)
        }
    }

    override fun onFirstLoad() {
        subscribeToEvents()
        view.showPostRootWithCoords(state.transitionCoordinates)
    }

    /**
     * A restored screen shows its root without coordinates. The fragment is opened on every load,
     * and a null slug becomes an empty short code.
     */
    override fun onLoad(isRestored: Boolean) {
        if (isRestored) view.showPostRoot()

        val postArgs = PostArgs(
                postId = state.postId,
                postShortCode = route.slug.orEmpty(),
                highlightId = route.secondaryId,
                source = route.source
        )

        fragmentNavigator.open(postArgs, isNestedFragment = false, 0)
    }
}
