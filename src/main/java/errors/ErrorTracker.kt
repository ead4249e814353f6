package errors

/**
 * Receives the errors that MainThreadErrorHandler hands over on the main thread.
 */
interface ErrorTracker {
    fun track(throwable: Throwable)
}
