/*
 * Pairs a push notification type, which may be null, with an on/off flag.
 */
package app.notification2

data class PushNotificationSetting(val type: PushNotificationType?, val enabled: Boolean)
