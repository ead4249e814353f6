/*
 * Width and height pair that sizes feed media and carousel images.
 */
package app.feed.state

data class MediaItemDimensions(val width: Int, val height: Int)
