/*
 * Empty callback used as the action button's onClick, so pressing it does nothing.
 */
package app.dortevio

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
