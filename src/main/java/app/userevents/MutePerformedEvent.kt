package app.userevents

/**
 * Sent after the user muted or hid something from the hide dialog.
 */
abstract class MutePerformedEvent {
    var isHandled: Boolean = false
}
