/*
 * Wraps a file as JPEG media, reported with the image/jpeg MIME type.
 */
package media

import java.io.File

class JpegFile(override val file: File) : MediaFile {
    override val mimeType = "image/jpeg"
}
