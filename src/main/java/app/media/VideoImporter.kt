/*
 * Copies a picked MP4 video from a content URI into a private cache folder and checks it against
 * fixed limits. importVideo first checks the extension and the duration taken from VideoInfo,
 * before any bytes move. It then builds a file name, confines it to the cache folder and copies
 * the stream. The size is checked last, on the written file's length, and the copied file is not
 * removed when that check throws. Copying first takes a persistable read permission on the URI,
 * and any failure there, or a null stream, becomes InputStreamException.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import `in`.VideoInfo
import `is`.mdk.app.base.app.error.InputStreamException
import `is`.mdk.app.base.app.error.VideoFileIsTooLargeException
import `is`.mdk.app.base.app.error.VideoFormatNotSupportedException
import `is`.mdk.app.base.app.error.VideoIsTooLongException
import java.io.File
import java.io.IOException
import java.io.InputStream

class VideoImporter(private val context: Context) {

    @Throws(
        VideoIsTooLongException::class,
        VideoFileIsTooLargeException::class,
        VideoFormatNotSupportedException::class,
        IOException::class
    )
    fun importVideo(
        videoInfo: VideoInfo
    ): File {
        checkFormat(videoInfo.extension)
        checkDuration(videoInfo.duration)

        val videoUri = Uri.parse(videoInfo.uriString)

        val fileName = buildFileName(videoInfo.name)

        val file = copyUriToFile(
            resolveInDirectory(cacheDirectory, fileName),
            videoUri
        )

        checkFileSize(file.length())

        return file
    }

    private fun checkDuration(duration: Long) {
        if (duration > VIDEO_MAX_DURATION) {
            throw VideoIsTooLongException(duration, VIDEO_MAX_DURATION)
        }
    }

    private fun checkFileSize(size: Long) {
        if (size > VIDEO_MAX_SIZE) {
            throw VideoFileIsTooLargeException(size, VIDEO_MAX_SIZE)
        }
    }

    private fun checkFormat(extension: String) {
        if (!isMp4(extension)) {
            throw VideoFormatNotSupportedException("mp4")
        }
    }

    private fun copyUriToFile(file: File, uri: Uri): File {
        takePermission(uri)

        val stream = contentResolver.openInputStream(uri) ?: throw InputStreamException(uri)
        return copyStream(file, stream)
    }

    /**
     * use closes both streams even when copyTo throws; outputStream overwrites any existing file
     * with the same name.
     */
    private fun copyStream(file: File, stream: InputStream) = file.apply {
        stream.use { input ->
            outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * A name "clip" gives VIDEO_clip.mp4; an empty name, or one where containsCyrillic is true,
     * gives VIDEO_ plus the current epoch milliseconds, with no extension.
     */
    private fun buildFileName(name: String) = "VIDEO_" + if (name.isBlankName()) {
        System.currentTimeMillis()
    } else {
        name + ".mp4"
    }

    private fun String.isBlankName() = isEmpty() || containsCyrillic()

    private fun resolveInDirectory(directory: File, fileName: String): File {
        val target = File(directory, fileName)
        // The canonical parents must match, so a name such as "a/b" (giving VIDEO_a/b.mp4, parent
        // a subfolder) or one with ".." segments is rejected.
        if (target.canonicalFile.parentFile != directory.canonicalFile) {
            throw IOException("Invalid video file name: $fileName")
        }
        return target
    }

    private val contentResolver
        get() = context.contentResolver

    private fun takePermission(uri: Uri) {
        // Catching Throwable turns any failure, such as the SecurityException thrown when the URI
        // carries no persistable grant, into InputStreamException for this URI.
        try {
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (t: Throwable) {
            throw InputStreamException(uri)
        }
    }

    private fun isMp4(extension: String) = "mp4".equals(extension, ignoreCase = true)

    companion object {

        // The duration limit 60000 is compared with VideoInfo.duration as is, with no unit
        // conversion.
        private const val VIDEO_MAX_DURATION = 60000L
        // 30 × 1024 × 1024 = 31,457,280 bytes, compared with File.length().
        private const val VIDEO_MAX_SIZE = 30 * 1024 * 1024L
    }

    private val cacheDirectory: File
        get() {
            val base = context.cacheDir
            val dir = File(base, "video_cache")

            // mkdirs returns false when the folder already exists, so the exists/isDirectory test
            // keeps reusing it; if it can't be made, files go straight into cacheDir, and
            // resolveInDirectory checks against that.
            return if (dir.mkdirs() || (dir.exists() && dir.isDirectory)) {
                dir
            } else {
                base
            }
        }
}
