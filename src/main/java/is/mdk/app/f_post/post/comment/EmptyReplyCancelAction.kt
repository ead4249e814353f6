/*
 * No-op default used as replyCancelAction until a listener is set.
 */
package `is`.mdk.app.f_post.post.comment

object EmptyReplyCancelAction : () -> Unit {
    override fun invoke() = Unit
}
