/*
 * HTTP error saying the commission changed. The new commission value is formatted into the Russian
 * description, e.g. "… составляет 2.5".
 */
package `is`.mdk.app.base.app.error

class CommissionChangedException(private val commission: Float,
                                 cause: retrofit2.HttpException,
                                 statusCode: Int, url: String) : HttpProtocolException(cause,
        "Комиссия изменилась и составляет $commission", statusCode, url)
