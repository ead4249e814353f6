package viewext

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The display name the provider gives the document at [uri]; null when it gives none. */
fun ContentResolver.getFileName(uri: Uri): String? =
    query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    } ?: uri.lastPathSegment

/** The colours (resources) of the refresh indicator's spinning arc. */
fun SwipeRefreshLayout.setupColors(vararg colorResIds: Int) = setColorSchemeResources(*colorResIds)
