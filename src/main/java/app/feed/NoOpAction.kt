/*
 * Parameterless action whose invocation has no effect and returns Unit.
 */
package app.feed

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
