package logging

/**
 * Logs a caught error through Logger, with the error's own message.
 */
object ErrorLogger {
    fun log(e: Throwable) {
        Logger.log(e, e.message.orEmpty())
    }
}
