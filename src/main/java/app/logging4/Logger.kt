/*
 * Contract for recording exceptions and tagged log lines.
 */
package app.logging4

interface Logger {
    fun recordException(message: String)
    fun logEmptyEntry()
    fun log(tag: String, methodName: String, message: String)
    fun recordThrowable(throwable: Throwable?)
}
