/*
 * Singleton ThrowingFunction that ignores its argument: apply delegates to consume, which does
 * nothing, so every call returns Unit.
 */
package app.util

import app.util.function.ThrowingFunction

object NoOpConsumer : ThrowingFunction<Any?, Unit> {
    override fun apply(t: Any?) = consume(t)

    fun consume(t: Any?) {}
}
