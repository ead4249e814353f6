package app.log

import app.logging4.LoggerStrategy
import kotlin.reflect.KClass

object RemoteLogger {
    /**
     * Keyed by strategy class, so adding a second instance of one class replaces the first.
     */
    private val strategies = HashMap<KClass<*>, LoggerStrategy>()

    @JvmStatic
    fun addStrategy(strategy: LoggerStrategy) = strategies.put(strategy::class, strategy)

    @JvmStatic
    fun logException(e: Throwable) = forEachStrategy { it.recordThrowable(e) }

    @JvmStatic
    fun logMessage(message: String) = forEachStrategy { it.recordException(message) }

    @JvmStatic
    fun setUser(id: String, username: String, email: String) = forEachStrategy { it.log(id, username, email) }

    @JvmStatic
    fun flush() = forEachStrategy { it.logEmptyEntry() }

    /**
     * Every call fans out to all registered strategies; with none registered it does nothing.
     */
    private fun forEachStrategy(block: (LoggerStrategy) -> Unit) = strategies.values.forEach { block(it) }
}
