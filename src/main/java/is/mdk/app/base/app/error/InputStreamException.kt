/*
 * IO error whose message names the Uri an input stream could not be opened from.
 */
package `is`.mdk.app.base.app.error

import android.net.Uri
import java.io.IOException

class InputStreamException(uri: Uri) : IOException("Cannot create an input stream from given Uri: $uri")
