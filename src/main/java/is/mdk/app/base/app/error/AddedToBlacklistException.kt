/*
 * HTTP error meaning the current user has blocked the post's author.
 */
package `is`.mdk.app.base.app.error

class AddedToBlacklistException(cause: retrofit2.HttpException,
                                statusCode: Int, url: String) : HttpProtocolException(cause,
        "Текущий пользователь заблокировал автора поста", statusCode, url)
