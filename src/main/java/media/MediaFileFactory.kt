/*
 * Builds the media wrapper for a path, checking for GIF before MP4 and treating every other file
 * as JPEG.
 */
package media

import app.media.isGif
import files.isMp4
import java.io.File

object MediaFileFactory {
    fun createMediaFile(fileName: String): MediaFile {
        val file = File(fileName)
        return when {
            file.isGif() -> GifFile(file)
            file.isMp4() -> Mp4File(file)
            else -> JpegFile(file)
        }
    }
}
