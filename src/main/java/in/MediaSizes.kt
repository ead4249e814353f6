/*
 * Factory building a MediaSizeInfo from the given width and height.
 */
package `in`

object MediaSizes {
    fun create(width: Int, height: Int): MediaSizeInfo {
        return MediaSizeInfo(width = width, height = height)
    }
}
