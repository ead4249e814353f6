/*
 * Pairs a file with the MIME type that its users should report for it.
 */
package media

import java.io.File

interface MediaFile {
    val mimeType: String
    val file: File
}
