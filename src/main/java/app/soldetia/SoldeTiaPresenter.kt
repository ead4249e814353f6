/*
 * Navigation presenter for the board administration screen. It opens the automoderator screen as a
 * nested fragment, filled from SoldeTiaRoute, and makes finish public so the fragment's back item
 * can close the screen.
 */
package app.soldetia

import app.board.automoderator.BoardScreenArgs as AutomoderatorRoute
import navigation.FragmentNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

internal class SoldeTiaPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: SoldeTiaRoute,
    private val fragmentNavigator: FragmentNavigator
) : BasePresenter<SoldeTiaFragment>(basePresenterDependency) {

    fun showAutomoderatorFragment() {
        // Fields map by position, not by name: id to boardId, page to coinsCount, pageSize to
        // coinsTimer, ratio to wpm, and enabled to isCoinHandling.
        fragmentNavigator.open(
            route = AutomoderatorRoute(
                boardId = route.id,
                coinsCount = route.page,
                coinsTimer = route.pageSize,
                wpm = route.ratio,
                isCoinHandling = route.enabled
            ),
            isNestedFragment = true,
            transition = 0
        )
    }

    /**
     * Widens finish to public so the fragment can reference presenter::finish.
     */
    public override fun finish() = super.finish()
}
