package app.userevents

/**
 * Sent by the claim dialog after a claim on a post: [hidePost] is false only for a claim that the
 * post breaks its board's rules; [error] marks a claim that failed to send.
 */
class PostClaimRequest(val postId: Long, val hidePost: Boolean, val error: Boolean) : ClaimSentEvent()
