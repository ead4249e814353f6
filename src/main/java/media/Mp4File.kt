/*
 * Wraps a file as video media reported with the video/mp4 MIME type.
 */
package media

import java.io.File

class Mp4File(override val file: File) : MediaFile {
    override val mimeType = "video/mp4"
}
