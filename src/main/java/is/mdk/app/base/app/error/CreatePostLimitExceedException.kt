/*
 * HTTP error meaning the limit on creating posts has been exceeded.
 */
package `is`.mdk.app.base.app.error

class CreatePostLimitExceedException(cause: retrofit2.HttpException,
                                     statusCode: Int, url: String) : HttpProtocolException(cause,
        "Превышен лимит создания постов", statusCode, url)
