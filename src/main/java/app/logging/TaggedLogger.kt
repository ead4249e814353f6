/*
 * Sends log messages to Android Log under one tag. It first drops any message whose level ranks
 * below the configured threshold.
 */
package app.logging

import android.util.Log

open class TaggedLogger(
    override val logLevel: Lazy<Logger.LogLevel>,
    open val tag: String,
) : Logger {

    /**
     * Compares ordinals. With threshold WARNING (2), DEBUG (1) is dropped and ERROR (3) passes.
     * With threshold NONE, every level is dropped except NONE itself.
     */
    private fun isSuppressed(level: Logger.LogLevel): Boolean = logLevel.value.ordinal > level.ordinal

    override fun log(level: Logger.LogLevel, message: String?, throwable: Throwable?) {

        if (isSuppressed(level)) return

        when (level) {
            Logger.LogLevel.VERBOSE -> Log.v(tag, message, throwable)
            Logger.LogLevel.DEBUG -> Log.d(tag, message, throwable)
            Logger.LogLevel.WARNING -> Log.w(tag, message, throwable)
            Logger.LogLevel.ERROR -> Log.e(tag, message, throwable)
            // A message at NONE level passes the filter but is never written.
            Logger.LogLevel.NONE -> Unit
        }
    }
}
