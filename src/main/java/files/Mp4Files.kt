package files

import java.io.File

/**
 * True when the file is an MP4 (ISO base media) file: its first box, at byte 4, is "ftyp".
 */
fun File.isMp4(): Boolean {
    if (!isFile) return false
    val header = ByteArray(8)
    val read = inputStream().use { it.read(header) }
    if (read < 8) return false
    return String(header, 4, 4, Charsets.US_ASCII) == "ftyp"
}
