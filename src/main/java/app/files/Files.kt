package app.files

import android.content.ContentResolver
import android.content.Context
import android.content.res.XmlResourceParser
import android.net.Uri
import android.provider.MediaStore
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * The attributes of the first element named [tag] in this XML resource, by name; empty when there
 * is none.
 */
fun XmlResourceParser.readAttributes(tag: String): Map<String, String> {
    while (next() != XmlPullParser.END_DOCUMENT) {
        if (eventType == XmlPullParser.START_TAG && name == tag) {
            return (0 until attributeCount).associate { getAttributeName(it) to getAttributeValue(it) }
        }
    }
    return emptyMap()
}

/**
 * The file path of a content or file [uri]: the media store's data column where it has one, else
 * the path of a copy in the cache directory.
 */
fun getFilePath(context: Context, uri: Uri): String {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path.orEmpty()
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
        val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
        if (column >= 0 && it.moveToFirst() && !it.getString(column).isNullOrEmpty()) return it.getString(column)
    }
    return copyToTempFile(context.contentResolver, uri, context.cacheDir)?.path.orEmpty()
}

/**
 * Copies the content of [uri] into a new temporary file; null when it can't be read.
 */
fun copyToTempFile(resolver: ContentResolver, uri: Uri, dir: File? = null): File? = runCatching {
    resolver.openInputStream(uri)?.use { input ->
        File.createTempFile("image", ".jpg", dir).also { file -> file.outputStream().use { input.copyTo(it) } }
    }
}.getOrNull()
