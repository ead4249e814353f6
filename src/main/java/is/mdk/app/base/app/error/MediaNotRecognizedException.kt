/*
 * HTTP error meaning the link type given for urlPreview was not recognised.
 */
package `is`.mdk.app.base.app.error

class MediaNotRecognizedException(
        cause: retrofit2.HttpException,
        statusCode: Int, url: String
) : HttpProtocolException(cause, "Неверный тип ссылки в urlPreview", statusCode, url)
