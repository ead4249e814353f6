/*
 * HTTP error meaning the user lacks enough fame to publish a post.
 */
package `is`.mdk.app.base.app.error

class NotEnoughFameException(
        cause: retrofit2.HttpException, statusCode: Int,
        url: String
) : HttpProtocolException(cause, "Недостаточно славы для публикации поста", statusCode, url)
