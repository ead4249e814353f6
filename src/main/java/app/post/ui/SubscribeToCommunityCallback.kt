/*
 * Passes a community Tag and its doSubscribe flag to the presenter's subscribeToCommunity.
 */
package app.post.ui

import `is`.mdk.app.domain.tag.Tag

internal class SubscribeToCommunityCallback(
    private val receiver: PostDetailPresenter
) : (Tag, Boolean) -> Unit {
    override fun invoke(tag: Tag, doSubscribe: Boolean) {
        receiver.subscribeToCommunity(tag, doSubscribe)
    }
}
