/*
 * No-op default used as publishAction until a publish listener is set.
 */
package `is`.mdk.app.f_post.post.comment

object EmptyPublishAction : () -> Unit {
    override fun invoke() = Unit
}
