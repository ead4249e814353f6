/*
 * HTTP error whose description is the supplied HTTP message, not fixed text.
 */
package `is`.mdk.app.base.app.error

class NonAuthorizedException(
        cause: retrofit2.HttpException,
        httpMessage: String, statusCode: Int, url: String
) : HttpProtocolException(cause, httpMessage, statusCode, url)
