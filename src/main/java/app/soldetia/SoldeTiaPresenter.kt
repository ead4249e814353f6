package app.soldetia

import automoderator.AutomoderatorRoute
import navigation.FragmentNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

internal class SoldeTiaPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: SoldeTiaRoute,
    private val fragmentNavigator: FragmentNavigator
) : BasePresenter<SoldeTiaFragment>(basePresenterDependency) {

    fun showAutomoderatorFragment() {
        // All five route values are copied unchanged into the automoderator route, which opens for
        // a result with request code 0.
        fragmentNavigator.open(
            route = AutomoderatorRoute(
                id = route.id,
                page = route.page,
                pageSize = route.pageSize,
                ratio = route.ratio,
                enabled = route.enabled
            ),
            isForResult = true,
            requestCode = 0
        )
    }
}
