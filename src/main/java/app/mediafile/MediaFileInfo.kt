package app.mediafile

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name of a file picked through a content uri; null when the provider doesn't know the uri.
 */
class MediaFileInfo(private val name: String?) {

    fun getName(): String? = name

    companion object {
        fun fromUri(context: Context, uri: Uri): MediaFileInfo? =
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) MediaFileInfo(it.getString(0)) else null
            }
    }
}
