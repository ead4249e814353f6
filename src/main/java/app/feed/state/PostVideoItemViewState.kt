/*
 * Video item state with a video URL, an iframe URL and dimensions whose height becomes the item
 * height.
 */
package app.feed.state

data class PostVideoItemViewState(
    override val postId: Long,
    val videoUrl: String,
    val iFrameUrl: String,
    val videoDimensions: MediaItemDimensions,
    override val isHidden: Boolean = false,
) : PostItemViewState {

    override fun toPlaceholder() = copy(isHidden = true)

    override val height: Int
        get() = videoDimensions.height

}
