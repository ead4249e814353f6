package app.notification.tip2

import java.io.Serializable

/**
 * Resources of one notification tip dialog; 0 marks a resource the dialog does not have.
 */
class NotificationTipUiBundle(
    val titleRes: Int,
    val iconRes: Int,
    val subtitleRes: Int,
    val customLayoutRes: Int = 0,
    val settingsRedirectRes: Int = 0
) : Serializable
