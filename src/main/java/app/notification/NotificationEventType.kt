package app.notification

/**
 * What happened to a shown push: the user tapped it or swiped it away. Sent as the "event_type"
 * extra of the broadcasts that PushNotification attaches to the notification.
 */
enum class NotificationEventType {
    OPEN,
    DISMISS
}
