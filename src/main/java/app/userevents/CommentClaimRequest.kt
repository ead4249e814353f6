package app.userevents

/**
 * Sent by the claim dialog after a claim on a comment; [error] marks a claim that failed to send.
 */
class CommentClaimRequest(val commentId: Long, val error: Boolean, val hideComment: Boolean) : ClaimSentEvent()
