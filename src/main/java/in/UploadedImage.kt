/*
 * Uploaded image url with its media type, UNKNOWN by default.
 */
package `in`

data class UploadedImage(
    val url: String = "",
    val type: MediaType = MediaType.UNKNOWN
)
