package app.logging

/**
 * Platform independent common logging interface
 */
interface Logger {
    val logLevel: Lazy<LogLevel>

    /**
     * Logs provided message with provided import level and details.
     *
     * @param level Importance of the message
     * @param message Message to be logged
     * @param throwable Throwable to log, null if the are no errors
     */
    fun log(level: LogLevel, message: String? = null, throwable: Throwable? = null)

    /**
     * Order matters: a logger drops every level whose ordinal is below its configured level, so
     * NONE must stay last.
     */
    enum class LogLevel {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }
}
