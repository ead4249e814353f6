/*
 * Sends each logging call on to every Logger strategy registered in the map, so a call reaches
 * only the strategies added before it.
 */
package app.log

import app.logging4.Logger
import kotlin.reflect.KClass

object RemoteLogger {
    /**
     * Strategies are keyed by their runtime class, so adding a second instance of the same class
     * replaces the first one.
     */
    private val strategies = HashMap<KClass<*>, Logger>()

    @JvmStatic
    fun addStrategy(strategy: Logger) = strategies.put(strategy::class, strategy)

    @JvmStatic
    fun logException(e: Throwable) = forEachStrategy { it.recordThrowable(e) }

    @JvmStatic
    fun logMessage(message: String) = forEachStrategy { it.recordException(message) }

    @JvmStatic
    fun setUser(id: String, username: String, email: String) = forEachStrategy { it.log(id, username, email) }

    @JvmStatic
    fun flush() = forEachStrategy { it.logEmptyEntry() }

    private fun forEachStrategy(block: (Logger) -> Unit) = strategies.values.forEach { block(it) }
}
