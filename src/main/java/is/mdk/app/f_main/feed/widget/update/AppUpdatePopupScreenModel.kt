package `is`.mdk.app.f_main.feed.widget.update

import app.pagination2.BaseState

/** Модель стейта экрана "Попап обновления приложения" */
data class AppUpdatePopupScreenModel(
    internal val isUpdateAvailable: Boolean,
    internal var isShown: Boolean
) : BaseState()
