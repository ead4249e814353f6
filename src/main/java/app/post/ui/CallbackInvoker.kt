/*
 * Wraps a no-argument callback, and invoking the instance runs that callback once.
 */
package app.post.ui

internal class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
