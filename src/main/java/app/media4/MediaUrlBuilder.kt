/*
 * Builds media URLs from baseMediaUrl, the media code and a pixel size, and writes them into the
 * Media's sourceUrl and previewUrl. Images are scaled down to height 480 or to the screen width
 * using aspectRatio. Animated media get an mp4 URL at their original size.
 */
package app.media4

import android.util.DisplayMetrics
import `in`.Media
import `in`.MediaType

class MediaUrlBuilder(private val baseMediaUrl: String, private val displayMetrics: DisplayMetrics) {

    private fun calculateSize(media: Media, fitHeight: Boolean): Pair<Int, Int> {
        return if (fitHeight) {
            // With height 960 and aspectRatio 0.5 this gives (240, 480); a height of 480 or less
            // keeps the original size.
            if (media.height > 480) Pair((480 * media.aspectRatio).toInt(), 480) else Pair(media.width, media.height)
        } else {
            if (media.width > displayMetrics.widthPixels) Pair(displayMetrics.widthPixels, (displayMetrics.widthPixels / media.aspectRatio).toInt()) else Pair(media.width, media.height)
        }
    }

    private fun buildImageUrl(media: Media, fitHeight: Boolean): String {
        val size = calculateSize(media, fitHeight)
        return "$baseMediaUrl/${media.code}/${size.first}x${size.second}.jpg"
    }

    private fun buildVideoUrl(media: Media): String {
        return "$baseMediaUrl/${media.code}/${media.width}x${media.height}.mp4"
    }

    fun updateUrls(media: Media, mediaType: MediaType, fitHeight: Boolean) {
        media.sourceUrl = when {
            // Animation is checked first, so animated LINK media also get the mp4 URL.
            media.hasAnimation() -> buildVideoUrl(media)
            mediaType == MediaType.LINK -> media.sourceUrl
            else -> buildImageUrl(media, fitHeight)
        }
        // LINK media keep their existing previewUrl; all other media get the image URL as preview.
        if (mediaType != MediaType.LINK) {
            media.previewUrl = buildImageUrl(media, fitHeight)
        }
    }
}
