package `is`.mdk.app.base.app.error

/**
 * Server code 101; like NonAuthorizedException, the description is the HTTP message.
 */
class UserBlockedException(
        cause: retrofit2.HttpException,
        httpMessage: String, statusCode: Int, url: String
) : HttpProtocolException(cause, httpMessage, statusCode, url)
