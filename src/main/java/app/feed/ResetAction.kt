/*
 * Parameterless action that does nothing when called and returns Unit.
 */
package app.feed

internal object ResetAction : () -> Unit {
    override fun invoke() = Unit
}
