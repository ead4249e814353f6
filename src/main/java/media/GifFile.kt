/*
 * Wraps a file as media reported with the image/gif MIME type.
 */
package media

import java.io.File

class GifFile(override val file: File) : MediaFile {
    override val mimeType = "image/gif"
}
