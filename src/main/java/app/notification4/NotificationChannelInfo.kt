/*
 * Pairs the string resource ids for a channel's id and its display name.
 */
package app.notification4

data class NotificationChannelInfo(
    val idRes: Int,
    val nameRes: Int
)
