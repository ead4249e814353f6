/*
 * HTTP error for a malformed JSON payload. Constructing it logs the raw HTTP response, or null
 * when the response is absent.
 */
package `is`.mdk.app.base.app.error

import logging.Logger

class BadJsonPayloadException(
        cause: retrofit2.HttpException,
        statusCode: Int, url: String
) : HttpProtocolException(cause, "Неверный формат JSON", statusCode, url) {
    init {
        Logger.error("Json : ${cause.response()?.raw()}")
    }
}
