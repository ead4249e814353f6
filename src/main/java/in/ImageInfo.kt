/*
 * Local image file info; hasSize needs both width and height nonzero.
 */
package `in`

data class ImageInfo(
    override val imageFilePath: String = "",
    override val height: Int = 0,
    override val width: Int = 0
) : MediaInfo {

    fun hasSize(): Boolean {
        return MediaInfo.ImageDefaults.hasSize(this)
    }
}
