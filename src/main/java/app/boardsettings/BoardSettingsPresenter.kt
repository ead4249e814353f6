/*
 * On first load, this presenter forwards its board-settings route to a SoldeTiaRoute screen by
 * copying id, page, pageSize, ratio and enabled.
 */
package app.boardsettings

import app.soldetia.SoldeTiaRoute
import app.nav.BoardSettingsRoute
import navigation.FragmentNavigator
import `is`.mdk.f_community.community.board_settings.BoardSettingsActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

/**
 * Presenter, который при первой загрузке открывает администрирование канала
 */
class BoardSettingsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: BoardSettingsRoute,
    private val fragmentNavigator: FragmentNavigator
) : BasePresenter<BoardSettingsActivityView>(basePresenterDependency) {

    override fun onFirstLoad() {
        val routeToNavigate = SoldeTiaRoute(
            id = route.id,
            page = route.page,
            pageSize = route.pageSize,
            ratio = route.ratio,
            enabled = route.enabled,
        )
        // The route is opened with stackable = false, so it is not placed on the back stack as a
        // stackable entry.
        fragmentNavigator.navigateTo(routeToNavigate, stackable = false, 0)
    }
}
