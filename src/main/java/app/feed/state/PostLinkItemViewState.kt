/*
 * Feed link item state: link text and preview visibility, URLs, and image dimensions whose height
 * becomes the item height.
 */
package app.feed.state

data class PostLinkItemViewState(
    override val postId: Long,
    val isLinkTextVisible: Boolean,
    val linkText: String,
    val isLinkPreviewVisible: Boolean,
    val linkPreviewUrl: String,
    val linkSourceUrl: String,
    val imageDimensions: MediaItemDimensions,
    override val isHidden: Boolean = false,
) : PostItemViewState {

    /**
     * Placeholder keeps every field and only sets isHidden to true.
     */
    override fun toPlaceholder() = copy(isHidden = true)

    override val height: Int
        get() = imageDimensions.height

}
