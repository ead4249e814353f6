/*
 * HTTP error meaning the nickname failed validation, with a fixed Russian description.
 */
package `is`.mdk.app.base.app.error

class NicknameInvalidException(cause: retrofit2.HttpException,
                               statusCode: Int, url: String) : HttpProtocolException(cause,
        "Никнейм не прошел проверку", statusCode, url)
