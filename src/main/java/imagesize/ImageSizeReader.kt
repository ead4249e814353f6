package imagesize

import android.graphics.BitmapFactory
import android.util.Size

/** Reads an image file's size without decoding its pixels. */
object ImageSizeReader {

    fun read(path: String): Size {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // An unreadable file keeps the unknown size 1x1.
        return Size(options.outWidth.coerceAtLeast(1), options.outHeight.coerceAtLeast(1))
    }
}
