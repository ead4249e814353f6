/*
 * Reports a throwable by attaching it to the cause as a suppressed exception.
 */
package app.exception

import app.platform.PlatformSupport

open class SuppressedExceptionReporter : PlatformSupport() {
    override fun report(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
