/*
 * Reads a video's duration, on-screen size and name from a content Uri, grabs one frame, saves it
 * as a JPEG in the cache through BitmapSaver, and returns the results as a VideoInfo.
 * extractVideoInfo drives all of it. It opens one MediaMetadataRetriever, passes it to each
 * private getter so that each reads one metadata key from the same source, and releases it after
 * the VideoInfo is built.
 */
package app.media.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import java.io.IOException

import `in`.VideoInfo

import app.media.BitmapSaver
import app.media.afterLastDot
import app.media.replaceDots

import app.mediafile.MediaFileInfo

import strings.DefaultStrings

class VideoPreviewGenerator(
        private val context: Context,
        private val fileHelper: BitmapSaver
) {
    /**
     * Joins the prefix, the current epoch milliseconds and ext with no separator. Two calls in the
     * same millisecond with the same ext give the same name, so both saves target the same file.
     */
    private fun previewFileName(ext: String): String {
        return "VIDEO_PREVIEW_${System.currentTimeMillis()}$ext"
    }
    /**
     * A missing key gives 0, here and in the size and rotation getters. A value that is not a
     * number makes toLong or toInt throw NumberFormatException.
     */
    private fun getDuration(retriever: MediaMetadataRetriever): Long {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
    }
    private fun getHeight(retriever: MediaMetadataRetriever): Int {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
    }
    private fun getRotation(retriever: MediaMetadataRetriever): Int {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
    }
    private fun getWidth(retriever: MediaMetadataRetriever): Int {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
    }
    @Throws(IOException::class)
    fun extractVideoInfo(videoUri: Uri): VideoInfo {
        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(context, videoUri)
        val duration = getDuration(retriever)
        // Taking the value modulo 180 turns 90 and 270 into 90, and 0 and 180 into 0, so only
        // quarter turns swap the sides. For example, a 1920x1080 stream tagged 90 yields width
        // 1080 and height 1920.
        val rotation = getRotation(retriever) % 180
        val width = if (rotation != 0) getHeight(retriever) else getWidth(retriever)
        val height = if (rotation != 0) getWidth(retriever) else getHeight(retriever)
        val bitmap = retriever.getFrameAtTime()
        val mediaFileInfo = MediaFileInfo.fromUri(context, videoUri)
        val mediaName = mediaFileInfo?.getName()
        // If fromUri returns null or the name is null, extension and videoName both fall back to
        // DefaultStrings.defaultValue().
        val extension: String = mediaName?.let { afterLastDot(it) } ?: DefaultStrings.defaultValue()
        val videoName: String
        videoName = mediaName?.let { replaceDots(it) } ?: DefaultStrings.defaultValue()
        val uriAsString = videoUri.toString()
        val previewName = "${previewFileName(extension)}.jpg"
        val file = fileHelper.saveToCache(bitmap, previewName)
        // Release runs in the finally block below, whether or not an exception is thrown.
        return VideoInfo(
                duration = duration,
                name = videoName,
                filePath = file.absolutePath,
                height = height,
                extension = extension,
                uriString = uriAsString,
                width = width
        )
        } finally {
            retriever.release()
        }
    }
}
