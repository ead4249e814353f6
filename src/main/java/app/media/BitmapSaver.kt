package app.media

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes bitmaps as JPEG files into the app's cache directory.
 */
class BitmapSaver(private val context: Context) {

    /** Saves [bitmap] as [fileName] in the cache directory, replacing an earlier file of that name. */
    fun saveToCache(bitmap: Bitmap, fileName: String): File {
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
