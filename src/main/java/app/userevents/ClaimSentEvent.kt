package app.userevents

/**
 * Sent after the claim (complaint) dialog has sent or failed to send a claim.
 */
abstract class ClaimSentEvent {
    var isHandled: Boolean = false
}
