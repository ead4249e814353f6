/*
 * HTTP error meaning the time allowed for voting on the post has passed.
 */
package `is`.mdk.app.base.app.error

class CantVotePostDueTimeException(cause: retrofit2.HttpException,
                                   statusCode: Int, url: String) : HttpProtocolException(cause,
        "Прошло слишком много времени для голосования за пост", statusCode, url)
