package app.permission2

import android.net.Uri

/**
 * A content uri picked on the device (the post editor's video), as the picker hands it back.
 */
class UriWrapper(val uri: Uri)
