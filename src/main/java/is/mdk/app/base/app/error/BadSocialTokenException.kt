/*
 * HTTP error meaning the social network token was rejected as invalid.
 */
package `is`.mdk.app.base.app.error

class BadSocialTokenException(
        cause: retrofit2.HttpException,
        statusCode: Int, url: String
) : HttpProtocolException(cause, "Неверный токен социальной сети", statusCode, url)
