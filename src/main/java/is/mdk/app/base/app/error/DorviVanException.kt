/*
 * HTTP error meaning commenting is blocked, with a fixed Russian description.
 */
package `is`.mdk.app.base.app.error

class DorviVanException(cause: retrofit2.HttpException,
                              statusCode: Int, url: String) : HttpProtocolException(cause,
        "Возможность комментирования заблокирована", statusCode, url)
