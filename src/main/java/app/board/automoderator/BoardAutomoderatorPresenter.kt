/*
 * Builds the automoderator menu from BoardScreenArgs and pushes it into the fragment's items; its
 * rows and the back action navigate through FragmentNavigator.
 */
package app.board.automoderator

import app.banner.injection.BoardRestrictionsRoute
import components.ListItem
import design.TitleType
import javax.inject.Inject
import navigation.FragmentNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class BoardAutomoderatorPresenter @Inject constructor(
        basePresenterDependency: BasePresenterDependency,
        private val route: BoardScreenArgs,
        private val fragmentNavigator: FragmentNavigator
) : BasePresenter<BoardAutomoderatorFragment>(basePresenterDependency) {

    private fun updateMenu() {
        val items = mutableListOf<ListItem>()
        // When isCoinHandling is false the list stays empty and the fragment shows no rows.
        if (route.isCoinHandling) {
            items.add(ListItem(
                    text = null,
                    titleType = TitleType.COINS_RESTRICTIONS
            ) { showCoinsRestrictionsFragment() })
        }
        view.items = items
    }

    private fun showCoinsRestrictionsFragment() {
        // Opens the board restrictions screen with this board's id and wpm taken from the route.
        fragmentNavigator.navigateTo(
                BoardRestrictionsRoute(route.boardId, route.wpm, 2),
                true,
                0
        )
    }

    fun popBackStack() {
        fragmentNavigator.back()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // updateMenu is called only here, so the menu is built once, on first load.
        updateMenu()
    }
}
