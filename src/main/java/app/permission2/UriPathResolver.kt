package app.permission2

import android.content.Context
import android.net.Uri

/**
 * Turns the address of a local image into its file path.
 */
object UriPathResolver {

    /** The file path of a file address; other addresses are returned as they are. */
    fun resolvePath(uri: Uri, context: Context): String =
        if (uri.scheme == null || uri.scheme == "file") uri.path.orEmpty() else uri.toString()
}
