/*
 * Defines shared media fields, with MediaDefaults supplying the aspect-ratio and animation logic
 * that implementers delegate to.
 */
package `in`

import java.io.Serializable

interface Media : Serializable {
    var sourceUrl: String
    var previewUrl: String
    val code: String
    val aspectRatio: Float
    val height: Int
    val width: Int
    fun hasAnimation(): Boolean

    object MediaDefaults {

        fun getAspectRatio(media: Media): Float {
            // Width over height as floats, e.g. 1920 by 1080 gives about 1.78.
            return media.width.toFloat() / media.height
        }

        fun isAnimatedMedia(media: Media): Boolean {
            return media.sourceUrl.isNotEmpty() && media.sourceUrl.isGifOrWebm()
        }

        // Also matches mp4 sources via VideoPatterns.mp4Pattern.
        private fun String.isGifOrWebm(): Boolean {
            // Extension checks ignore case, so "clip.GIF" counts as animated.
            return endsWith(".gif", true) || endsWith(".webm", true) ||
                    VideoPatterns.mp4Pattern.containsMatchIn(this)
        }
    }
}
