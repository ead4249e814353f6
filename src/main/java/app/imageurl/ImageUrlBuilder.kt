package app.imageurl

import android.util.DisplayMetrics

class ImageUrlBuilder(private val displayMetrics: DisplayMetrics) {

    fun buildUrl(rawUrl: String, isVideo: Boolean, height: Int, width: Int): String {
        val extension = if (isVideo) "mp4" else "jpg"
        return when {
            // An unknown width or height falls back to the plain URL.
            width == -1 || height == -1 -> "$rawUrl/$extension"
            else -> {
                val (relativeWidth, relativeHeight) = scaledSize(height, width)
                "$rawUrl/${relativeWidth}x$relativeHeight.$extension"
            }
        }
    }

    // Fits the width to the screen width, keeping the aspect ratio.
    private fun scaledSize(height: Int, width: Int): Pair<Int, Int> {
        val maxWidth = displayMetrics.widthPixels
        return when {
            // Only images wider than the screen are scaled down. Example: 2000x1000 on a
            // 1080-pixel screen gives scale 2.0, so 1080x540.
            width > maxWidth -> {
                val idealWidth = maxWidth
                val scale = width.toFloat() / height
                val idealHeight = (idealWidth / scale).toInt()
                idealWidth to idealHeight
            }
            else -> width to height
        }
    }
}
