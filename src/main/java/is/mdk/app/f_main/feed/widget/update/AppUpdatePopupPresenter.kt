/*
 * Turns a close click from the widget into hiding the popup. It clears isShown in the mutable
 * screen model before telling the view to hide.
 */
package `is`.mdk.app.f_main.feed.widget.update

import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

/** Презентер виджета "Попап обновления приложения" */
class AppUpdatePopupPresenter(
    basePresenterDependency: BasePresenterDependency
) : BasePresenter<AppUpdatePopupWidgetView>(basePresenterDependency) {

    private var screenModel: AppUpdatePopupScreenModel = AppUpdatePopupScreenModel(
        isUpdateAvailable = false,
        isShown = false
    )

    // ================================== Приватные функции ==================================

    /**
     * Скрыть попап
     */
    private fun hideIfShown() {
        // Only a call made while isShown is true reaches the view, so repeated close clicks hide
        // the popup once.
        if (!screenModel.isShown) return
        screenModel.isShown = false
        // The default false argument makes the view animate out when it is visible.
        view.setPopupShown()
    }

    // ================================== Публичные функции ==================================

    /**
     * Обработка нажатия на кнопку закрыть
     */
    fun onCloseClicked() {
        hideIfShown()
    }
}
