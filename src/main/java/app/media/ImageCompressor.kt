/*
 * Decodes a photo at a power-of-two scale until its longer side is below 3840, twice MAX_SIDE. It
 * saves the result as a JPEG at quality 85 in a cache subfolder under a time-stamped name. GIFs
 * and images that fail to decode come back unchanged, and isInPhotoCache lets callers tell a
 * produced copy from the original.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks photos before upload: the result is a JPEG in the compressor's own cache folder. GIFs
 * are passed on as they are.
 */
class ImageCompressor(context: Context) {

    private val photoCache = File(context.cacheDir, "compressed_photos")

    /**
     * Nothing runs until subscription, on whatever scheduler the caller picks; a write failure
     * reaches onError.
     */
    fun compressAsync(file: File): Single<File> = Single.fromCallable { compress(file) }

    /**
     * Compares only the direct parent folder, so files in nested folders count as outside the
     * cache.
     */
    fun isInPhotoCache(file: File): Boolean = file.parentFile?.absolutePath == photoCache.absolutePath

    private fun compress(file: File): File {
        if (file.isGif()) return file
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sampleSize = 1
        // Example: for a 4000 px side, 4000/2 = 2000 passes and the size becomes 2, then 4000/4 =
        // 1000 fails, so it decodes at about 2000 px. A 3000 px side stays at 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        // An unreadable header leaves outWidth at -1, so the loop never runs, and a null decode
        // here returns the original file.
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return file
        photoCache.mkdirs()
        // The millisecond prefix keeps compressions made at different times from sharing a name.
        val result = File(photoCache, "${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
        FileOutputStream(result).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return result
    }

    companion object {
        private const val MAX_SIDE = 1920
        private const val QUALITY = 85
    }
}
