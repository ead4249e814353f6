/*
 * Divider row of a given height whose placeholder is the same divider marked hidden.
 */
package app.feed.state

data class DividerItem(
    override val postId: Long,
    override val height: Int,
    override val isHidden: Boolean = false
) : PostItemViewState {

    override fun toPlaceholder(): PostItemViewState =
        copy(isHidden = true)
}
