/*
 * Presenter for the comments screen that holds the board route and handles back navigation by
 * passing it to the fragment navigator.
 */
package app.dortevio

import navigation.FragmentNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class CommentsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: BoardRoute,
    private val fragmentNavigator: FragmentNavigator
) : BasePresenter<CommentsFragment>(basePresenterDependency) {

    fun popBackStack() {
        fragmentNavigator.goBack()
    }
}
