/*
 * Carousel state for a post; maxItemHeight is the tallest item's height, or 0 with no items.
 */
package app.feed.post

import app.feed.state.CarouselItem

data class PostCarouselData(
    val postViewsCount: Int,
    val postCommentsCount: Int,
    val postMdkTokenValue: Float,
    val items: List<CarouselItem>,
    val position: Int
) {
    val maxItemHeight: Int
        get() = items.maxOfOrNull { it.imageDimensions.height } ?: 0
}
