package `is`.mdk.app.base.app.error

/**
 * Server code 132; like NonAuthorizedException, the description is the HTTP message.
 */
class UserAccountBlockedException(
        cause: retrofit2.HttpException,
        httpMessage: String, statusCode: Int, url: String
) : HttpProtocolException(cause, httpMessage, statusCode, url)
