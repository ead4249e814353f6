/*
 * Copies the resource ids out of a NotificationTipUiBundle, where a customLayoutRes of 0 makes
 * hasCustomLayout return false.
 */
package app.notification.tip2

import state.BaseState

class NotificationTipState(
        dialogUiBundle: NotificationTipUiBundle
) : BaseState() {
    val iconRes = dialogUiBundle.iconRes
    val titleRes = dialogUiBundle.titleRes
    val subtitleRes = dialogUiBundle.subtitleRes
    val customLayoutRes = dialogUiBundle.customLayoutRes
    val settingsRedirectRes = dialogUiBundle.settingsRedirectRes


    fun hasCustomLayout() = customLayoutRes != 0
}
