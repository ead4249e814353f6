/*
 * Drives the app update screen by wrapping the route's message in an AppUpdateState, which is
 * built once per presenter.
 */
package app.update2

import app.nav.AppUpdateActivityRoute
import appupdate.AppUpdateState
import `is`.mdk.app.f_splash.update.AppUpdateActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class AppUpdatePresenter(
    basePresenterDependency: BasePresenterDependency,
    route: AppUpdateActivityRoute
) : BasePresenter<AppUpdateActivityView>(basePresenterDependency) {

    private val model = AppUpdateState(route.message)

    override fun onFirstLoad() {
        super.onFirstLoad()
        // The view is rendered only on first load, and the model never changes afterward.
        view.render(model)
    }

    fun onSkipUpdate() {
        //Пропуск обновления ничего не делает
    }
}
