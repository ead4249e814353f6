/*
 * Sealed base for server HTTP errors. Its NetworkException message is built by format(description,
 * statusCode, url), while description and statusCode stay readable as properties.
 */
package `is`.mdk.app.base.app.error

import error.format
import ru.surfstudio.android.network.error.NetworkException

sealed class HttpProtocolException(
        cause: retrofit2.HttpException,
        val description: String,
        val statusCode: Int,
        url: String
) : NetworkException(format(description, statusCode, url), cause)
