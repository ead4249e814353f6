/*
 * Preview data for a link: title, subtitle, video flag and size.
 */
package `in`

data class UrlPreview(
    val url: String,
    val title: String,
    val subtitle: String,
    val isVideo: Boolean,
    val width: Int,
    val height: Int
)
