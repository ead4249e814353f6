package app.notification

import java.io.Serializable

/**
 * Optional display settings of a push; PushNotification.config is null unless a push supplies one.
 */
open class NotificationConfig : Serializable
