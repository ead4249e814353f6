package `is`.mdk.app.base.app.error

/**
 * Any HTTP error that matches none of the typed exceptions; the HTTP details are kept.
 */
class OtherHttpException(
        cause: retrofit2.HttpException,
        httpMessage: String, statusCode: Int, url: String
) : HttpProtocolException(cause, httpMessage, statusCode, url)
