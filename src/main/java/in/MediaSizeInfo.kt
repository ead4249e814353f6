/*
 * Plain width and height pair, each defaulting to 1.
 */
package `in`

data class MediaSizeInfo(
    val width: Int = 1,
    val height: Int = 1
)
