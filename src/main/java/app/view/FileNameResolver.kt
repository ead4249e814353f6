package app.view

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Finds the display name of a picked document.
 */
object FileNameResolver {

    /** The document's display name, else the last segment of its address. */
    fun resolveName(contentResolver: ContentResolver, uri: Uri): String {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        return uri.lastPathSegment ?: uri.toString()
    }
}
