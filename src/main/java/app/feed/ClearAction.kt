/*
 * Function object that takes no arguments and does nothing when invoked.
 */
package app.feed

internal object ClearAction : () -> Unit {
    override fun invoke() = Unit
}
