/*
 * HTTP error meaning the time allowed for editing the post has passed.
 */
package `is`.mdk.app.base.app.error

class CantEditPostDueTimeException(cause: retrofit2.HttpException,
                                   statusCode: Int, url: String) : HttpProtocolException(cause,
        "Прошло слишком много времени для редактирования поста", statusCode, url)
