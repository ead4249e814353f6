package pinning

/**
 * Pins a comment to the top of its post's comments, or unpins it ([pin] false).
 */
interface PinPresenter {
    fun pin(commentId: Long, pin: Boolean)
}
