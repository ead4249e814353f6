/*
 * Feed row for an animated image that shows a sized preview and keeps its Media.
 */
package app.feed.state

import `in`.Media

data class PostAnimatedImageItemViewState(
    override val postId: Long,
    val previewUrl: String,
    val media: Media,
    val previewDimensions: MediaItemDimensions,
    override val isHidden: Boolean = false
) : PostItemViewState {

    /**
     * The row height follows the preview's height.
     */
    override val height: Int
        get() = previewDimensions.height

    override fun toPlaceholder(): PostItemViewState =
        copy(isHidden = true)
}
