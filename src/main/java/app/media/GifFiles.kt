package app.media

import java.io.File

/**
 * True when the file starts with a GIF signature ("GIF87a" or "GIF89a").
 */
fun File.isGif(): Boolean {
    if (!isFile) return false
    val header = ByteArray(6)
    val read = inputStream().use { it.read(header) }
    if (read < 6) return false
    val text = String(header, Charsets.US_ASCII)
    return text == "GIF87a" || text == "GIF89a"
}
