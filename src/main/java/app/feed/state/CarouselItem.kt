/*
 * Holds one carousel image with its URL, media code and dimensions.
 */
package app.feed.state

data class CarouselItem(
    val postId: Long,
    val imageUrl: String,
    val mediaCode: String,
    val imageDimensions: MediaItemDimensions
)
