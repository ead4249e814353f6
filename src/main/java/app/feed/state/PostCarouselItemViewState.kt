/*
 * Feed row holding a post's carousel images.
 */
package app.feed.state

data class PostCarouselItemViewState(
    override val postId: Long,
    val carouselItems: List<CarouselItem>,
    val isExceeding: Boolean = false,
    override val isHidden: Boolean = false
) : PostItemViewState {

    /**
     * Uses the first item's image height, so heights 300 and 500 give 300; an empty list gives 0.
     */
    override val height: Int
        get() = carouselItems.map { it.imageDimensions.height }.firstOrNull() ?: 0

    override fun toPlaceholder(): PostItemViewState =
        copy(isHidden = true)
}
