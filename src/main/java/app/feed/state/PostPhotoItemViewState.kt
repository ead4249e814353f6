/*
 * Photo item state pairing an image URL with its dimensions; the item height is the image height,
 * and isExceeding defaults to false.
 */
package app.feed.state

data class PostPhotoItemViewState(
    override val postId: Long,
    val imageUrl: String,
    val imageDimensions: MediaItemDimensions,
    val isExceeding: Boolean = false,
    override val isHidden: Boolean = false,
) : PostItemViewState {

    override fun toPlaceholder() = copy(isHidden = true)

    override val height: Int
        get() = imageDimensions.height

}
