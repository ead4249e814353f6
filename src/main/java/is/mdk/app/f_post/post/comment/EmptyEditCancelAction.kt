/*
 * No-op default used as editCancelAction until a listener is set.
 */
package `is`.mdk.app.f_post.post.comment

object EmptyEditCancelAction : () -> Unit {
    override fun invoke() = Unit
}
