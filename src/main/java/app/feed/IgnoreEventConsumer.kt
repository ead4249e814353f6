/*
 * Rate consumer that discards every PostRate it receives without effect.
 */
package app.feed

import app.post.PostRate

internal object IgnoreEventConsumer : (PostRate) -> Unit {
    override fun invoke(rate: PostRate): Unit = Unit
}
