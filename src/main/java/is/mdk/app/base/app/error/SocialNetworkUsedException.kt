package `is`.mdk.app.base.app.error

/**
 * Server code 115; like NonAuthorizedException, the description is the HTTP message.
 */
class SocialNetworkUsedException(
        cause: retrofit2.HttpException,
        httpMessage: String, statusCode: Int, url: String
) : HttpProtocolException(cause, httpMessage, statusCode, url)
