/*
 * Empty handler passed to each row's clickable, so row taps do nothing.
 */
package app.dortevio

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
