package app.platform

/**
 * Platform hook for attaching an exception to the one that caused it (SuppressedExceptionReporter).
 */
abstract class PlatformSupport {
    abstract fun report(cause: Throwable, exception: Throwable)
}
