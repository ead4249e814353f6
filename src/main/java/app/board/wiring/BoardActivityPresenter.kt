/*
 * Opens the board screen on first load by passing the route's tab, item id, source, slug, position
 * and highlight flag to the fragment navigator.
 */
package app.board.wiring

import navigation.FragmentNavigator
import `is`.mdk.f_community.community.BoardActivityView
import app.nav.FeedTabRoute
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class BoardActivityPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: FeedTabRoute,
        private val fragmentNavigator: FragmentNavigator
) : BasePresenter<BoardActivityView>(basePresenterDependency) {

  override fun onFirstLoad() {
    // The route's fields fill BoardScreen's tab, board id, source, board url, page and
    // from-notification flag, in that order.
    fragmentNavigator.navigate(BoardScreen(route.activeTab,
            route.itemId,
            route.source,
            route.slug,
            route.position,
            route.highlighted), false, 0)
  }
}
