package app.imageutil

import android.graphics.BitmapFactory

/**
 * Width and height of the image file, read from its header without decoding the pixels.
 */
fun getImageSize(filePath: String): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(filePath, options)
    return options.outWidth to options.outHeight
}
