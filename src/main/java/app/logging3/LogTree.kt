/*
 * Forwards log calls at debug priority and above to RemoteLogger. Each message is prefixed with a
 * tag kept per thread, and throwables are sent only at error priority or higher.
 */
package app.logging3

import android.util.Log
import app.log.RemoteLogger
import app.logging2.Logger

class LogTree : Logger {

    private val tag = ThreadLocal<String>()

    /**
     * Reads and then clears the current thread's tag, so a stored tag prefixes at most one
     * message.
     */
    private fun popTag(): String? {
        val result = tag.get()
        if (result != null) {
            tag.remove()
        }

        return result
    }

    override fun log(
        priority: Int,
        throwable: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        // Messages from debug level up are forwarded; throwables only from error level up.
        if (priority < Log.DEBUG) {
            return
        }

        if (message != null) {
            RemoteLogger.logMessage(String.format("%s: %s", popTag(), message))
        }

        // A throwable logged at WARN is dropped, but its message is still sent above.
        if (throwable != null && priority >= Log.ERROR) {
            RemoteLogger.logException(throwable)
        }
    }

    private companion object
}
