/*
 * Keeps the notifications screen model and connects it to the app's RxBus. Badge counts, tab ids
 * and refresh-finished events arrive from the bus, update the model and re-render the fragment.
 * Pull-to-refresh and tab changes from the fragment go back onto the bus as TabRefreshEvent and
 * TabTypeHolder. Bus subscriptions are made in onFirstLoad, while onLoad only renders.
 */
package app.board.setter

import app.events3.RxBus
import app.feed2.FeedEvent as RefreshFinishedEvent
import app.feed2.StateHolder
import app.feedtab.FeedTab
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import refresh.RefreshState as ScreenState
import app.tab.IntPair
import tabs.TabRefreshEvent
import app.tab.TabTypeHolder

class NotificationsPresenter(
    basePresenterDependency: BasePresenterDependency, route: NotificationsRoute, private val rxBus: RxBus
) : BasePresenter<NotificationsFragment>(basePresenterDependency) {
    
    /**
     * Starts with the badge counts carried by the route; the tab keeps the model's default until a
     * page change arrives.
     */
    private val screenModel = NotificationsScreenModel(route.first, route.second)
    
    /**
     * Both handles start disposed and are replaced when onFirstLoad subscribes.
     */
    private var viewSubscription: Disposable = Disposables.disposed()
    private var stateSubscription: Disposable = Disposables.disposed()
    
    private fun postRefreshEvent() {
        rxBus.post(TabRefreshEvent())
    }

    private fun postTabChange() {
        rxBus.post(TabTypeHolder(screenModel.tab))
    }

    private fun render() = view?.render(screenModel)
    
    private fun subscribeRender() {
        // In the IntPair (posted by MainPresenter), first is the general notifications count and
        // second the following count; swapping them would show each badge on the wrong tab.
        stateSubscription = subscribe(rxBus.observe(IntPair::class.java)) {
            screenModel.notificationsCount = it.getFirst()
            screenModel.followingNotificationsCount = it.getSecond()
            
            render()
        }
    }

    private fun subscribeTabIds() {
        subscribe(rxBus.observe(StateHolder::class.java).map {
            // Each StateHolder's state id is treated as a pager position and handled the same way
            // as a page selection.
            it.state!!.id
        }, ::handlePageChangedEvent)
    }

    private fun subscribeRefreshEvents() {
        viewSubscription = subscribe(rxBus.observe(RefreshFinishedEvent::class.java)) {
            // A finish event matters only during a pull: REFRESHING becomes HIDE and the spinner
            // is cleared. A second event, with the state already HIDE, changes nothing.
            if (screenModel.refreshState == ScreenState.REFRESHING) {
                screenModel.refreshState = ScreenState.HIDE
                render()
            }
        }
    }

    override fun onLoad(restored: Boolean) {
        render()
    }

    fun handlePageChangedEvent(position: Int) {
        // Repeat calls for the tab already shown post nothing and render nothing, so only real
        // changes reach the bus.
        if (screenModel.tab != FeedTab.fromId(position)) {
            screenModel.tab = FeedTab.fromId(position)
            postTabChange()
            render()
        }
    }

    fun onRefresh() {
        // There is no render here: the SwipeRefreshLayout already shows its spinner after the
        // gesture, and the REFRESHING flag lets the finish event clear it.
        postRefreshEvent()
        screenModel.refreshState = ScreenState.REFRESHING
    }

    override fun onFirstLoad() {
        subscribeRefreshEvents()
        subscribeRender()
        subscribeTabIds()
    }
}
