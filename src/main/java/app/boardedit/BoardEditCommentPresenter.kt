/*
 * Handles back navigation for the comment-edit screen: popBackStack is bound to the fragment's
 * navigation icon and forwards straight to the injected FragmentNavigator.
 */
package app.boardedit

import navigation.FragmentNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class BoardEditCommentPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: BoardEditCommentRoute,
    private val fragmentNavigator: FragmentNavigator
) : BasePresenter<BoardEditCommentFragment>(basePresenterDependency) {
    fun popBackStack() {
        fragmentNavigator.popBackStack()
    }
}
