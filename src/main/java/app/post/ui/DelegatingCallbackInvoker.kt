/*
 * Wraps a no-argument callback and runs it on each invoke call.
 */
package app.post.ui

internal class DelegatingCallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
