/*
 * HTTP error for an insufficient token balance, with fixed Russian text.
 */
package `is`.mdk.app.base.app.error

class NoMoneyNoHoneyException(
        cause: retrofit2.HttpException, statusCode: Int,
        url: String
) : HttpProtocolException(cause, "Недостаточно токенов на балансе)", statusCode, url)
