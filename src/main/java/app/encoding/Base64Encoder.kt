package app.encoding

import android.util.Base64

/**
 * Base64 text of raw bytes, on one line (no line breaks), for use inside a url parameter.
 */
object Base64Encoder {

    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
