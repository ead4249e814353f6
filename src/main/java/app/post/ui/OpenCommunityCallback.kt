/*
 * Passes the given community Tag to the presenter's openCommunity when invoked.
 */
package app.post.ui

import `is`.mdk.app.domain.tag.Tag

internal class OpenCommunityCallback(
    private val receiver: PostDetailPresenter
) : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
        receiver.openCommunity(tag)
    }
}
