/*
 * Forwards a MarkdownClick, imported here as MarkdownLink, to the presenter's openMarkdownLink.
 */
package app.post.ui

import text.MarkdownClick as MarkdownLink

internal class OpenMarkdownLinkCallback(
    private val receiver: PostDetailPresenter
) : (MarkdownLink) -> Unit {
    override fun invoke(link: MarkdownLink) {
        receiver.openMarkdownLink(link)
    }
}
