/*
 * Local video file details; as MediaInfo, its zero default size fails ImageDefaults.hasSize.
 */
package `in`

data class VideoInfo(
    val duration: Long = 0,
    val extension: String = "",
    val filePath: String = "",
    override val imageFilePath: String = "",
    override val height: Int = 0,
    val name: String = "",
    val uriString: String = "",
    override val width: Int = 0,
) : MediaInfo
