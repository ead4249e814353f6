package app.userevents

/**
 * Sent by the claim dialog after a claim on a user; [error] marks a claim that failed to send.
 */
class UserClaimRequest(val error: Boolean) : ClaimSentEvent()
